package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Enemy that falls straight down and, after a 2.5 second wait, drops two bullets half a second
 * apart.
 */
public class BloodySkiesBurster extends Enemy
{
	private static final long serialVersionUID = 1L;
	private int imageHeight = 34;
	private int imageWidth = 36;
	private int thrusterHeight = 13;
	private int thrusterWidth = 22;
	
	private float speed;					// Speed of enemy stored here	
	private int bulletCount;				// Counts which bullet is currently being fired
	
	private int windowHeight;				// Store window height
	private int windowWidth;				// Store window width

	private int spriteCount;						
	private double spriteTimer;
	
	private Level currentLevel;				// The enemy needs to know what the current level is
	
	private float bulletTimer;				// Counts down to shooting
	private static final float BULLET_DELAY = 2.5f;

	/**
	 * The wait before the next pass may fire. It starts at 0, so only bulletTimer holds back the
	 * first pass.
	 */
	private float fire;
	private static final float FIRE_DELAY = 0.5f; // Fire interval
	
	// Drawing properties
	private Drawable sprite;
	private Drawable[] thrusterSprites;
	
	// References to bullets
	private EnemyBullet bullet1, bullet2;
	
	public BloodySkiesBurster(int screenHeight, int screenWidth, Context context, Vector2f startPosition, float speed, Level level) 
	{
		enemyID = "BloodySkiesBurster";
		
		life = 3;
		this.speed = speed;
		position = startPosition;
		points = 75;
		
		windowHeight = screenHeight;
		windowWidth = screenWidth;
		
		// Store level
		currentLevel = level;
		
		// Set up bullet properties
		bulletTimer = BULLET_DELAY;
		fire = 0;
		bulletCount = 0;
		
		sprite = context.getResources().getDrawable(R.drawable.burstinvader_001);
		
		thrusterSprites = new Drawable[3];
		thrusterSprites[0] = context.getResources().getDrawable(R.drawable.burstinvaderthruster_001);
		thrusterSprites[1] = context.getResources().getDrawable(R.drawable.burstinvaderthruster_002);
		thrusterSprites[2] = context.getResources().getDrawable(R.drawable.burstinvaderthruster_003);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);		
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// The shockwave radius of 17 comes from the height. The collision radius of 18 comes from
		// the width.
		hitShockRadius = imageHeight / 2;
		hitTimer = 0;
		
		// Set up collision circle    
		cCircle =  new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);

		isActive = true;
		isVisible = true;

		// Bullet waits to fire before dropping straight down
		bullet1 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
		// Both bullets fall straight down at 110 per second and are each added to the level at
		// most once.
		bullet2 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
	}
	
	// Update enemy every frame
	
	public void Update(double gameTime)
	{
		AI(gameTime);		
		cCircle.setPosition(position);
		
		// Cycle the animations (first animation is thruster)
		spriteTimer += gameTime;
		
		// Only whole frame lengths advance the animation. Any remainder is dropped, and the
		// indexes wrap to their arrays.
		if (spriteTimer > fps)
		{
			// If slow, force timer forward if necessary
			while (spriteTimer > 0)
			{
				spriteTimer -= fps;				
				if (spriteTimer >= 0) { spriteCount++; hitSprite++; }
			}
			spriteCount %= thrusterSprites.length;
			hitSprite %= hitShock.length;
			spriteTimer = 0;			
		}
		
		super.Update(gameTime);
	}
	
	// Draw the enemy to the game screen
	public void Draw(Canvas c)
	{		
		int left, top, right, bottom;
		
		// Draw sprite
		left = (int)position.x - imageWidth / 2;
		top = (int)position.y - imageHeight / 2;
		right = (int)position.x + imageWidth / 2;
		bottom = (int)position.y + imageHeight / 2;

		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);		
		
		// Draw thruster over the top of the sprite
		left = (int)position.x - thrusterWidth / 2;
		// The thruster is 22x13, with its top 4 below the body top. At (100, 200) it spans 89,187
		// to 111,200. It is drawn after the body so it sits on top.
		top = (int)position.y - imageHeight / 2 + 4;
		right = (int)position.x + thrusterWidth / 2;
		bottom = (int)position.y - imageHeight / 2 + 4 + thrusterHeight;
		
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(c);
		
		// Draw damage effect if damaged that particular frame
		if (hitTimer > 0)
		{
			// Draw hit shockwave sprite
			left = (int)position.x - hitShockRadius;
			top = (int)position.y - hitShockRadius;
			right = (int)position.x + hitShockRadius;
			bottom = (int)position.y + hitShockRadius;
	
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}
		
		super.Draw(c);
	}
	
	// AI focuses on timing firing of two bullets
	
	private void AI(double gameTime)
	{
		// Fall in straight line
		position.y += (speed * gameTime);
		
		bulletTimer -= gameTime;
		fire -= gameTime;
	
		// bulletTimer is never reset, so after 2.5 s only fire spaces the passes. The first pass
		// finds bulletCount 0 and fires nothing. bullet1 leaves at about 3.0 s and bullet2 at
		// about 3.5 s. Later passes raise the count but fire nothing.
		if (bulletTimer <= 0 && fire <= 0)
		{
			shoot();
			fire = FIRE_DELAY;
			// Counting after shoot means shoot sees the number of earlier passes.
			bulletCount++;
		}
		
		// Kill enemy if goes offscreen
		if (position.x > windowWidth)
		{ life = 0; }
		if (position.x < 0)
		{ life = 0; }
		if (position.y > windowHeight)
		{ life = 0; }
		// Leaving by any edge sets life to 0. A position exactly on an edge still counts as on
		// screen.
		if (position.y < 0)
		{ life = 0; }
	}
	
	private void shoot()
	{
		// Only shoot in mode with rounds remaining
		if (bulletCount == 1)
		{
			// Run through set
			bullet1.setPosition(position.x, position.y);
	
			// Add bullets
			currentLevel.enemyBullets.add(bullet1);
			
			// And draw
			currentLevel.AddSceneObject(bullet1);	
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);			
		}
		else
		if (bulletCount == 2)
		{
			// Run through set
			bullet2.setPosition(position.x, position.y);
	
			// Add bullets
			currentLevel.enemyBullets.add(bullet2);
			
			// And draw
			currentLevel.AddSceneObject(bullet2);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);							
		}
	}	
}
