/*
 * A projectile that weaves from side to side while it moves at its vertical speed, cycles through
 * three animation frames and is drawn centred on its position. Update moves it and keeps its
 * collision circle at the new position. It then advances the frame and sets life to 0 once the
 * bullet leaves the window, before deferring to Projectile.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class BoltBullet extends Projectile {
    private static final long serialVersionUID = 1L;
    
    private Drawable[] sprite;
    private int spriteCount;
    private double spriteTimer;
    
    private int windowHeight, windowWidth;
    private Vector2f speed;
    
    private int imageWidth = 16;
    private int imageHeight = 24;
    
	private final int WAVE_AMPLITUDE = 50; //The max displacement of the staggered path of the bullet
	private boolean isLeft = false; //Keeps track of whether the bullet should be moving left or right
	private int offset = 0; //How much to move left or right by
    
    /**
     * The collision radius is half the 16-pixel image width, which is 8. Position and speed keep
     * the caller's Vector2f objects, so later moves and setVelocity write into those objects.
     */
    public BoltBullet(int windowHeight, int windowWidth, Context context, Vector2f position, Vector2f speed, float damage) {
    	this.damage = damage;
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		life = 1;
    	this.position = position;
    	this.speed = speed;
    	ttl = 10;
    	
    	this.windowHeight = windowHeight;
    	this.windowWidth = windowWidth;
    	
    	sprite = new Drawable[3];
    	sprite[0] = context.getResources().getDrawable(R.drawable.boltbullet_001);
    	sprite[1] = context.getResources().getDrawable(R.drawable.boltbullet_002);
    	sprite[2] = context.getResources().getDrawable(R.drawable.boltbullet_003);
    	spriteCount = 0;
    	spriteTimer = 0;
    	
        isActive = true;
        isVisible = true;
    }
    
	public void Update(double deltaTime) {	

		//Staggered bullets
		if (isLeft) {
			// offset swings between about -50 and +50 at speed.x per second, and flips direction
			// once it passes either bound. It is added to x on every frame, so it acts as a
			// sideways velocity rather than a fixed displacement.
			if (offset > -1*WAVE_AMPLITUDE)
				offset -= (speed.x * deltaTime);
			else {
				isLeft = false;
			}
		}
		else {
			if (offset < WAVE_AMPLITUDE)
				offset += (speed.x * deltaTime);
			else {
				isLeft = true;
			}
		}
		position.x += offset;
		
		position.y += (speed.y * deltaTime);
		cCircle.setPosition(position);
		
		spriteTimer += deltaTime;
		if (spriteTimer > fps) {
		    // Counts the whole frame periods that have elapsed. With fps 0.1 and spriteTimer 0.25,
		    // the loop leaves 0.15 and then 0.05, two steps, and then -0.05 with no step; the
		    // remainder is then dropped.
		    while (spriteTimer > 0) {
		        spriteTimer -= fps;
		        if (spriteTimer >= 0)
		            spriteCount++;
		    }
		    spriteCount %= sprite.length;
		    spriteTimer = 0;
		}

		// Crossing any edge of the window ends the bullet.
		if(position.x > windowWidth)
			life = 0;
		if(position.x < 0)
			life = 0;
		if(position.y > windowHeight)
		    life = 0;
		if(position.y < 0)
		    life = 0;
		super.Update(deltaTime);
	}

	public void Draw(Canvas c) {
		int left = (int)position.x - imageWidth/2;
	    int top = (int)position.y - imageHeight/2;
	    int right = (int)position.x + imageWidth/2;
	    int bottom = (int)position.y + imageHeight/2;
		sprite[spriteCount].setBounds(left, top, right, bottom);
		sprite[spriteCount].draw(c);
		super.Draw(c);
	}
	
	public void setVelocity(Vector2f velocity)
	{
		speed.x = velocity.x;
		speed.y = velocity.y;
	}
}
