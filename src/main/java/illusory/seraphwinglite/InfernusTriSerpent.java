package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Descends at a fixed speed and fires at most two three-bullet volleys.
 */
public class InfernusTriSerpent extends Enemy {
	
	public InfernusTriSerpent(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level)
	{
		this.enemyID = "InfernusTriSerpent";
		this.life = 4;
		this.speed = speed;	// Vertical speed
		this.position = position;	// Position of enemy
		this.points = 100; 			// Points enemy gives player
		this.windowHeight = windowHeight;	// Game window height
		this.windowWidth = windowWidth;		// Game window width
		
		this.currentLevel = level;
		// Starting at 0 makes the first Update fire at once.
		this.bulletTimer = 0;
		
		// Sprite for enemy
		this.sprite = context.getResources().getDrawable(R.drawable.triserpent_001);
		
		// Thruster sprite
		this.thrusterSprite = new Drawable[6];
		this.thrusterSprite[0] = context.getResources().getDrawable(R.drawable.infernusthruster_001);
		this.thrusterSprite[1] = context.getResources().getDrawable(R.drawable.infernusthruster_002);
		this.thrusterSprite[2] = context.getResources().getDrawable(R.drawable.infernusthruster_003);
		this.thrusterSprite[3] = context.getResources().getDrawable(R.drawable.infernusthruster_004);
		this.thrusterSprite[4] = context.getResources().getDrawable(R.drawable.infernusthruster_005);
		this.thrusterSprite[5] = context.getResources().getDrawable(R.drawable.infernusthruster_006);
		
		this.spriteCount = 0;		// Sprite count
		this.spriteTimer = 0; 			// Sprite animation timer 
		
		// Sprite for hit shock effect
		this.hitShock = new Drawable[3];
		this.hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		this.hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		this.hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// 34 / 2 = 17 px for the hit shock. The collision radius is 30 / 2 = 15 px.
		this.hitShockRadius = imageHeight / 2; 	// Radius of hit shock from enemy
		
		this.hitTimer = 0; // Hit shock timer
		
		// Circle for collision detection
		this.cCircle = new CollisionCircle();
		this.cCircle.SetRadius(imageWidth / 2); 	// Half of sprite image width
		this.cCircle.setPosition(this.position);	// Position of enemy
		this.cCircle.SetActive(true);				// Put collision circle active
		
		// Enemy manager parameters
		this.isActive = true; 	// Active
		this.isVisible = true;	// Visible
		
		// Preallocating bullets
		this.bullet1 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(110, 110), 1f);
		// Each bullet gets its own copy of the spawn point, so it never shares this enemy's moving
		// vector.
		this.bullet2 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1f);
		this.bullet3 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110, 110), 1f);
		// bullet4-6 repeat the vectors of bullet1-3 so both volleys match. They are separate
		// objects so no bullet is added to the level twice.
		this.bullet4 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(110, 110), 1f);
		this.bullet5 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1f);
		this.bullet6 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110, 110), 1f);
	}
	
	public void Update(double deltaTime)
	{
		AI(deltaTime);
		
		this.cCircle.setPosition(this.position);
		
		// Update sprite animation
		this.spriteTimer += deltaTime; // Elapsed time
		if(this.spriteTimer > this.fps)
		{
			while(this.spriteTimer > 0)
			{
				this.spriteTimer -= this.fps; // Minus fps time from elapsed time
				if(this.spriteTimer >= 0)	// Update to next sprite if timer is still 0 or above
				{
					this.spriteCount++;
					this.hitSprite++;
				}
			}
			
			// The thruster index wraps at 6 and the hit shock index at 3, the lengths Draw indexes
			// with.
			this.spriteCount %= this.thrusterSprite.length; 	// Cycle through sprite set
			this.hitSprite %= this.hitShock.length; 	// Cycle through sprite set
			this.spriteTimer = 0; // Reset
		}		
		
		super.Update(deltaTime);		
	}
	
	public void Draw(Canvas c)
	{		
		// Draw thruster effect
		int left = (int) this.position.x - (this.thrusterWidth / 2);
		// The 16x20 thruster box is centred 10 px above position: y-20..y. It is drawn before the
		// ship so the ship covers it.
		int top = (int) this.position.y - (this.thrusterHeight / 2) - 10;
		int right = (int) this.position.x + (this.thrusterWidth / 2);
		int bottom = (int) this.position.y + (this.thrusterHeight / 2) - 10;
				
		this.thrusterSprite[this.spriteCount].setBounds(left, top, right, bottom);
		this.thrusterSprite[this.spriteCount].draw(c);
		
		// Draw ship		
		left = (int) this.position.x - (this.imageWidth / 2);
		top = (int) this.position.y - (this.imageHeight / 2);
		right = (int) this.position.x + (this.imageWidth / 2);
		bottom = (int) this.position.y + (this.imageHeight / 2);
		
		this.sprite.setBounds(left, top, right, bottom);
		this.sprite.draw(c);
		
		// If enemy was hit, draw hit shock effect
		if(this.hitTimer > 0)
		{
			left = (int) this.position.x - this.hitShockRadius;
			top = (int) this.position.y - this.hitShockRadius;
			right = (int) this.position.x + this.hitShockRadius;
			bottom = (int) this.position.y + this.hitShockRadius;
			
			// Draw appropriate sprite
			this.hitShock[this.hitSprite].setBounds(left, top, right, bottom);
			this.hitShock[this.hitSprite].draw(c);
		}
		
		super.Draw(c);
	}
	
	/**
	 * In the same time units as deltaTime.
	 */
	private final static float BULLET_DELAY = 3;
	/**
	 * The countdown resets to BULLET_DELAY after each call to shoot, including once ammo is spent,
	 * when shoot does nothing. Leaving any edge sets life to 0.
	 */
	private void AI(double deltaTime)
	{
		// Move enemy - Assumes that speeds are must less than fps
		// Fixed FPS would eliminate checking for "delta" time elapsed
		this.position.y += (this.speed * deltaTime); // Move enemy vertically
		
		// Shoot
		this.bulletTimer -= deltaTime;
		
		if(this.bulletTimer <= 0)
		{
			shoot();
			this.bulletTimer = BULLET_DELAY;
		}
		
		// Put enemy out of service when reach screen boundaries
		if(this.position.x > this.windowWidth)
			life = 0;
		if(this.position.x < 0)
			life = 0;
		if(this.position.y > this.windowHeight)
			life = 0;
		if(this.position.y < 0)
			life = 0;	
			
	}
	
	/**
	 * ammo 2 fires bullets 1-3, ammo 1 fires 4-6, and ammo 0 fires nothing. Each pooled bullet is
	 * first moved to the current position, not its construction spot, then added to enemyBullets
	 * and the scene. Each goes out at most once.
	 */
	private void shoot()
	{
		// Use bullet pool to cycle through and reuse
		if(ammo == 2)
		{
			// Put up pool bullets
			this.bullet1.setPosition(this.position.x, this.position.y);
			this.bullet2.setPosition(this.position.x, this.position.y);
			this.bullet3.setPosition(this.position.x, this.position.y);	
			
			// Place pool bullets on level
			this.currentLevel.enemyBullets.add(this.bullet1);
			this.currentLevel.enemyBullets.add(this.bullet2);
			this.currentLevel.enemyBullets.add(this.bullet3);
			
			this.currentLevel.AddSceneObject(bullet1);
			this.currentLevel.AddSceneObject(bullet2);
			this.currentLevel.AddSceneObject(bullet3);
			
			// Play sound effect
			this.currentLevel.soundManager.playSound(R.raw.ebullet, 0);

			
			// Decrementing after the volley makes the next call take the other branch.
			this.ammo--;
		}
		else if(ammo == 1)
		{	
			// Put up pool bullets
			this.bullet4.setPosition(this.position.x, this.position.y);
			this.bullet5.setPosition(this.position.x, this.position.y);
			this.bullet6.setPosition(this.position.x, this.position.y);	
			
			// Place pool bullets on level
			this.currentLevel.enemyBullets.add(this.bullet4);
			this.currentLevel.enemyBullets.add(this.bullet5);
			this.currentLevel.enemyBullets.add(this.bullet6);
			
			this.currentLevel.AddSceneObject(bullet4);
			this.currentLevel.AddSceneObject(bullet5);
			this.currentLevel.AddSceneObject(bullet6);
			
			// Play sound effect
			this.currentLevel.soundManager.playSound(R.raw.ebullet, 0);

			
			this.ammo--;
		}
	}
	
	// Sprite images size
	private int imageHeight = 34;
	private int imageWidth = 30;
	private final int thrusterHeight = 20;
	private final int thrusterWidth = 16;
	
	private float speed;	// Vertical speed
	
	// Window size
	private int windowHeight;
	private int windowWidth;
	
	// Drawing information
	private Drawable sprite;		// Sprite for enemy
	private Drawable[] thrusterSprite;
	private int spriteCount; 		// Sprite animation "counter"
	private double spriteTimer;		// Timer to increase sprite animation
	
	// Shooting stuff
	private int ammo = 2;
	/**
	 * Counts down. At or below 0 it triggers shoot.
	 */
	private float bulletTimer;
	/**
	 * A fixed pool of six built in the constructor, three per volley.
	 */
	private EnemyBullet bullet1, bullet2, bullet3;
	private EnemyBullet bullet4, bullet5, bullet6;
	
	// Level
	private Level currentLevel;
	
	// SERIALIZE
	private static final long serialVersionUID = 1L;
}
