/*
 * A projectile that travels left, right or straight up at 240 px/s depending on `path`, and cycles
 * a three-frame animation. Its collision circle of radius 30 follows its position every update.
 * Life is set to 0 as soon as the position leaves the window on any side.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class TeslaBullet extends Projectile{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both defaults are overwritten by whichever constructor branch runs.
	 */
	private float speedY = 240;
	private float speedX = 240;
	
	private Drawable[] sprite;
	
	private int spriteCount;
	private float spriteTimer;
	
	private int windowHeight;
	private int windowWidth;
	
	private int imageWidth = 12, imageHeight = 12;
	
	public TeslaBullet(int windowHeight, int windowWidth, Context context, Vector2f location,  float damage, String path)
	{
		this.damage = damage;
		cCircle = new CollisionCircle();
		cCircle.setPosition(location);
		cCircle.SetActive(true);
		life = 1f;
		// The caller's vector is assigned, not copied, so Update moves that same object.
		position = location;
		ttl = 10f;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		// Each branch loads three frames and sets the direction and box: horizontal shots are 29
		// by 9 and upward shots are 9 by 29.
		sprite = new Drawable[3];
		if(path == "left")
		{	
			sprite[0] = context.getResources().getDrawable(R.drawable.trishot1_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.trishot1_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.trishot1_003);
			speedX = -240;
			speedY = 0;
			imageHeight = 9;
			imageWidth = 29;
		}
		else if(path == "right")
			{//right
			sprite[0] = context.getResources().getDrawable(R.drawable.trishot3_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.trishot3_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.trishot3_003);
			speedX = 240;
			speedY = 0;
			imageHeight = 9;
			imageWidth = 29;
		}
		else
		{//straight up
			sprite[0] = context.getResources().getDrawable(R.drawable.trishot2_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.trishot2_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.trishot2_003);
			speedX = 0;
			speedY = 240;
			imageHeight = 29;
			imageWidth = 9;
		}
		
		
		cCircle.SetRadius(30);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		isActive = true;
		isVisible = true;
	}
	
	@Override
	public void Update(double deltaTime)
	{
		position.x += speedX * deltaTime;
		// y is subtracted, so a positive `speedY` moves the shot up the screen.
		position.y -= speedY * deltaTime;
		
		cCircle.setPosition(position);
		
		spriteTimer += deltaTime;
		if(spriteTimer > fps)
		{
			// Advances one frame per whole `fps` period in the timer and discards the remainder. A
			// timer of 2.5 periods goes to 1.5 and 0.5 (two frames), then to -0.5 and stops before
			// the reset.
			while(spriteTimer > 0)
			{
				spriteTimer -= fps;
				if(spriteTimer >= 0)
					spriteCount++;
			}
			spriteCount %= sprite.length;
			spriteTimer = 0;
		}
		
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
	
	@Override
	public void Draw(Canvas c)
	{	
		// Halves use integer division, so a 29-wide sprite is drawn 28 wide.
		int left = (int)position.x - (imageWidth/2);
		int top = (int)position.y - (imageHeight/2);
		int right = (int)position.x + (imageWidth/2);
		int bottom = (int)position.y + (imageHeight/2);
		
		sprite[spriteCount].setBounds(left, top, right, bottom);
		
		sprite[spriteCount].draw(c);
		
		super.Draw(c);
	}

	
}
