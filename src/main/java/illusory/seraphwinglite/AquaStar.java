/*
 * Defines a star-shaped enemy that falls straight down, plays a bubble-trail animation, and fires
 * two five-way volleys before its ammo runs out. Each frame, Update runs the AI, which moves the
 * enemy, counts down the fire timer and checks the screen bounds. Update then moves the collision
 * circle to the new position and steps the animation frames before handing over to the base Enemy
 * update. Shooting creates no new objects: all ten bullets are built once in the constructor. Each
 * shoot call places one set of five at the current position and adds them to the level's
 * enemyBullets list and scene objects. Draw indexes its arrays with spriteCount and hitSprite, so
 * it needs Update to have wrapped them first.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class AquaStar extends Enemy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Body size in pixels. The constructor sets the hit-shock radius from the height (36 / 2 = 18)
	 * and the collision radius from the width (32 / 2 = 16).
	 */
	private int imageHeight = 36;
	private int imageWidth = 32;
	/**
	 * Bubble-trail box, drawn centred 16 pixels above the enemy's position.
	 */
	private final int thrusterHeight = 30;
	private final int thrusterWidth = 30;
	
	private float speed;					// Speed of enemy stored here	
	
	private int windowHeight;				// Store window height
	private int windowWidth;				// Store window width

	/**
	 * Index into thrusterSprite, which Update keeps in 0 to 5; spriteTimer holds the time since
	 * the last frame change.
	 */
	private int spriteCount;						
	private double spriteTimer;
	
	private Level currentLevel;				// The enemy needs to know what the current level is
	
	/**
	 * Runs 2, then 1, then 0. shoot picks the bullet set from this value and does nothing once it
	 * reaches 0.
	 */
	private int ammo = 2;					// How many volleys remain?
	private float bulletTimer;				// Counts down to shooting
	private static final float BULLET_DELAY = 2.5f;
	
	// References to bullets
	private EnemyBullet bullet1, bullet2, bullet3, bullet4, bullet5;
	/**
	 * Two sets of five single-use bullets: bullet6 to bullet10 go out in the first volley, bullet1
	 * to bullet5 in the second.
	 */
	private EnemyBullet bullet6, bullet7, bullet8, bullet9, bullet10;

	private Drawable sprite;
	private Drawable[] thrusterSprite;
	
	/**
	 * position holds the startPosition object itself, so later movement changes the caller's
	 * vector too.
	 */
	public AquaStar(int screenHeight, int screenWidth, Context context, Vector2f startPosition, float speed, Level level) 
	{
		enemyID = "AquaStar";
		
		life = 5;
		this.speed = speed;
		position = startPosition;
		points = 190;
		
		windowHeight = screenHeight;
		windowWidth = screenWidth;
		
		// Store level
		currentLevel = level;
		
		// Set up bullet properties
		bulletTimer = 0;
		
		sprite = context.getResources().getDrawable(R.drawable.starfishy_001);
		
		thrusterSprite = new Drawable[6];
		thrusterSprite[0] = context.getResources().getDrawable(R.drawable.aquabubbles_001);
		thrusterSprite[1] = context.getResources().getDrawable(R.drawable.aquabubbles_002);
		thrusterSprite[2] = context.getResources().getDrawable(R.drawable.aquabubbles_003);
		thrusterSprite[3] = context.getResources().getDrawable(R.drawable.aquabubbles_004);
		thrusterSprite[4] = context.getResources().getDrawable(R.drawable.aquabubbles_005);
		thrusterSprite[5] = context.getResources().getDrawable(R.drawable.aquabubbles_006);
		spriteCount = 0;
		spriteTimer = 0;
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);		
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageHeight / 2;
		hitTimer = 0;
		
		// Set up collision circle    
		cCircle =  new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);

		isActive = true;
		isVisible = true;

		// Initialise bullet set
		bullet1 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
		bullet2 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(110, 110), 1);
		bullet3 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110, 110), 1);		
		bullet4 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110, 0), 1);
		bullet5 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(110, 0), 1);
		bullet6 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
		bullet7 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(110, 110), 1);
		bullet8 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110, 110), 1);		
		bullet9 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110, 0), 1);
		bullet10 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(110, 0), 1);
	}
	
	// Update enemy every frame
	
	public void Update(double gameTime)
	{
		// AI runs first so the collision circle and animation use the position moved this frame.
		AI(gameTime);		
		cCircle.setPosition(position);
		
		// Cycle the animations (first animation is thruster)
		spriteTimer += gameTime;
		
		if (spriteTimer > fps)
		{
			// If slow, force timer forward if necessary
			while (spriteTimer > 0)
			{
				spriteTimer -= fps;				
				// Example with fps at 0.1 and 0.25 accumulated: the loop steps to 0.15 and 0.05,
				// advancing two frames, then stops at -0.05 without a third.
				if (spriteTimer >= 0) { spriteCount++; hitSprite++; }
			}
			spriteCount %= thrusterSprite.length;
			hitSprite %= hitShock.length;
			// Any time left over below one frame is dropped, not carried into the next frame.
			spriteTimer = 0;			
		}
		
		super.Update(gameTime);
	}
	
	// Draw the enemy to the game screen
	public void Draw(Canvas c)
	{		
		int left, top, right, bottom;
		
		// Draw thruster
		left = (int)position.x - thrusterWidth / 2;
		// The -16 shifts the bubble box upward. The thruster is drawn before the body so the body
		// covers it where they overlap.
		top = (int)position.y - thrusterHeight / 2 - 16;
		right = (int)position.x + thrusterWidth / 2;
		bottom = (int)position.y + thrusterHeight / 2 - 16;
		
		thrusterSprite[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprite[spriteCount].draw(c);
		
		// Draw sprite
		left = (int)position.x - imageWidth / 2;
		top = (int)position.y - imageHeight / 2;
		right = (int)position.x + imageWidth / 2;
		bottom = (int)position.y + imageHeight / 2;

		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);
		
		// Draw damage effect if damaged that particular frame
		if (hitTimer > 0)
		{
			// Draw hit shockwave sprite
			left = (int)position.x - hitShockRadius;
			// The shock square is 36 pixels across, from hitShockRadius 18.
			top = (int)position.y - hitShockRadius;
			right = (int)position.x + hitShockRadius;
			bottom = (int)position.y + hitShockRadius;
	
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}
		
		super.Draw(c);
	}
	
	// AI function
	
	private void AI(double gameTime)
	{
		// Move downwards
		position.y += (speed * gameTime);
		
		// Fire every 2.5 seconds, using up all rounds
		bulletTimer -= gameTime;
		
		// bulletTimer starts at 0, so the first Update fires at once, and later calls fire every
		// BULLET_DELAY. The timer keeps resetting after the ammo is spent, but shoot then does
		// nothing.
		if (bulletTimer <= 0)
		{
			shoot();
			bulletTimer = BULLET_DELAY;
		}
	
		// Kill enemy if goes offscreen
		if (position.x > windowWidth)
		{ life = 0; }
		// Passing any edge sets life to 0. A start position above the top edge or left of the left
		// edge therefore counts as offscreen on the first update.
		if (position.x < 0)
		{ life = 0; }
		if (position.y > windowHeight)
		{ life = 0; }
		if (position.y < 0)
		{ life = 0; }
	}
	
	// Shoot function based on 5-way spread pattern
	
	private void shoot()
	{
		// Only shoot in mode with rounds remaining
		if (ammo == 1)
		{
			// Run through set
			bullet1.setPosition(position.x, position.y);
			bullet2.setPosition(position.x, position.y);
			bullet3.setPosition(position.x, position.y);
			bullet4.setPosition(position.x, position.y);
			bullet5.setPosition(position.x, position.y);
	
			// Add bullets
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.enemyBullets.add(bullet2);
			currentLevel.enemyBullets.add(bullet3);
			currentLevel.enemyBullets.add(bullet4);
			currentLevel.enemyBullets.add(bullet5);
			
			// And draw
			currentLevel.AddSceneObject(bullet1);
			currentLevel.AddSceneObject(bullet2);
			currentLevel.AddSceneObject(bullet3);
			currentLevel.AddSceneObject(bullet4);
			currentLevel.AddSceneObject(bullet5);		
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			// Dropping to 0 turns every later shoot call into a no-op.
			ammo--;
		}
		else
		if (ammo == 2)
		{
			// Run through set
			bullet6.setPosition(position.x, position.y);
			// The first volley (ammo 2) uses the same five directions as the second set.
			bullet7.setPosition(position.x, position.y);
			bullet8.setPosition(position.x, position.y);
			bullet9.setPosition(position.x, position.y);
			bullet10.setPosition(position.x, position.y);
	
			// Add bullets
			currentLevel.enemyBullets.add(bullet6);
			currentLevel.enemyBullets.add(bullet7);
			currentLevel.enemyBullets.add(bullet8);
			currentLevel.enemyBullets.add(bullet9);
			currentLevel.enemyBullets.add(bullet10);
			
			// And draw
			currentLevel.AddSceneObject(bullet6);
			currentLevel.AddSceneObject(bullet7);
			currentLevel.AddSceneObject(bullet8);
			currentLevel.AddSceneObject(bullet9);
			currentLevel.AddSceneObject(bullet10);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			// Leaves ammo at 1, so the call after the next BULLET_DELAY takes the other branch.
			ammo--;
		}
	}
}
