/*
 * Defines an enemy that moves down while its y is below 100 and fires one rocket when its 3-second
 * timer runs out. After firing it slides sideways until it crosses a window edge, which sets its
 * life to 0. Update runs the AI, moves the collision circle to the new position, and advances the
 * thruster and hit-flash frames on one shared timer before the base update. Draw paints the body,
 * then the thruster, then the hit flash while hitTimer is positive. The rocket is built in the
 * constructor and handed to the level only when it fires.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class BloodySkiesLauncher extends Enemy 
{
	// Version ID - required
	private static final long serialVersionUID = 1L;
	// Image Size
	private int imageHeight = 64;
	private int imageWidth = 64;
	
	private int thrusterHeight = 15;
	private int thrusterWidth = 12;
	// Speed and Sidestep Speed
	private float speed, sidestep;
	// Movement-related
	private boolean fired;
	private int windowHeight;
	private int windowWidth;
	private Level currentLevel;
	
	private float bulletTimer;
	
	private Drawable[] thrusterSprites;

	private Drawable loaded, unloaded;
	private Drawable sprite;
	private int spriteCount;
	private double spriteTimer;
	
	private EnemyRocket rocket;
	
	public BloodySkiesLauncher(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level)
	{
		// Enemy ID
		enemyID = "BloodySkiesLauncher";
		// Starting life
		life = 3f;
		
		// Position and Speed
		this.speed = speed;
		this.sidestep = this.speed;
		this.position = position;
		// Points
		this.points = 70;
		// Initialize fired to false
		this.fired = false;
		
		// Spawning on the left half makes the sidestep negative, so the enemy leaves by the nearer
		// edge. For example, with width 480 and x 60, a speed of 80 becomes a sidestep of -80.
		if (position.x < windowWidth / 2)
			this.sidestep = -this.sidestep;
		
		// Initialize remaining variables
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		this.currentLevel = level;
		this.bulletTimer = 3f;
		
		thrusterSprites = new Drawable[3];
		
		// Thruster Frames
		thrusterSprites[0] = context.getResources().getDrawable(R.drawable.invaderlauncherexpendedthruster_001);
		thrusterSprites[1] = context.getResources().getDrawable(R.drawable.invaderlauncherexpendedthruster_002);
		thrusterSprites[2] = context.getResources().getDrawable(R.drawable.invaderlauncherexpendedthruster_003);
		// Loaded / Unloaded 
		loaded = context.getResources().getDrawable(R.drawable.invaderlauncher_001);
		unloaded = context.getResources().getDrawable(R.drawable.invaderlauncherexpended_001);
		sprite = loaded;
		
		this.spriteCount = 0;
		this.spriteTimer = 0.0;
		
		this.hitShock = new Drawable[3];
		
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		
		// The hit flash is drawn as a 64x64 square, with a radius of 32 around the centre.
		hitShockRadius = imageHeight / 2;
		hitTimer = 0;
		
		// Initialize CCircle
		cCircle = new CollisionCircle();
		cCircle.SetRadius(this.imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);

		
		// isActive and isVisible
		this.isActive = true;
		this.isVisible = true;
		
		// The single rocket gets a starting velocity of (0, 110) and the player's y at
		// construction time. Its position is reset only when it fires.
		this.rocket = new EnemyRocket(windowHeight, windowWidth, context, currentLevel, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1.0f, currentLevel.player.getPosition().y);
	}
	
	public void Update(double deltaTime)
	{
		AI(deltaTime);
		cCircle.setPosition(position);
		
		// Update Sprite
		this.spriteTimer += deltaTime;
		// The loop advances one frame for each whole fps period that has elapsed. For example, a
		// timer of 2.5 periods gives two frames, and the reset at 125 drops the remainder.
		if (this.spriteTimer > fps)
		{
			// Quick time catchup (to avoid extended stalls from killing animations' flow)
			while (this.spriteTimer > 0)
			{
				this.spriteTimer -= fps;
				if (this.spriteTimer >= 0)
				{
					this.spriteCount++;
					this.hitSprite++;
				}
			}
			// Rollover protection
			this.spriteCount = this.spriteCount % this.thrusterSprites.length;
			if (this.hitSprite >= this.hitShock.length)
				this.hitSprite = this.hitSprite % this.hitShock.length;
			this.spriteTimer = 0.0f;
		}
		
		super.Update(deltaTime);
	}
	
	public void Draw(Canvas c)
	{
		// Draw Launcher Image
		int left = (int)(this.position.x) - this.imageWidth / 2;
 		int top = (int)(this.position.y) - this.imageHeight / 2;
 		int right = (int)(this.position.x) + this.imageWidth / 2;
 		int bottom = (int)(this.position.y) + this.imageHeight / 2;
 		
 		sprite.setBounds(left, top, right, bottom);
 		
 		sprite.draw(c);
 		
 		// Draw Thruster
 		left = (int)(this.position.x) - this.thrusterWidth / 2;
 		// The thruster is 15 pixels tall and starts 3 pixels below the body's top edge.
 		top = (int)(this.position.y) - this.imageHeight / 2 + 3;
 		right = (int)(this.position.x) + this.thrusterWidth / 2;
 		bottom = (int)(this.position.y) - this.imageHeight / 2 + 3 + this.thrusterHeight;
 		
 		this.thrusterSprites[this.spriteCount].setBounds(left, top, right, bottom);
 		
 		this.thrusterSprites[this.spriteCount].draw(c);
 		
 		if (this.hitTimer > 0.0f)
 		{
 			left = (int)(this.position.x) - this.hitShockRadius;
 			top = (int)(this.position.y) - this.hitShockRadius;
 			right = (int)(this.position.x) + this.hitShockRadius;
 			bottom = (int)(this.position.y) + this.hitShockRadius;
 			
 			this.hitShock[this.hitSprite].setBounds(left, top, right, bottom);
 			
 			this.hitShock[this.hitSprite].draw(c);
 		}
 		
		super.Draw(c);
	}
	
    private void AI(double deltaTime)
    { 
    	if (!fired)
    	{
    		// Descent stops at y 100 and waits there. Once the enemy has fired, only x changes.
    		if (position.y < 100)
    			position.y += speed * deltaTime;	
    	}
    	else
    		position.x += sidestep * deltaTime;
    	
    	bulletTimer -= deltaTime;
    	// The fired flag makes this a one-shot. The timer keeps running down afterwards but has no
    	// further effect.
    	if (bulletTimer <= 0 && !fired)
    		shoot();
    	
    	// Delete if out of bounds
    	if (position.x > windowWidth)
    		life = 0;
    	if (position.x < 0)
    		life = 0;
    	if (position.y > windowHeight)
    		life = 0;
    	if (position.y < 0)
			life = 0;
    }
    
    private void shoot()
    {
    	// Launch the rocket from the current position
    	this.rocket.setPosition(this.position.x, this.position.y);
    	// The rocket is registered both as an enemy bullet and as a scene object.
    	this.currentLevel.enemyBullets.add(rocket);
    	this.currentLevel.AddSceneObject(rocket);
    	
    	this.fired = true;
    	
    	// Switching to the expended image shows that the launcher is now empty.
    	sprite = unloaded;
    }
}
