package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Drops to a quarter of the window, hovers toward the player's x, then boosts straight down.
 */
public class InfernusSeekerWing extends Enemy {
	
	public InfernusSeekerWing(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level)
	{
		this.enemyID = "InfernusSeekerWing";
		this.life = 25;
		this.speed = speed;
		// Boosting runs at twice the approach speed.
		this.boostSpeed = speed * 2;
		this.sidestep = speed;	// Horizontal speed
		this.position = position;	// Position of enemy
		this.points = 350; 			// Points enemy gives player
		this.boosting = false;
		
		// Sprite count
		this.SPRITES = 1;
		
		this.windowHeight = windowHeight;	// Game window height
		this.windowWidth = windowWidth;		// Game window width
		
		// Read every frame while seeking, for the player's current x.
		this.currentLevel = level;
		this.seekTimer = 0; // Timer to start seeking after set time
		
		// Sprite for enemy
		this.seekingSprites = new Drawable[SPRITES];
		this.seekingSprites[0] = context.getResources().getDrawable(R.drawable.seekerdragon_001);
		this.boostingSprites = new Drawable[SPRITES];
		this.boostingSprites[0] = context.getResources().getDrawable(R.drawable.seekerdragon_002);
		this.spriteCount = 0; // Sprite animation count	
		
		this.spriteTimer = 0; 			// Sprite animation timer 
		
		// Sprite for hit shock effect
		this.hitShock = new Drawable[3];
		this.hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		this.hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		this.hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// 59 / 2 - 6 = 23 px, smaller than the 54 px collision radius from 108 / 2.
		this.hitShockRadius = imageHeight / 2 - 6; 	// Radius of hit shock from enemy
		
		this.hitTimer = 0; // Hit shock timer
		
		// Circle for collision detection
		this.cCircle = new CollisionCircle();
		this.cCircle.SetRadius(imageWidth / 2); 	// Half of sprite image width
		this.cCircle.setPosition(this.position);	// Position of enemy
		this.cCircle.SetActive(true);				// Put collision circle active
		
		// Enemy manager parameters
		this.isActive = true; 	// Active
		this.isVisible = true;	// Visible	
	}
	
	/**
	 * sprite is assigned only in Update, so Update must run before the first Draw. Choosing it
	 * after AI shows a boost in the same frame it starts.
	 */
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
			
			// SPRITES is 1, so spriteCount always wraps to 0. It indexes both sprite arrays, which
			// each hold SPRITES entries.
			this.spriteCount %= SPRITES; 	// Cycle through sprite set
			this.hitSprite %= this.hitShock.length; 	// Cycle through sprite set
			this.spriteTimer = 0; // Reset
		}
		
		// Choose appropriate-themed sprite
		if(boosting)
			this.sprite = this.boostingSprites[this.spriteCount];
		else
			this.sprite = this.seekingSprites[this.spriteCount];
		
		super.Update(deltaTime);		
	}
	
	public void Draw(Canvas c)
	{		
		int left = (int) this.position.x - (this.imageWidth / 2);
		int top = (int) this.position.y - (this.imageHeight / 2);
		int right = (int) this.position.x + (this.imageWidth / 2);
		int bottom = (int) this.position.y + (this.imageHeight / 2);
		
		// Draw sprite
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
	private static final float SEEK_DELAY = 2;
	/**
	 * Descends at speed only while above a quarter of the window height (integer division: 800
	 * gives 200). Meanwhile it slides sidestep per unit of deltaTime toward the player's x. It
	 * starts boosting when within one step of that x, or once seekTimer reaches SEEK_DELAY,
	 * whichever comes first. Nothing sets boosting back to false. While boosting above the quarter
	 * line it moves down by speed plus boostSpeed. Leaving any edge, tested at the centre, sets
	 * life to 0. A spawn still above y 0 after its first step is removed at once.
	 */
	private void AI(double deltaTime)
	{
		// Move enemy
		if( this.position.y < (this.windowHeight / 4) )
			this.position.y += (this.speed * deltaTime); // Move enemy down
		
		// Keeps counting while boosting. Past SEEK_DELAY, spriteCount is reset to 0 on every
		// frame.
		this.seekTimer += deltaTime; // Keep track of time to boost
		
		if(this.seekTimer >= SEEK_DELAY)
		{
			this.boosting = true;
			this.spriteCount = 0;
		}
		
		if(!this.boosting)
		{
			// SEEKING
			// Player has not boost yet, therefore still seeking
			if( (this.position.x + (this.sidestep * deltaTime)) 
					< this.currentLevel.player.getPosition().x )
				this.position.x += (this.sidestep * deltaTime); // Move enemy horizontally
			else if ( (this.position.x - (this.sidestep * deltaTime)) 
					> this.currentLevel.player.getPosition().x )
				this.position.x -= (this.sidestep * deltaTime); // Move enemy horizontally
			else // Equal to current player position, boost towards player
				this.boosting = true;
		}
		else
		{
			// BOOSTING
			this.position.y += (this.boostSpeed * deltaTime);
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
	
	// Sprite images size
	private int imageHeight = 59;
	private int imageWidth = 108;
	
	// Window size
	private int windowHeight;
	private int windowWidth;
	
	private float speed; 	// Speed
	private float boostSpeed; 	// Speed when boosted 
	
	// Seek motions
	private boolean boosting;	// Check if boosting towards player
	
	// Drawing information
	private final int SPRITES;
	private int spriteCount; 	// Sprite animation "counter"
	private float sidestep; 	// Horizontal "hover" speed when seeking for boosting
	private float seekTimer; 	// Time to start boosting
	private Drawable sprite;	// Sprite for enemy
	private Drawable[] seekingSprites;
	private Drawable[] boostingSprites;
	private double spriteTimer;	// Timer to increase sprite animation
	
	// Level
	private Level currentLevel;	// Pointer to current level
	
	// SERIALIZE
	private static final long serialVersionUID = 1L;
}
