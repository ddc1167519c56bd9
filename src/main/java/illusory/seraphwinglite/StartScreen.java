/*
 * Runs the title menu scene, which has three pages: the main menu, options and instructions.
 * Touch, hover (setLocation) and scroll input set `selected`, and main-menu, back-bar and
 * instructions touches also raise `isPressed`. On the next Update that pending press is consumed:
 * it switches pages or latches `startGame`, which the owner polls through getStartGame. Options
 * touches act at once. They toggle `swt.soundManager.soundOn` and cycle `lifeCount` through 1 to
 * 9, copying it into `swt.lives`. Draw picks the page from `state` and lays everything out in
 * fractions of the window size fixed at construction.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.Scene;
import illusory.engine.Vector2f;

public class StartScreen extends Scene {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Values for `state`; Draw renders the main menu for any value other than options or
	 * instructions.
	 */
	private final int STATE_START = 0;
	private final int STATE_OPTIONS = 1;
	private final int STATE_INSTRUCTIONS = 2;
	/**
	 * Only ever set in this class, to true, when the first main-menu row is pressed.
	 */
	public boolean isArcade = true;
	
	private Drawable start_screen, instruction_screen;
	//menu options
	private Drawable start_selected, options_selected, instructions_selected, 
	start_deselected, options_deselected, instructions_deselected, back_selected, boss_deselected, boss_selected;
	//option menu
	private Drawable optionsTitle, starfield;
	private Drawable arrowLeft, arrowRight;
	private Drawable onBox, offBox, soundsText;
	private Drawable livesText;
	private Drawable[] numbers;
	
	/**
	 * Horizontal band, in pixels, that the main menu and instructions hit tests require before they
	 * check rows.
	 */
	private int leftOverlay = 70, rightOverlay = 255;
	
	/**
	 * Kept in 1 to 9 because Draw indexes `numbers[lifeCount - 1]`; `swt.lives` is not written
	 * until the player changes it on the options page.
	 */
	private int lifeCount = 3;
	
	/**
	 * Main-menu row 0 to 3, set by touch, hover and scroll, and reset to 0 by the back bars so the
	 * menu reopens on the first row.
	 */
	private int selected;
	
	/**
	 * Fixed pixel sizes of the options images; unlike the other positions they do not scale with
	 * the window.
	 */
	private final int optionsHeight = 80, optionsWidth = 180, 
	soundHeight = 38, soundWidth = 101, livesHeight = 38, livesWidth = 76, backHeight = 32;
	
	/**
	 * Latched true by a press on the first row and never cleared here.
	 */
	private boolean startGame;
	private SeraphWingView.SeraphWingThread swt;
	
	private Vector2f location;
	private int state;
	private int windowHeight, windowWidth;
	/**
	 * Pending press from touch or setIsPressed; page changes happen in Update rather than in
	 * touch, and Update clears it so one tap acts once.
	 */
	private boolean isPressed;
	
	/**
	 * Accumulates vertical scroll until it passes plus or minus 0.5, then moves one row and
	 * resets.
	 */
	private float scrollValue;
	
	/**
	 * Window size is captured once here, and every image is loaded up front so Draw only sets
	 * bounds and draws.
	 */
	public StartScreen(Context context, int mCanvasHeight, int mCanvasWidth, SeraphWingView.SeraphWingThread swt)
	{
		this.swt = swt;
		state = STATE_START;
		windowHeight = mCanvasHeight;
		windowWidth = mCanvasWidth;
	
		start_screen = context.getResources().getDrawable(R.drawable.start_screen);
		instruction_screen = context.getResources().getDrawable(R.drawable.instructionscreen);
		start_selected = context.getResources().getDrawable(R.drawable.start_selected);
		options_selected = context.getResources().getDrawable(R.drawable.options_selected);
		instructions_selected = context.getResources().getDrawable(R.drawable.instructions_selected);
		start_deselected = context.getResources().getDrawable(R.drawable.start_deselected);
		options_deselected = context.getResources().getDrawable(R.drawable.options_deselected);
		instructions_deselected = context.getResources().getDrawable(R.drawable.instructions_deselected);
		back_selected = context.getResources().getDrawable(R.drawable.back_selected);
		boss_deselected = context.getResources().getDrawable(R.drawable.boss_deselected);
		boss_selected = context.getResources().getDrawable(R.drawable.boss_selected);
		optionsTitle = context.getResources().getDrawable(R.drawable.options_title);
		starfield = context.getResources().getDrawable(R.drawable.starfield_bg);
		arrowLeft = context.getResources().getDrawable(R.drawable.arrow_left);
		arrowRight = context.getResources().getDrawable(R.drawable.arrow_right);
		onBox = context.getResources().getDrawable(R.drawable.on_box);
		offBox = context.getResources().getDrawable(R.drawable.off_box);
		soundsText = context.getResources().getDrawable(R.drawable.sound_text);
		livesText = context.getResources().getDrawable(R.drawable.lives_text);
		// `numbers[i]` shows the value i + 1, matching the `lifeCount - 1` index.
		numbers = new Drawable[9];
		numbers[0] = context.getResources().getDrawable(R.drawable.number_1);
		numbers[1] = context.getResources().getDrawable(R.drawable.number_2);
		numbers[2] = context.getResources().getDrawable(R.drawable.number_3);
		numbers[3] = context.getResources().getDrawable(R.drawable.number_4);
		numbers[4] = context.getResources().getDrawable(R.drawable.number_5);
		numbers[5] = context.getResources().getDrawable(R.drawable.number_6);
		numbers[6] = context.getResources().getDrawable(R.drawable.number_7);
		numbers[7] = context.getResources().getDrawable(R.drawable.number_8);
		numbers[8] = context.getResources().getDrawable(R.drawable.number_9);
				
		isPressed = false;
		location = new Vector2f();
		selected = 0;
		scrollValue = 0f;
		
		startGame = false;
	}
	
	@Override
	public void Update(double deltaTime)
	{
		if(isPressed)
		{
			switch(state)
			{
			case STATE_START:
				if(selected == 0)//arcade mode
				{
					isArcade = true;
					startGame = true;
				}
				else if(selected == 1)//options
					state = STATE_OPTIONS;
				else if(selected == 2)//instructions
				{
					state = STATE_INSTRUCTIONS;
				}
				break;
			// Any pending press on the options or instructions page returns to the main menu;
			// touch raises it there only for the back bar.
			case STATE_OPTIONS:
				state = STATE_START;
				break;
			case STATE_INSTRUCTIONS:
				state = STATE_START;
				break;
			default:
				break;
			};
				
			isPressed = false;
		}
		
		super.Update(deltaTime);
	}
	
	@Override
	public void Draw(Canvas c)
	{
		int x1 = 0, y1 = 0, x2 = windowWidth, y2 = windowHeight;
		
		if(state == STATE_OPTIONS)
		{
			// Options layout is in tenths of the window height with integer division first, e.g.
			// height 485 gives 485/10 = 48, so the sound label centre is 48 * 3.25 = 156.
			starfield.setBounds(x1,y1,x2,y2);
			starfield.draw(c);
			
			//title
			optionsTitle.setBounds(windowWidth/2 - optionsWidth/2, 40, windowWidth/2 + optionsWidth/2, windowHeight/10*2 + 40);
			optionsTitle.draw(c);
			
			//sound title
			soundsText.setBounds(windowWidth/2 - soundWidth/2, (int)(windowHeight/10*3.25f) - soundHeight/2, 
					windowWidth/2 + soundWidth/2, (int)(windowHeight/10*3.25) + soundHeight/2);
			soundsText.draw(c);
			
			//turn sound on/off
			if(swt.soundManager.soundOn)
			{
				// A 100 by 100 box centred on the middle of the window; touch tests the same
				// square to toggle sound.
				onBox.setBounds(windowWidth/10*5 - 50, windowHeight/10*5 - 50, windowWidth/10*5 + 50, windowHeight/10*5 + 50);
				onBox.draw(c);
			}
			else
			{
				offBox.setBounds(windowWidth/10*5 - 50, windowHeight/10*5 - 50, windowWidth/10*5 + 50, windowHeight/10*5 + 50);
				offBox.draw(c);
			}
			
			//lives title
			livesText.setBounds(windowWidth/2 - livesWidth/2, (int)(windowHeight/10*6.5f) - livesHeight/2, 
					windowWidth/2 + livesWidth/2, (int)(windowHeight/10*6.5f) + livesHeight/2);
			livesText.draw(c);
			
			//left arrow
			arrowLeft.setBounds(windowWidth/10*3, windowHeight/10*7, windowWidth/10*4, windowHeight/10*8);
			arrowLeft.draw(c);
			
			//life count
			numbers[lifeCount - 1].setBounds((int)(windowWidth/10*4.5), windowHeight/10*7, (int)(windowWidth/10*5.5), windowHeight/10*8);
			// The digit sits between the arrows at 4.5 to 5.5 tenths of the width, with the left
			// arrow at 3 to 4 and the right at 6 to 7, all in the 7 to 8 tenths band of the
			// height.
			numbers[lifeCount - 1].draw(c);
			
			//right arrow
			arrowRight.setBounds(windowWidth/10*6, windowHeight/10*7, windowWidth/10*7, windowHeight/10*8);
			arrowRight.draw(c);
			
			//back button
			back_selected.setBounds(-10,(int)(windowHeight/10*9.5f) - backHeight/2, windowWidth + 10, (int)(windowHeight/10*9.5f) + backHeight/2);
			// The back bar overhangs each side by 10 px and is centred on 9.5 tenths of the
			// height.
			back_selected.draw(c);
		}
		else if(state == STATE_INSTRUCTIONS)
		{
			instruction_screen.setBounds(x1,y1,x2,y2);
			instruction_screen.draw(c);
		}
		else
		{
			start_screen.setBounds(x1,y1,x2,y2);
			start_screen.draw(c);
			
			// Menu rows overhang both screen edges by this many pixels.
			int container = 10;
			
			// Each branch places four rows in 14-15, 15-16, 16-17 and 17-18 twentieths of the
			// height, with only the chosen row using its selected image; height 800 gives rows
			// 560-600, 600-640, 640-680 and 680-720. A `selected` outside 0 to 3 draws no rows.
			if(selected == 0)
			{
				start_selected.setBounds(-container, windowHeight*14/20, windowWidth + container,windowHeight*15/20);
				options_deselected.setBounds(-container, windowHeight*15/20, windowWidth + container,windowHeight*16/20);
				instructions_deselected.setBounds(-container, windowHeight*16/20, windowWidth + container,windowHeight*17/20);
				boss_deselected.setBounds(-container, windowHeight*17/20, windowWidth + container,windowHeight*18/20);
				start_selected.draw(c);
				options_deselected.draw(c);
				instructions_deselected.draw(c);
				boss_deselected.draw(c);
			}
			else if(selected == 1)
			{
				start_deselected.setBounds(-container, windowHeight*14/20, windowWidth + container,windowHeight*15/20);
				options_selected.setBounds(-container, windowHeight*15/20, windowWidth + container,windowHeight*16/20);
				instructions_deselected.setBounds(-container, windowHeight*16/20, windowWidth + container,windowHeight*17/20);
				boss_deselected.setBounds(-container, windowHeight*17/20, windowWidth + container,windowHeight*18/20);
				start_deselected.draw(c);
				options_selected.draw(c);
				instructions_deselected.draw(c);
				boss_deselected.draw(c);
			}
			else if(selected == 2)
			{
				start_deselected.setBounds(-container, windowHeight*14/20, windowWidth + container,windowHeight*15/20);
				options_deselected.setBounds(-container, windowHeight*15/20, windowWidth + container,windowHeight*16/20);
				instructions_selected.setBounds(-container, windowHeight*16/20, windowWidth + container,windowHeight*17/20);
				boss_deselected.setBounds(-container, windowHeight*17/20, windowWidth + container,windowHeight*18/20);
				start_deselected.draw(c);
				options_deselected.draw(c);
				instructions_selected.draw(c);
				boss_deselected.draw(c);
			}
			else if(selected == 3)
			{
				start_deselected.setBounds(-container, windowHeight*14/20, windowWidth + container,windowHeight*15/20);
				options_deselected.setBounds(-container, windowHeight*15/20, windowWidth + container,windowHeight*16/20);
				instructions_deselected.setBounds(-container, windowHeight*16/20, windowWidth + container,windowHeight*17/20);
				boss_selected.setBounds(-container, windowHeight*17/20, windowWidth + container,windowHeight*18/20);
				start_deselected.draw(c);
				options_deselected.draw(c);
				instructions_deselected.draw(c);
				boss_selected.draw(c);
			}
		}

		super.Draw(c);
	}
	
	public void setIsPressed(boolean b)
	{
		isPressed = b;
	}
	
	public void touch(Vector2f l)
	{	
		if(state == STATE_START)
		{
			// A tap must fall inside the fixed horizontal band, and the row tests use strict
			// bounds. With height 800, y = 600 matches neither the first nor the second row.
			if(l.x >= leftOverlay && l.x <= rightOverlay)
			{
				if(l.y > (windowHeight*14/20) && l.y < (windowHeight*15/20))
				{
					selected = 0;
					isPressed = true;
				}
				else if(l.y > (windowHeight*15/20) && l.y < (windowHeight*16/20))
				{
					selected = 1;
					isPressed = true;
				}
				else if(l.y > (windowHeight*16/20) && l.y < (windowHeight*17/20))
				{
					selected = 2;
					isPressed = true;
				}
				else if(l.y > (windowHeight*17/20) && l.y < (windowHeight*18/20))
				{
					selected = 3;
					isPressed = true;
				}
			}
		}
		else if(state == STATE_OPTIONS)
		{
			// On the options page the sound box, arrows and back bar respond only inside the band
			// from two to eight tenths of the width, which holds both arrows on any screen.
			if(l.x >= windowWidth/10*2 && l.x <= windowWidth/10*8)
			{
				//sound switch
				if(l.x >= windowWidth/10*5 - 50 && l.y >= windowHeight/10*5 - 50 && l.x <= windowWidth/10*5 + 50 && l.y <= windowHeight/10*5 + 50)
					swt.soundManager.soundOn = !(swt.soundManager.soundOn);
				//lives down
				else if(l.x > windowWidth/10*2 && l.y > windowHeight/10*6 && l.x < windowWidth/10*5 && l.y < windowHeight/10*9)
				{
					// Lives down covers 2 to 5 tenths of the width and 6 to 9 tenths of the
					// height, tested after the sound box in the else-if chain; it wraps from 1 to
					// 9.
					lifeCount-=1;
					if(lifeCount < 1)
						lifeCount = 9;
					// The new count reaches the game thread at once, on every change.
					swt.lives = lifeCount;
				}
				//lives up
				else if(l.x > windowWidth/10*5 && l.y > windowHeight/10*6 && l.x < windowWidth/10*8 && l.y < windowHeight/10*9)
				{
					// Lives up covers 5 to 8 tenths of the width; it wraps from 9 to 1.
					lifeCount+=1;
					if(lifeCount > 9)
						lifeCount = 1;
					swt.lives = lifeCount;
				}//back
				else if(l.y >= windowHeight*9/10 && l.y <= windowHeight)
				{
					// The back bar is any y in the bottom tenth within the options band; Update
					// performs the return on its next call.
					selected = 0;
					isPressed = true;
				}
			}
		}
		else if(state == STATE_INSTRUCTIONS)
		{
			// On the instructions page only the bottom tenth inside the fixed horizontal band
			// acts, with strict bounds on y.
			if(l.x >= leftOverlay && l.x <= rightOverlay && l.y > windowHeight*9/10 && l.y < windowHeight)
			{
				selected = 0;
				isPressed = true;
			}
		}
	}
	
	public void setLocation(Vector2f l)
	{
		// Coordinates are copied into the owned `location` rather than keeping the caller's
		// vector.
		location.x = l.x;
		location.y = l.y;
		
		// Hover only highlights rows 0 to 2 and never raises a press.
		if(state == STATE_START)
		{
			if(location.x >= leftOverlay && location.x <= rightOverlay)
			{
				if(location.y > (windowHeight*14/20) && location.y < (windowHeight*15/20))
					selected = 0;
				else if(location.y > (windowHeight*15/20) && location.y < (windowHeight*16/20))
					selected = 1;
				else if(location.y > (windowHeight*16/20) && location.y < (windowHeight*17/20))
					selected = 2;
			}
		}
	}
	
	public void scroll(float x, float y)
	{
	   if(state == STATE_START)
	   {
			// One step per crossing, whatever the magnitude: y = 1.7 moves one row and then resets
			// to 0. Positive y moves to the next row, and the index wraps 3 to 0 and 0 to 3.
			scrollValue+=y;
			
			if(state == STATE_START)//if on main menu
			{
				if(scrollValue > .5f)
				{
					selected++;
					if(selected > 3)
						selected = 0;
					scrollValue = 0f;
				}
				else if(scrollValue < -.5f)
				{
					selected--;
					if(selected < 0)
						selected = 3;
					scrollValue = 0f;
				}
			}
	   }
	}
	
	public boolean getStartGame()
	{
		return startGame;
	}

}
