package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Enemy that descends to an eighth of the screen height and tracks the player's x. It drops its
 * shield three times to fire one bullet each, then leaves by the nearer side. It takes damage only
 * while unshielded.
 */
public class BloodySkiesCrabTank extends Enemy
{
	private static final long serialVersionUID = 1L;
	private int imageHeight = 54;
	private int imageWidth = 54;
	private int thrusterHeight = 6;
	private int thrusterWidth = 10;
	
	private float speed;					// Speed of enemy stored here	
	private float sidestep;					// Sidestep velocity

	/**
	 * These are set once in the constructor. The negative RECHARGE is the start value for
	 * shotTimer and, doubled, for recoverTimer.
	 */
	private final float RECHARGE;					// Shield recharge wait
	private final float SHIELDTIME;					// Time shielded before the shield drops
	
	private double shieldTimer;				// Shield running?
	private float recoverTimer;				// Recharge shield?
	
	private int shots;						// How many shots fired?
	private static final int TOTAL_SHOTS = 3;				// Total shot quota of bullets
	/**
	 * Starts true, so nothing fires before the first shield drop clears it.
	 */
	private boolean fired;					// Has a bullet been fired per shield powerup?
	
	private int windowHeight;				// Store window height
	private int windowWidth;				// Store window width

	private int spriteCount;						
	private double spriteTimer;
	
	private Level currentLevel;				// The enemy needs to know what the current level is
	
	private float shotTimer;				// Counts down to shooting

	// Drawing properties
	private boolean shielded;				// Determines whether tank is shielded

	private Drawable unshieldedSprite;
	private Drawable shieldedSprite;
	private Drawable sprite;
	
	private Drawable[] thrusterSprites;	

	// References to bullets
	private EnemyBullet bullet1, bullet2, bullet3;
	
	public BloodySkiesCrabTank(int screenHeight, int screenWidth, Context context, Vector2f startPosition, float speed, Level level) 
	{
		enemyID = "BloodySkiesCrabTank";
		
		life = 7;
		this.speed = speed;
		// Tracking and leaving use the same speed as the descent.
		sidestep = speed;
		position = startPosition;
		points = 298;
		
		RECHARGE = -0.5f;
		SHIELDTIME = 2.0f;
		shieldTimer = 0;
		recoverTimer = 0;
		
		shots = 0;
		fired = true;
		
		windowHeight = screenHeight;
		windowWidth = screenWidth;
		
		// Store level
		currentLevel = level;
		
		unshieldedSprite = context.getResources().getDrawable(R.drawable.crabtankshoot_001);
		shieldedSprite = context.getResources().getDrawable(R.drawable.crabtank_001);
		sprite = shieldedSprite;
		
		thrusterSprites = new Drawable[3];
		thrusterSprites[0] = context.getResources().getDrawable(R.drawable.crabtankthrust_001);
		thrusterSprites[1] = context.getResources().getDrawable(R.drawable.crabtankthrust_002);
		thrusterSprites[2] = context.getResources().getDrawable(R.drawable.crabtankthrust_003);
		spriteCount = 0;
		spriteTimer = 0;
		
		// Set up collision circle    
		cCircle =  new CollisionCircle();
		cCircle.SetRadius(imageHeight / 4);
		cCircle.setPosition(position);
		cCircle.SetActive(true);

		shielded = true;		// First powerup is always shield
		// shotTimer only advances while unshielded, so the first shot comes 0.5 s after the first
		// shield drop.
		shotTimer = RECHARGE;
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);		
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageWidth / 2;
		hitTimer = 0;
		
		// Set up collision circle    
		cCircle =  new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);

		isActive = true;
		isVisible = true;

		// 3-shot waterfall
		bullet1 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
		bullet2 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
		bullet3 = new EnemyBullet(screenHeight, screenWidth, context, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
	}
	
	// Update enemy every frame
	
	public void Update(double gameTime)
	{
		AI(gameTime);		
		cCircle.setPosition(position);
		
		// Cycle the animations (first animation is thruster)
		spriteTimer += gameTime;
		shieldTimer += gameTime;		// Power up reserves
		recoverTimer += gameTime;
		
		// The shield returns once recoverTimer climbs past 0. The drop below resets it to -1.0 on
		// every frame shieldTimer stays above 2.0, so it only counts up after a shot resets
		// shieldTimer.
		if (recoverTimer > 0) { shielded = true; }
		
		if (shots < TOTAL_SHOTS)
		{
			// With steady frames: shield drops at 2.0 s, first shot at 2.5 s, shield back at 3.5
			// s. shotTimer keeps counting through that second and sits near +0.5. The next drop at
			// 4.5 s therefore fires at once, and the third follows at 6.5 s.
			if (shieldTimer > SHIELDTIME)
			{
				shielded = false;			// Shield is down
				fired = false;
				recoverTimer = 2 * RECHARGE;
			}
			
			if (!shielded) { shotTimer += gameTime; }
			if (shotTimer > 0 && !fired)
			{
				// Tank fires shot!
				shoot();
				fired = true;
				shotTimer = RECHARGE;
				shieldTimer = 0;	// Reset shield powerup
			}
		}
		
		// Only whole frame lengths advance the animation, the remainder is dropped and the indexes
		// wrap.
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
		
		// Shield tank
		if (shielded) { sprite = shieldedSprite; }
		else {sprite = unshieldedSprite; }
		
		// After the third shot the shield returns about a second later and never drops again.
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

		// Draw thrusters on the left
		left = (int)position.x - thrusterWidth / 2 - imageWidth / 2 + 6;
		top = (int)position.y - thrusterHeight / 2 - imageHeight / 2 + 8;
		right = (int)position.x + thrusterWidth / 2 - imageWidth / 2 + 6;
		bottom = (int)position.y + thrusterHeight / 2 - imageHeight / 2 + 8;
		
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(c);

		// and right
		left = (int)position.x - thrusterWidth / 2 + imageWidth / 2 - 6;
		top = (int)position.y - thrusterHeight / 2 - imageHeight / 2 + 8;
		right = (int)position.x + thrusterWidth / 2 + imageWidth / 2 - 6;
		bottom = (int)position.y + thrusterHeight / 2 - imageHeight / 2 + 8;
		
		// Both thrusters share one Drawable, so its bounds must be set right before each draw.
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
	
	private void AI(double gameTime)
	{
		// Move downwards to 1/8 of screen
		if (position.y < (windowHeight / 8))
		{ 
			// This uses integer division: with a height of 800 it stops once y reaches 100. The
			// last step may pass that slightly.
			position.y += (speed * gameTime);
		}		
		
		// See if shots remaining, otherwise move away from the player
		if (shots < TOTAL_SHOTS)
		{
			// Sidestep to line up with player's x position
	
			if (position.x < currentLevel.player.getPosition().x)
			{
				// Snap to the player's x instead of stepping past it, so the tank settles on the
				// target. With x 100, player 103 and a step of 5, x becomes 103.
				if ((position.x + (sidestep * gameTime)) < (currentLevel.player.getPosition().x))
				{
					position.x += (sidestep * gameTime);
				}
				else
				{
					position.x = currentLevel.player.getPosition().x;
				}
			}
			else
			{
				if ((position.x - (sidestep * gameTime)) > (currentLevel.player.getPosition().x))
				{
					position.x -= (sidestep * gameTime);
				}
				else
				{
					position.x = currentLevel.player.getPosition().x;
				}
			}
		}
		else // Move off the nearer side of the screen at speed of sidestep
		{
			// Exactly at half width it goes left. Crossing the edge sets life to 0 below.
			if (position.x > windowWidth / 2) { position.x += (sidestep * gameTime); }
			else { position.x -= (sidestep * gameTime); }
		}
		
		// Kill enemy if goes offscreen
		if (position.x > windowWidth)
		{ life = 0; }
		if (position.x < 0)
		{ life = 0; }
		if (position.y > windowHeight)
		{ life = 0; }
		if (position.y < 0)
		{ life = 0; }
	}
	
	public void shoot()
	{
		// Bullets are used in reverse: the first shot takes bullet3, then bullet2, then bullet1.
		// Update stops calling shoot at three shots, so each bullet is added once.
		if (shots == 2)
		{
			// Run through set
			bullet1.setPosition(position.x, position.y);
			
			// Add bullets
			currentLevel.enemyBullets.add(bullet1);
			
			// And draw
			currentLevel.AddSceneObject(bullet1);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			shots++;
		}
		else
		if (shots == 1)
		{
			// Run through set
			bullet2.setPosition(position.x, position.y);
	
			// Add bullets
			currentLevel.enemyBullets.add(bullet2);
			
			// And draw
			currentLevel.AddSceneObject(bullet2);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			shots++;
		}
		else
		{
			// Run through set
			bullet3.setPosition(position.x, position.y);
	
			// Add bullets
			currentLevel.enemyBullets.add(bullet3);
			
			// And draw
			currentLevel.AddSceneObject(bullet3);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			shots++;
		}
	}
	
	@Override 
	public void collide(float damageTaken)
	{
		// A hit while shielded changes nothing, not even the shockwave. Draw shows the shockwave
		// while hitTimer is above 0.
		if (!shielded)
		{
			life -= damageTaken;
			hitTimer = 0.2f;
		}
	}
}
