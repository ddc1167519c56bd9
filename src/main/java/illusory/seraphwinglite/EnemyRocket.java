/*
 * A projectile that moves at a constant velocity, drawing a body sprite plus a looping three-frame
 * thruster flame at its top edge. It dies on leaving the window, on reaching explodeHeight, or on
 * any collision whatever the damage; each path ends with explode setting life to 0. The
 * currentLevel parameter is not stored.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class EnemyRocket extends Projectile
{
	private static final long serialVersionUID = 1L;
	private int imageWidth = 32;
	private int imageHeight = 32;
	private Drawable sprite;	
	
	private int thrusterWidth = 10;
	private int thrusterHeight = 6;
	private Drawable[] thrusterSprites;
	
	/**
	 * Sizes the thruster frame array and is the modulus that wraps its index.
	 */
	private final int rocketNumber;
	
	private int spriteCount;
	private double spriteTimer;
	private Vector2f speed;
	private int windowHeight;
	private int windowWidth;
	private float explodeHeight;
	
	public EnemyRocket(int windowHeight, int windowWidth, Context context, Level currentLevel, Vector2f position, Vector2f speed, float damage, float explodeHeight)
	{
		this.damage = damage;
		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		life = 1;
		this.position = position;
		this.speed = speed;
		this.explodeHeight = explodeHeight;
		
		ttl = 10.0f; 
		
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		rocketNumber = 3;
		
		sprite = context.getResources().getDrawable(R.drawable.enemymissile_001);
		thrusterSprites = new Drawable[rocketNumber];
		thrusterSprites[0] = context.getResources().getDrawable(R.drawable.enemymissilethrust_001);
		thrusterSprites[1] = context.getResources().getDrawable(R.drawable.enemymissilethrust_002);
		thrusterSprites[2] = context.getResources().getDrawable(R.drawable.enemymissilethrust_003);

		spriteCount = 0;
		spriteTimer = 0.0;
		
		isActive = true;
		isVisible = true;
	}
	
	public void Update(double deltaTime)
	{
		position.x += speed.x * deltaTime;
		position.y += speed.y * deltaTime;
		
		cCircle.setPosition(this.position);
		
		// Crossing any edge sets life to 0; the check after it also treats a y at or past
		// explodeHeight as a blast point (Canvas y grows downward).
		if (position.x > windowWidth)
			life = 0;
		if (position.x < 0)
			life = 0;
		if (position.y > windowHeight)
			life = 0;
		if (position.y < 0)
			life = 0;
		
		// Explode
		if (position.y >= explodeHeight || life <= 0)
			explode();
		
		spriteTimer += deltaTime;
		if (spriteTimer > fps)
		{
			while (spriteTimer > 0.0)
			{
				spriteTimer -= fps;
				if (spriteTimer >= 0.0)
					spriteCount++;
			}
			// Wraps over the three thruster frames.
			spriteCount %= rocketNumber; // Loop the animation
			spriteTimer = 0;
		}
		
		super.Update(deltaTime);
	}

	public void Draw(Canvas c)
	{
		int left = (int) position.x - imageWidth / 2;
		int top = (int) position.y - imageHeight / 2;	
		int right = (int) position.x + imageWidth / 2;
		int bottom = (int) position.y + imageHeight / 2;
		
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);
		
		// The flame sits at the body's top edge: with a 32 px body and a 6 px flame it spans y-17
		// to y-11 and is 10 px wide.
		left = (int) position.x - thrusterWidth / 2;
		top = (int) position.y - thrusterHeight / 2 - imageHeight / 2 + 2;	
		right = (int) position.x + thrusterWidth / 2;
		bottom = (int) position.y + thrusterHeight / 2 - imageHeight / 2 + 2;
		
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(c);
		
		super.Draw(c);
	}
	
	/**
	 * Any hit destroys the rocket; the damage value is ignored.
	 */
	public void collide(float damage)
	{
		explode();
	}
	
	public void explode()
	{
		life = 0;
	}
}
