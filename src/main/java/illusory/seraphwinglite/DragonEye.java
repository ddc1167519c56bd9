/*
 * Runs the boss, which descends to a fixed height and then cycles between idle and summoning.
 * After ATTACK_TIME in idle it picks one of four attacks at random and turns its collision circle
 * off. After another ATTACK_TIME it queues the matching minions on the level and returns to idle
 * with the circle on again. Its animation plays only during the attack wind-up, and the boss theme
 * starts on the first Update.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * The Dragon Eye (Boss) element 
 * 
 *
 */
public class DragonEye extends Enemy
{
	private static final long serialVersionUID = 1L;
	
	private int imageHeight = 58;
	private int imageWidth = 58;
	
	//Image life
	private Drawable[] spriteList;
	private int spriteCount;
	private double spriteTimer;
	private int state = 0;
	
	private final int hitshockWidth = 58;
	private final int hitshockHeight = 58;
	
	/**
	 * The random pick in AI yields 1 to 4, so only attack states are chosen from idle.
	 */
	private final int STATE_IDLE = 0;
	private final int STATE_PONG = 1;
	private final int STATE_MAGE = 2;
	private final int STATE_SEEKER = 3;
	private final int STATE_DRAGON = 4;
	
	/**
	 * The collision circle, of radius 25, sits 35 px below the sprite's centre and is moved there
	 * on every Update.
	 */
	private final int collisionOffset = 35;
	
	private float speed;
	
	/**
	 * Used twice: once as idle time before an attack is chosen, and once as wind-up time before
	 * the summon. That makes about six seconds per full cycle.
	 */
	private final float ATTACK_TIME = 3.0f; // Attack interval
	private float attack_timer = 0.0f;
	
	private int windowHeight;
	private int windowWidth;
	private Level currentLevel;
	
	/**
	 * Cleared after the first Update so the theme starts only once.
	 */
	private boolean playTheme = true;
	
	public DragonEye(int height, int width, Context c, Vector2f pos, float speed, Level level)
	{
		enemyID = "Boss";
		life = 60;
		this.speed = speed;
		position = pos;
		points = 800;
		windowHeight = height;
		windowWidth = width;
		currentLevel = level;
		spriteList = new Drawable[5];
		spriteList[0] = c.getResources().getDrawable(R.drawable.dragoneye_001);
		spriteList[1] = c.getResources().getDrawable(R.drawable.dragoneye_002);
		spriteList[2] = c.getResources().getDrawable(R.drawable.dragoneye_003);
		spriteList[3] = c.getResources().getDrawable(R.drawable.dragoneye_004);
		spriteList[4] = c.getResources().getDrawable(R.drawable.dragoneye_005);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		//Hit explosion
		hitShock = new Drawable[1];
		hitShock[0] = c.getResources().getDrawable(R.drawable.dragoneyehitshock_001);
		hitShockRadius = imageWidth / 2;
		hitTimer = 0.0f;
		
		//Collision
		cCircle = new CollisionCircle();
		cCircle.SetRadius(25);
		cCircle.setPosition(new Vector2f(position.x, position.y + collisionOffset));
		cCircle.SetActive(true);
		
		isActive = true;
		isVisible = true;
	}

	@Override
	public void Update(double gameTime) 
	{
		//Start the boss theme on the first update
		if(playTheme)
		{
			currentLevel.soundManager.playSound(currentLevel.bg_music, 0);
			playTheme = false;
		}
		AI(gameTime);
		cCircle.setPosition(new Vector2f(position.x, position.y + collisionOffset));
		// Idle draws only frame 0. spriteCount is not reset on the return to idle, so the next
		// wind-up resumes from wherever the last one stopped.
		if(state != STATE_IDLE) // Do not animate idle, only when attacking
		{
			spriteTimer += gameTime;
			//Advance animation
			if(spriteTimer > fps)
	    	{
				//Since gameTime is variable, the animation must be advanced through as many frames as necessary
				//The animation times must also be updated a necessary amount of times
	    		while(spriteTimer > 0)
	    		{
	    			// Same frame stepping as the dragon: a final subtraction that goes below zero
	    			// counts no frame, and the remainder is dropped below.
	    			spriteTimer -= fps;
	    			if(spriteTimer >= 0)
	    			{
	    				spriteCount++;
	    				hitSprite++;
	    			}
	    		}
	    		spriteCount = spriteCount % spriteList.length;
	    		// With a single hit shock frame, this always yields 0.
	    		hitSprite = hitSprite % hitShock.length;
	    		spriteTimer = 0;
	    	}
		}
		super.Update(gameTime);
	}
	
	
	
	@Override
	public void Draw(Canvas c) 
	{
		int left, top, right, bottom;
		left = (int) position.x - imageWidth / 2;
    	top = (int) position.y - imageHeight / 2;
    	right = (int) position.x + imageWidth / 2;
    	bottom = (int) position.y + imageHeight / 2;    	
    	
    	if(state == STATE_IDLE) // Always display first sprite (idle animation)
    	{
    		spriteList[0].setBounds(left, top, right, bottom);
        	spriteList[0].draw(c);
    	}
    	else
    	{
    		spriteList[spriteCount].setBounds(left, top, right, bottom);
        	spriteList[spriteCount].draw(c);
    	}
    	
    	if(hitTimer > 0)
    	{
    		left = (int) position.x - hitshockWidth / 2;
	    	top = (int) position.y - hitshockHeight / 2;
	    	right = (int) position.x + hitshockWidth / 2;
	    	bottom = (int) position.y + hitshockHeight / 2;
	    	
	    	hitShock[hitSprite].setBounds(left, top, right, bottom);
	    	hitShock[hitSprite].draw(c);
    	}
		super.Draw(c);
	}
	
	private void AI(double gameTime)
	{
		//Come down until the height line is reached
		if(position.y <= windowHeight / 6)
		{
			position.y += speed * gameTime;
		}
		//Randomly fire attacks
		// Pong
		if(state == STATE_PONG)
		{
			attack_timer += gameTime;
			if(attack_timer > ATTACK_TIME)
			{
				summonPong();
				state = STATE_IDLE;
				attack_timer = 0.0f;
			}
		}
		// Mage
		if(state == STATE_MAGE)
		{
			attack_timer += gameTime;
			if(attack_timer > ATTACK_TIME)
			{
				summonMage();
				state = STATE_IDLE;
				attack_timer = 0.0f;
			}
		}
		// Seeker
		if(state == STATE_SEEKER)
		{
			attack_timer += gameTime;
			if(attack_timer > ATTACK_TIME)
			{
				summonSeeker();
				state = STATE_IDLE;
				attack_timer = 0.0f;
			}
		}
		//Dragon
		if(state == STATE_DRAGON)
		{
			attack_timer += gameTime;
			if(attack_timer > ATTACK_TIME)
			{
				summonDragon();
				state = STATE_IDLE;
				attack_timer = 0.0f;
			}
		}
		if(state == STATE_IDLE)
		{
			attack_timer += gameTime;
			cCircle.SetActive(true);
			if(attack_timer > ATTACK_TIME)
			{
				// [0, 4) truncates to 0–3, so each attack has an equal chance. The collision
				// circle stays off for the whole wind-up.
				state = (int)(Math.random() * 4) + 1;
				attack_timer = 0.0f;
				cCircle.SetActive(false);
			}
		}
	}
	
	private void summonDragon()
	{
		// The summoned dragon starts at the boss position, with its own Vector2f, and inherits the
		// boss speed.
		Dragon dragon = new Dragon(windowHeight, windowWidth, currentLevel.context, new Vector2f(position.x, position.y), speed, currentLevel);
		// Each summon is added to both pending lists of the level rather than straight to the
		// scene.
		currentLevel.pendingNewEnemies.add(dragon);
		currentLevel.pendingAdds.add(dragon);
	}
	
	private void summonSeeker()
	{
		InfernusSeekerWing sw = new InfernusSeekerWing(windowHeight, windowWidth, currentLevel.context, new Vector2f(position.x, position.y), speed, currentLevel);
		currentLevel.pendingNewEnemies.add(sw);
		currentLevel.pendingAdds.add(sw);
	}
	
	private void summonMage()
	{
		InfernusMageDragon md = new InfernusMageDragon(windowHeight, windowWidth, currentLevel.context, new Vector2f(position.x, position.y), speed, currentLevel);
		currentLevel.pendingNewEnemies.add(md);
		currentLevel.pendingAdds.add(md);
	}
	
	private void summonPong()
	{
		// Two pong dragons spawn at the same point with opposite speeds, so they start out moving
		// in opposite directions.
		InfernusPongDragon pd = new InfernusPongDragon(windowHeight, windowWidth, currentLevel.context, new Vector2f(position.x, position.y), speed);
		currentLevel.pendingNewEnemies.add(pd);
		currentLevel.pendingAdds.add(pd);
		InfernusPongDragon pd2 = new InfernusPongDragon(windowHeight, windowWidth, currentLevel.context, new Vector2f(position.x, position.y), -speed);
		currentLevel.pendingNewEnemies.add(pd2);
		currentLevel.pendingAdds.add(pd2);
	}

}
