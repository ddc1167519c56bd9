/*
 * Drives the tail segment of a falling enemy chain. It moves straight down at a fixed speed,
 * cycles a three-frame thruster flame behind its body, and has its life set to zero once it passes
 * the bottom or either side of the window. Update moves it first, then puts the collision circle
 * at the new position, then steps the flame before calling Enemy.Update.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class MetalSpineButt extends Enemy{
	private static final long serialVersionUID = 1L;
	
	private float speed;
	
	private Drawable sprite;
	private int thrusterWidth = 20;
	private int thrusterHeight = 20;	


	private Drawable[] thrusterSprites;	
	private int spriteCount;
	private double spriteTimer;
	
	private final int imageWidth = 30;
	private final int imageHeight = 28;
	
	private int windowHeight;
	private int windowWidth;
	
	public MetalSpineButt(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, int totalLinks)
	{
		enemyID = "MetalSpineButt";
		life = 3;
		
		this.speed = speed;
		// placed above the head offset and the whole chain of links
		this.position = new Vector2f(position.x, position.y - 18 - MetalSpineLink.imageHeight*totalLinks);
		
		
		points = 50;
			
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		sprite = context.getResources().getDrawable(R.drawable.metalspinebutt_001);
		
		thrusterSprites = new Drawable[3];
		thrusterSprites[0] = context.getResources().getDrawable(R.drawable.metalflame_001);
		thrusterSprites[1] = context.getResources().getDrawable(R.drawable.metalflame_002);
		thrusterSprites[2] = context.getResources().getDrawable(R.drawable.metalflame_003);
		spriteCount = 0;
		spriteTimer = 0.0;
				
		cCircle = new CollisionCircle();
		cCircle.SetActive(false);
		
		isActive = true;
		isVisible = true;
	}
	
	public void Update(double deltaTime)
	{
		AI(deltaTime);
		
		cCircle.setPosition(position);


		
		spriteTimer += deltaTime;
		
		// This counts how many whole fps intervals fit in the elapsed time. If fps were 0.1 and
		// spriteTimer 0.25, the loop counts 0.15 and 0.05 but not -0.05, so the flame advances two
		// frames and the remainder is dropped.
		if(spriteTimer > fps)
		{
			while(spriteTimer > 0)
			{
				spriteTimer -= fps;
				if(spriteTimer >= 0){spriteCount++;}
			}
			spriteCount %= thrusterSprites.length;
			spriteTimer = 0.0;
		
		}
		super.Update(deltaTime);
	}
	
	public void Draw(Canvas c)
	{
		
		int left = (int) position.x - thrusterWidth/2;
		// The 20x20 flame is centred 14 px above the position, which is the top edge of the 28 px
		// body. It spans y-24 to y-4, and the body drawn next covers its lower part.
		int top = (int) position.y - thrusterHeight/2 - 14;
		int right = (int) position.x + thrusterWidth/2;
		int bottom = (int) position.y + thrusterHeight/2 - 14;
		thrusterSprites[spriteCount].setBounds(left,top,right,bottom);
		thrusterSprites[spriteCount].draw(c);
		
		left = (int) position.x - 15;
		top = (int) position.y - 14;
		right = (int) position.x + 15;
		bottom = (int) position.y + 14;
		sprite.setBounds(left,top,right,bottom);
		sprite.draw(c);
		
		super.Draw(c);
	}
	
	private void AI(double deltaTime)
	{
		position.y += speed*deltaTime;

		
		if(position.x > windowWidth) life = 0;
		if(position.x < 0) life = 0;
		// There is no check for y below zero, so the tail can start above the screen, where the
		// constructor places it, without being killed.
		if(position.y > windowHeight) life = 0;
	}
	
	public void collide(float damage)
	{
	}
}
