package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Moves only along y. A negative speed moves it up, a positive one down.
 */
public class InfernusTank extends Enemy {
	
	public InfernusTank(int windowHeight, int windowWidth, Context context, Vector2f position, float speed)
	{
		this.enemyID = "InfernusTank";
		this.life = 6;
		this.speed = speed;			// Vertical speed
		this.position = position;	// Position of enemy
		this.points = 250; 			// Points enemy gives player
		this.windowHeight = windowHeight;	// Game window height
		this.windowWidth = windowWidth;		// Game window width
		this.sprite = context.getResources().getDrawable(R.drawable.invadertank_001); 	// Sprite for  enemy
		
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
		// imageWidth is 54 from its initialiser, giving radius 27 for both the hit shock and the
		// collision circle.
		this.hitShockRadius = imageWidth / 2; 	// Radius of hit shock from enemy
		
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
	
	public void Update(double deltaTime)
	{
		AI(deltaTime);
		
		this.cCircle.setPosition(this.position);
		
		// Update sprite animation
		this.spriteTimer += deltaTime; // Elapsed time
		// Each whole fps period advances both counters once. The thruster cycles through 6 frames
		// and the hit shock through 3, each wrapped below. fps must be above zero for the loop to
		// end.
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
		// The thruster is drawn first so the ship covers it. Its 16x20 box is centred 16 px above
		// position: x-8..x+8, y-26..y-6.
		int top = (int) this.position.y - (this.thrusterHeight / 2) - 16;
		int right = (int) this.position.x + (this.thrusterWidth / 2);
		int bottom = (int) this.position.y + (this.thrusterHeight / 2) - 16;
				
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
	 * x never changes, so the x checks only remove an enemy spawned outside the width. Leaving any
	 * edge, tested at the centre, sets life to 0.
	 */
	private void AI(double deltaTime)
	{
		// Move enemy - Assumes that speeds are must less than fps
		// Fixed FPS would eliminate checking for "delta" time elapsed
		this.position.y += (this.speed * deltaTime); // Move enemy vertically
		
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
	private int imageHeight = 40;
	private int imageWidth = 54;
	private int thrusterHeight = 20;
	private int thrusterWidth = 16;
	
	private float speed; 	// Vertical speed
	
	// Window size
	private int windowHeight;
	private int windowWidth;
	
	// Drawing information
	private Drawable sprite;	// Sprite for enemy
	private Drawable[] thrusterSprite;
	private int spriteCount; 	// Sprite animation "counter"
	private double spriteTimer;	// Timer to increase sprite animation
	
	// SERIALIZE
	private static final long serialVersionUID = 1L;
}
