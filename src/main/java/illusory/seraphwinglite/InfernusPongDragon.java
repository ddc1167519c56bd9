package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Bounces around the window at speedX and speedY. The body is one static image, and only the hit
 * shock animates.
 */
public class InfernusPongDragon extends Enemy {
	
	public InfernusPongDragon(int windowHeight, int windowWidth, Context context, Vector2f position, float speed)
	{
		this.enemyID = "InfernusPongDragon";
		this.life = 8;
		this.speedX = speed; 		// Horizontal speed
		this.speedY = speed;		// Vertical speed
		// The caller's vector is stored as is, so every move changes that same object in place.
		this.position = position;	// Position of enemy
		this.points = 150; 			// Points enemy gives player
		this.windowHeight = windowHeight;	// Game window height
		this.windowWidth = windowWidth;		// Game window width
		this.sprite = context.getResources().getDrawable(R.drawable.pongdragon_001); 	// Sprite for enemy
		
		this.spriteTimer = 0; 			// Sprite animation timer 
		
		// Sprite for hit shock effect
		this.hitShock = new Drawable[3];
		this.hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		this.hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		this.hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// Field initialisers run before this body, so imageWidth is already 52 here. That gives a
		// radius of 26, the same as the collision circle below.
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
		// Movement runs first so the collision circle set next matches this frame's position.
		AI(deltaTime);
		
		this.cCircle.setPosition(this.position);
		
		// Update sprite animation
		this.spriteTimer += deltaTime; // Elapsed time
		// Only whole fps periods count, and the remainder is dropped. At 2.5 periods the loop
		// advances hitSprite twice, then the timer resets to 0. fps must be above zero or the loop
		// never ends.
		if(this.spriteTimer > this.fps)
		{
			while(this.spriteTimer > 0)
			{
				this.spriteTimer -= this.fps; // Minus fps time from elapsed time
				if(this.spriteTimer >= 0)	// Update to next sprite if timer is still 0 or above
					this.hitSprite++;
			}
			
			// Keeps hitSprite in 0..2, the range Draw uses to index hitShock.
			this.hitSprite %= this.hitShock.length; 	// Cycle through sprite set
			this.spriteTimer = 0; // Reset
		}		
		
		super.Update(deltaTime);		
	}
	
	public void Draw(Canvas c)
	{		
		// The box is centred on position. For 52x42 that is 26 either side horizontally and 21
		// vertically. The int cast truncates the fraction.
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
	 * A speed is reversed only while it still points outward. An enemy that overshoots an edge by
	 * one step turns once instead of flipping every frame. Edges are tested at the sprite centre,
	 * and life is never set to 0 here, so it never leaves by itself.
	 */
	private void AI(double deltaTime)
	{
		// Move enemy - Assumes that speeds are must less than fps
		// Fixed FPS would eliminate checking for "delta" time elapsed
		this.position.y += (this.speedY * deltaTime); // Move enemy vertically
		
		this.position.x += (this.speedX * deltaTime); // Move enemy horizontally
		
		if(this.position.x > this.windowWidth && this.speedX > 0)
			this.speedX = -this.speedX;
		if(this.position.x < 0 && this.speedX < 0)
			this.speedX = -this.speedX;
		if(this.position.y > this.windowHeight && this.speedY > 0)
			this.speedY = -this.speedY;
		if(this.position.y < 0 && this.speedY < 0)
			this.speedY = -this.speedY;
	}
	
	// Sprite images size
	private int imageHeight = 42;
	private int imageWidth = 52;
	
	// Window size
	private int windowHeight;
	private int windowWidth;
	
	private float speedX; 	// Horizontal speed
	private float speedY;	// Vertical speed
	private Drawable sprite;	// Sprite for enemy
	
	private double spriteTimer;	// Timer to increase sprite animation
	
	// SERIALIZE
	private static final long serialVersionUID = 1L;
}
