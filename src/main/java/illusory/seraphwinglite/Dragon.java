/*
 * Runs a mid-sized enemy that patrols side to side across the screen, drops lower at each wall,
 * and alternates between an idle animation and one of two attacks. Each Update moves the dragon,
 * moves its collision circle to match, then advances the animation. The animation step also acts
 * as a state machine: after enough idle cycles it picks flame or gust at random, and returns to
 * idle after one attack cycle. Gust bullets are fired once when the gust state is entered.
 * Fireballs are fired on a timer for as long as the flame state lasts.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * The Dragon element 
 * 
 *
 */
public class Dragon extends Enemy 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Drawing size in pixels, also used for derived sizes: collision radius 86 / 4 = 21 (integer
	 * division) and hit shock size 174 / 2 = 87.
	 */
	private int imageHeight = 86;
	private int imageWidth = 174;
	
	//Image life
	private Drawable sprite;
	private Drawable[] idleSprites;
	private Drawable[] gustSprites;
	private Drawable[] flameSprites;
	
	/**
	 * State codes. The random pick in updateDraw yields only 1 or 2, so it chooses FLAME or GUST,
	 * never IDLE.
	 */
	private final int IDLE = 0;
	private final int FLAME = 1;
	private final int GUST = 2;
	/**
	 * Idle must finish more than this many cycles, so four full passes of the eight idle frames
	 * come before each attack.
	 */
	private final int IDLELOOPS = 3;

	private int spriteCount;
	private int loops;
	/**
	 * Seconds gathered since the last frame advance. It is reset to 0 after each advance, so any
	 * leftover time is dropped.
	 */
	private double spriteTimer;
	private final float FLAMETIMER = 0.22f;
	private int state;
	
	/**
	 * Counts down only in the flame state and is reset only after a shot, so leftover time carries
	 * into the next flame phase.
	 */
	private float shotTimer;
	private float speed;
	private boolean moveRight = true;
	
	private int windowHeight;
	private int windowWidth;
	private Context context;
	private Level currentLevel;
	
	public Dragon(int height, int width, Context c, Vector2f pos, float speed, Level level)
	{
		enemyID = "Dragon";
		life = 10;
		this.speed = speed;
		position = pos;
		points = 200;
		windowHeight = height;
		windowWidth = width;
		context = c;
		currentLevel = level;
		//Idle sprites
		idleSprites = new Drawable[8];
		idleSprites[0] = c.getResources().getDrawable(R.drawable.dragonidle_001);
		idleSprites[1] = c.getResources().getDrawable(R.drawable.dragonidle_002);
		idleSprites[2] = c.getResources().getDrawable(R.drawable.dragonidle_003);
		idleSprites[3] = c.getResources().getDrawable(R.drawable.dragonidle_004);
		idleSprites[4] = c.getResources().getDrawable(R.drawable.dragonidle_005);
		idleSprites[5] = c.getResources().getDrawable(R.drawable.dragonidle_006);
		idleSprites[6] = c.getResources().getDrawable(R.drawable.dragonidle_007);
		idleSprites[7] = c.getResources().getDrawable(R.drawable.dragonidle_008);
		//Flame attack
		flameSprites = new Drawable[10];
		flameSprites[0] = c.getResources().getDrawable(R.drawable.dragonflame_001);
		flameSprites[1] = c.getResources().getDrawable(R.drawable.dragonflame_002);
		flameSprites[2] = c.getResources().getDrawable(R.drawable.dragonflame_003);
		flameSprites[3] = c.getResources().getDrawable(R.drawable.dragonflame_004);
		flameSprites[4] = c.getResources().getDrawable(R.drawable.dragonflame_005);
		flameSprites[5] = c.getResources().getDrawable(R.drawable.dragonflame_006);
		flameSprites[6] = c.getResources().getDrawable(R.drawable.dragonflame_007);
		flameSprites[7] = c.getResources().getDrawable(R.drawable.dragonflame_008);
		flameSprites[8] = c.getResources().getDrawable(R.drawable.dragonflame_009);
		flameSprites[9] = c.getResources().getDrawable(R.drawable.dragonflame_010);
		//Gust attack
		gustSprites = new Drawable[8];
		gustSprites[0] = c.getResources().getDrawable(R.drawable.dragongust_001);
		gustSprites[1] = c.getResources().getDrawable(R.drawable.dragongust_002);
		gustSprites[2] = c.getResources().getDrawable(R.drawable.dragongust_003);
		gustSprites[3] = c.getResources().getDrawable(R.drawable.dragongust_004);
		gustSprites[4] = c.getResources().getDrawable(R.drawable.dragongust_005);
		gustSprites[5] = c.getResources().getDrawable(R.drawable.dragongust_006);
		gustSprites[6] = c.getResources().getDrawable(R.drawable.dragongust_007);
		gustSprites[7] = c.getResources().getDrawable(R.drawable.dragongust_008);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		//Collision
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageHeight / 4);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		loops = 0;
		state = IDLE;
		shotTimer = FLAMETIMER;
		
		//Hit explosion
		hitShock = new Drawable[3];
		hitShock[0] = c.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = c.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = c.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageWidth / 2;
		hitTimer = 0.0f;
		
		isActive = true;
		isVisible = true;
	}
	
	@Override
	public void Update(double gameTime) 
	{
		// Order matters here: the state chosen in updateDraw this frame is the one flameShot sees,
		// so shooting starts in the same frame the flame state begins.
		AI(gameTime);
		cCircle.setPosition(position);
		updateDraw(gameTime);
		if(state == FLAME)
		{
			flameShot(gameTime);
		}
		super.Update(gameTime);
	}
	
	private void flameShot(double gameTime)
	{
		// Fires when the countdown drops to zero. At 0.22 s per shot, a frame of 0.5 s still fires
		// only one fireball, because the timer is reset rather than carried.
		shotTimer -= gameTime;
		if(shotTimer <= 0.0f)
		{
			// The fireball gets its own Vector2f copied from the dragon's position. Its velocity
			// (0, 200) sends it straight down, since Android canvas y grows downward.
			Fireball fb = new Fireball(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(0,200), 1.0f);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			// Registered both as an enemy bullet and as a scene object.
			currentLevel.enemyBullets.add(fb);
			currentLevel.AddSceneObject(fb);
			shotTimer = FLAMETIMER;
		}
	}
	
	private void updateDraw(double gameTime)
	{
		spriteTimer += gameTime;
		// The three state blocks are separate ifs, not else-ifs, so a switch made here is handled
		// by the later block in the same call. Since spriteTimer is 0 by then, that block only
		// shows frame 0 of the new animation.
		if(state == IDLE)
		{
			// Example with fps = 0.1 and spriteTimer = 0.25: subtracting gives 0.15 and 0.05 (two
			// frames counted), then -0.05, which stops the loop without counting a frame.
			if(spriteTimer > fps)
	    	{
				//Since gameTime is variable, the animation must be advanced through as many frames as necessary
				//The animation times must also be updated a necessary amount of times
	    		while(spriteTimer > 0)
	    		{
	    			spriteTimer -= fps;
	    			if(spriteTimer >= 0)
	    			{
	    				spriteCount++;
	    				hitSprite++;
	    			}
	    		}
	    		// Wraps the frame index back into range and counts each completed idle cycle.
	    		while(spriteCount >= idleSprites.length)
	    		{
	    			spriteCount -= idleSprites.length;
	    			loops++;
	    			if(loops > IDLELOOPS)
	    			{
	    				// Math.random() * 2 lies in [0, 2) and truncates to 0 or 1. Adding 1 makes
	    				// FLAME and GUST equally likely.
	    				state = (int)(Math.random() * 2) + 1;
	    				if(state == GUST)
	    				{
	    					// Gusts fire once, when the attack begins. Flame fires repeatedly from
	    					// Update instead.
	    					shootGust();
	    				}
	    				loops = 0;
	    				spriteCount = 0;
	    				break;
	    			}
	    		}
	    		spriteTimer = 0;
	    	}
	    	sprite = idleSprites[spriteCount];
	    }
		if(state == FLAME)
		{
			if(spriteTimer > fps)
	    	{
				//Since gameTime is variable, the animation must be advanced through as many frames as necessary
				//The animation times must also be updated a necessary amount of times
	    		while(spriteTimer > 0)
	    		{
	    			spriteTimer -= fps;
	    			if(spriteTimer >= 0)
	    			{
	    				spriteCount++;
	    				hitSprite++;
	    			}
	    		}
	    		while(spriteCount >= flameSprites.length)
	    		{
	    			spriteCount -= flameSprites.length;
	    			loops++;
	    			// Since loops > 0, one full pass of the ten flame frames ends the attack.
	    			if(loops > 0)
	    			{
	    				//One flame cycle
	    				state = IDLE;
	    				loops = 0;
	    				spriteCount = 0;
	    				break;
	    			}
	    		}
	    		spriteTimer = 0;
	    	}
	    	sprite = flameSprites[spriteCount];
	    }
		if(state == GUST)
		{
			if(spriteTimer > fps)
	    	{
				//Since gameTime is variable, the animation must be advanced through as many frames as necessary
				//The animation times must also be updated a necessary amount of times
	    		while(spriteTimer > 0)
	    		{
	    			spriteTimer -= fps;
	    			if(spriteTimer >= 0)
	    			{
	    				spriteCount++;
	    				hitSprite++;
	    			}
	    		}
	    		while(spriteCount >= gustSprites.length)
	    		{
	    			spriteCount -= gustSprites.length;
	    			loops++;
	    			if(loops > 0)
	    			{
	    				//One gust cycle
	    				state = IDLE;
	    				loops = 0;
	    				spriteCount = 0;
	    				break;
	    			}
	    		}
	    		spriteTimer = 0;
	    	}
	    	sprite = gustSprites[spriteCount];
	    }
		// The hit shock frame advances in step with the body animation and wraps over its three
		// frames.
		hitSprite = hitSprite % hitShock.length;
	}
	
	private void shootGust()
	{
		// Two gusts are placed 35 px to the left and right and 20 px below the dragon, both moving
		// down at 250.
		Gust gust1 = new Gust(windowHeight, windowWidth, context, new Vector2f(position.x - 35, position.y + 20), new Vector2f(0,250), 1.0f, 0.5f);
		Gust gust2 = new Gust(windowHeight, windowWidth, context, new Vector2f(position.x + 35, position.y + 20), new Vector2f(0,250), 1.0f, 0.5f);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
		currentLevel.enemyBullets.add(gust1);
		currentLevel.enemyBullets.add(gust2);
		currentLevel.AddSceneObject(gust1);
		currentLevel.AddSceneObject(gust2);
	}

	@Override
	public void Draw(Canvas c) 
	{
		int left, top, right, bottom;
		// The sprite rectangle is centred on position: x ± 87 and y ± 43 for the 174 × 86 image.
		left = (int) position.x - imageWidth / 2;
    	top = (int) position.y - imageHeight / 2;
    	right = (int) position.x + imageWidth / 2;
    	bottom = (int) position.y + imageHeight / 2;    	
    	
    	sprite.setBounds(left, top, right, bottom);
    	sprite.draw(c);
    	
    	// While hitTimer is positive, a square of side 86 is drawn over the dragon (87 / 2 = 43 px
    	// each way from the centre).
    	if(hitTimer > 0)
    	{
    		left = (int) position.x - hitShockRadius / 2;
	    	top = (int) position.y - hitShockRadius / 2;
	    	right = (int) position.x + hitShockRadius / 2;
	    	bottom = (int) position.y + hitShockRadius / 2;
	    	
	    	hitShock[hitSprite].setBounds(left, top, right, bottom);
	    	hitShock[hitSprite].draw(c);
    	}
		super.Draw(c);
	}
	
	private void AI(double gameTime)
	{
		//Move side to side and come down
		if(moveRight && position.x < windowWidth - 20)
		{
			position.x += speed * gameTime;
		}
		else if(!moveRight && position.x > 20)
		{
			position.x -= speed * gameTime;
		}
		else
		{
			// The turning frame makes no horizontal move and steps the dragon 10 px down.
			moveRight = !moveRight;
			position.y += 10;
		}
		// A dragon that starts above y = 100 also descends at speed until it reaches that line.
		if(position.y < 100)
		{
			position.y += speed * gameTime;
		}

		//Check bounds
		if(position.x > windowWidth)
		{
			life = 0;
		}
		if(position.x < 0)
		{
			life = 0;
		}
		if(position.y > windowHeight)
		{
			life = 0;
		}
		if(position.y < 0)
		{
			life = 0;
		}
	}

}
