/*
 * Draws the status row: score digits, a life icon and lives digit, and one bar per health point,
 * laid out in 10-pixel slots from (4,10). A hiscore label and hiscore digits are placed around 75
 * percent of the screen width. Update raises hiscore to the score whenever the score exceeds it,
 * and the setters store values that Draw reads each frame. Numbers are drawn by turning the value
 * into its decimal string and using each character's digit to index the numbers array.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SceneObject;
import illusory.engine.Vector2f;

public class Hud extends SceneObject{
	
	private static final long serialVersionUID = 1L;
	
	private final int imageHeight = 12;
	private final int imageWidth = 10;
	private final int hiscoreWidth = 78;
	private final int hiscoreHeight = 12;
	/**
	 * Starts at 0 unless set from outside. Update only ever raises it.
	 */
	public int hiscore;
	
	private int windowWidth;
	
	private int health;
	private Drawable lifeBar;
	private int lives;
	private Drawable extraLife;
	public int score;	
	
	private Drawable[] numbers;
	private Drawable hiscoreText;
	
	public Hud(int screenHeight, int screenWidth, Context context) {
		windowWidth = screenWidth;
		position = new Vector2f(4,10);
		numbers = new Drawable[10];
		numbers[0] = context.getResources().getDrawable(R.drawable.number_0);
		numbers[1] = context.getResources().getDrawable(R.drawable.number_1);
		numbers[2] = context.getResources().getDrawable(R.drawable.number_2);
		numbers[3] = context.getResources().getDrawable(R.drawable.number_3);
		numbers[4] = context.getResources().getDrawable(R.drawable.number_4);
		numbers[5] = context.getResources().getDrawable(R.drawable.number_5);
		numbers[6] = context.getResources().getDrawable(R.drawable.number_6);
		numbers[7] = context.getResources().getDrawable(R.drawable.number_7);
		numbers[8] = context.getResources().getDrawable(R.drawable.number_8);
		numbers[9] = context.getResources().getDrawable(R.drawable.number_9);
		extraLife = context.getResources().getDrawable(R.drawable.extralife);
		lifeBar = context.getResources().getDrawable(R.drawable.hit);
		hiscoreText = context.getResources().getDrawable(R.drawable.hiscore);
		
		setScore(0);
		setHealth(0);
		setLives(0);

		isActive = true;
		isVisible = true;
	}
	
	public void Update(double deltaTime) {
		super.Update(deltaTime);
		
		if (score > hiscore) hiscore = score;
	}

	public void Draw(Canvas c) {
		String temp = Integer.valueOf(score).toString();		
		
		int left,top,right,bottom;
		int space = 0;
		
		//Score
		for (int i = 0; i < temp.length(); i++)
		{
			// The score must be non-negative. A minus sign would make Integer.parseInt throw
			// NumberFormatException.
			int count = Integer.parseInt(temp.substring(i,i+1));
			// Each digit takes a 10-wide slot. Left is 4 - 5 + i*10 + 3 = i*10 + 2, so digit 0
			// spans 2..12 and digit 1 spans 12..22, vertically 4..16.
			left = (int)position.x - imageWidth/2 + (i*imageWidth + 3) + space;
			top = (int)position.y - imageHeight/2;
			right = (int)position.x + imageWidth/2 + (i*imageWidth+3) + space;
			bottom = (int)position.y + imageHeight/2;
			numbers[count].setBounds(left,top,right,bottom);
			numbers[count].draw(c);
		}
		
		space += 2;
		//Lives
		left = (int)position.x - imageWidth/2 + ((temp.length() + space)*imageWidth+3);
		top = (int)position.y - imageHeight/2;
		right = (int)position.x + imageWidth/2 + ((temp.length() + space)*imageWidth+3);
		bottom = (int)position.y + imageHeight/2;
		extraLife.setBounds(left,top,right,bottom);
		extraLife.draw(c);
		space++;
		
		left = (int)position.x - imageWidth/2 + ((temp.length() + space)*imageWidth+3);
		top = (int)position.y - imageHeight/2;
		right = (int)position.x + imageWidth/2 + ((temp.length() + space)*imageWidth+3);
		bottom = (int)position.y + imageHeight/2;
		// Lives must be in 0..9 because the value indexes the ten-element numbers array directly.
		// Larger counts throw ArrayIndexOutOfBoundsException.
		numbers[lives].setBounds(left,top,right,bottom);
		numbers[lives].draw(c);
		space += 2;
		
		//Health
		for (int i = 0; i < health; i++)
		{
			// Health bars start at slot length + 5 and, unlike the items above, skip the +3
			// offset. For score 120 the first bar spans 79..89 and each further bar shifts 10
			// pixels.
			left = (int)position.x - imageWidth/2 + (temp.length() + space + i)*imageWidth;
			top = (int)position.y - imageHeight/2;
			right = (int)position.x + imageWidth/2 + (temp.length() + space + i)*imageWidth;
			bottom = (int)position.y + imageHeight/2;
			lifeBar.setBounds(left,top,right,bottom);
			lifeBar.draw(c);
		}
		
		//Hiscore Text
		left = windowWidth/10*7 + (int)(windowWidth/10*0.5) - hiscoreWidth - 4;
		top = (int)position.y - hiscoreHeight/2;
		right = windowWidth/10*7 + (int)(windowWidth/10*0.5) - 4;
		bottom = (int)position.y + hiscoreHeight/2;
		hiscoreText.setBounds(left,top,right,bottom);
		hiscoreText.draw(c);
		
		//Hiscore
		temp = Integer.valueOf(hiscore).toString();
		for (int i = 0; i < temp.length(); i++)
		{
			int count = Integer.parseInt(temp.substring(i,i+1));
			// Hiscore digits start just past the anchor. For width 480, digit 0 spans 362..372,
			// right of the label.
			left = (int)position.x + windowWidth/10*7 + (int)(windowWidth/10*0.5) - imageWidth/2 + (i*imageWidth + 3);
			top = (int)position.y - imageHeight/2;
			right = (int)position.x + windowWidth/10*7 + (int)(windowWidth/10*0.5) + imageWidth/2 + (i*imageWidth+3);
			bottom = (int)position.y + imageHeight/2;
			numbers[count].setBounds(left,top,right,bottom);
			numbers[count].draw(c);
		}
		super.Draw(c);
	}
	
	public void setScore(int score)
	{
		this.score = score;
	}
	public int getScore() { return score; }
	public void setHealth(int health)
	{
		this.health = health;
	}
	public int getHealth() { return health; }
	public void setLives(int lives)
	{
		this.lives = lives;
	}
	public int getLives() { return lives; }
}
