package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class Laser extends Projectile {

	/**
	 * speed is 180 from its initialiser. A deltaTime of 0.5 moves the laser 90 px up.
	 */
	public Laser(int windowHeight, int windowWidth, Context context, Vector2f position, float damage)
	{		
		this.damage = damage; 	// Bullet damage
		
		// Collision circle for collision detection
		this.cCircle = new CollisionCircle();
		this.cCircle.SetRadius(imageWidth / 2); 	// Half of sprite image width
		// This uses the parameter before this.position is assigned. Both refer to the same vector.
		this.cCircle.setPosition(position);	// Position of bullet
		this.cCircle.SetActive(true);			// Put collision circle active
		
		this.life = 1; 				// Remove from pool dispenser
		this.position = position; 	// Position to spawn bullet
		this.ttl = 10;				// Time to live before removing from level
		
		this.windowHeight = windowHeight; 	// Game window height
		this.windowWidth = windowWidth; 	// Game window width
		
		this.sprite = context.getResources().getDrawable(R.drawable.laser_002);
		
		// Turn bullet visible and active
		this.isActive = true; 	// Active
		this.isVisible = true;	// Visible
	}
	
	/**
	 * The laser only moves up, so it normally ends at the top edge (y < 0). The other checks only
	 * catch a spawn outside the window. Setting life to 0 takes it out of service.
	 */
	public void Update(double deltaTime)
	{
		// Move projectile
		this.position.y -= (this.speed * deltaTime); // Move upwards
		
		this.cCircle.setPosition(this.position);
		
		// Put projectile out of service when reach screen boundaries
		if(this.position.x > this.windowWidth)
			life = 0;
		if(this.position.x < 0)
			life = 0;
		if(this.position.y > this.windowHeight)
			life = 0;
		if(this.position.y < 0)
			life = 0;
		
		super.Update(deltaTime);
	}
	
	public void Draw(Canvas c)
	{
		int left = (int) this.position.x - (this.imageWidth / 2);
		int top = (int) this.position.y - (this.imageHeight / 2);
		int right = (int) this.position.x + (this.imageWidth / 2);
		int bottom = (int) this.position.y + (this.imageHeight / 2);
		
		this.sprite.setBounds(left, top, right, bottom);
		this.sprite.draw(c);
		
		super.Draw(c);
	}
	
	// Sprite image size
	private int imageWidth = 24; 	
	private int imageHeight = 24;
	
	// Size of window
	private int windowHeight;
	private int windowWidth;	
	
	// Projectile speed
	private float speed = 180f;
	
	// Sprite
	private Drawable sprite;	
	
	// SERIALIZE
	private static final long serialVersionUID = 1L;
}
