/*
 * Moves a basic enemy straight down the window at a constant speed, without firing, until the
 * bounds check sets its life to 0. Update runs AI, syncs the collision circle with the new
 * position, advances the six-frame thruster animation and the hit-shock frame, then calls the
 * Enemy base Update. Draw paints the thruster behind the body and overlays the hit shock while
 * hitTimer is positive.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class InfernusInvader extends Enemy{
	private Drawable sprite;
	private Drawable[] thrusterSprite;
	private int spriteCount;
	private double spriteTimer;
	private float speed;
	private int windowHeight;
	private int windowWidth;
	private final int thrusterWidth = 16;
	private final int thrusterHeight = 20;
	private int imageWidth = 30;
	private int imageHeight = 21;


  private static final long serialVersionUID = 1L;

	public InfernusInvader(int windowHeight, int windowWidth, Context context, Vector2f position, float speed){
		enemyID = "InfernusInvader";
		life = 4;
		this.speed = speed;
		this.position = position;
		points = 50;
		//Set windowHeight
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;

		//Set sprite
		sprite = context.getResources().getDrawable(R.drawable.invader_001);
		// Six thruster frames, and Update wraps spriteCount by this length.
		thrusterSprite = new Drawable[6];
		thrusterSprite[0] = context.getResources().getDrawable(R.drawable.infernusthruster_001);
		thrusterSprite[1] = context.getResources().getDrawable(R.drawable.infernusthruster_002);
		thrusterSprite[2] = context.getResources().getDrawable(R.drawable.infernusthruster_003);
		thrusterSprite[3] = context.getResources().getDrawable(R.drawable.infernusthruster_004);
		thrusterSprite[4] = context.getResources().getDrawable(R.drawable.infernusthruster_005);
		thrusterSprite[5] = context.getResources().getDrawable(R.drawable.infernusthruster_006);
		spriteCount = 0;
		spriteTimer = 0;

		// Set hitShock and hitShock timer
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// Both the shock radius and the collision radius are 15, half the 30-pixel width.
		hitShockRadius = imageWidth/2;
		hitTimer = 0;

		// Create collision circle
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		this.isActive = true;
		this.isVisible = true;

	}

	@Override
	public void Update(double deltaTime){
		AI(deltaTime);

		cCircle.setPosition(this.position);


		spriteTimer += deltaTime;
		// The threshold here is one fps. Once it is passed, the loop counts whole fps steps, so
		// 2.5 times fps gives two frame steps and the leftover is dropped.
		if(spriteTimer > (fps))
		{
			while(spriteTimer > 0)
			{
				spriteTimer -= fps;
				if(spriteTimer >= 0)
				{
					spriteCount++;
					//particle effect counter
					hitSprite++;
				}
			}
			spriteCount %= thrusterSprite.length;
		//particle effect sprite count looped to reset at last sprite
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}



		super.Update(deltaTime);
	}

	@Override
	public void Draw(Canvas c)
	{
		int left = ((int)position.x) - (thrusterWidth/2);
		// The thruster box is shifted 10 pixels up from centre, so at y 100 it spans 80 to 100.
		int top = ((int)position.y) - (thrusterHeight/2) - 10;
		int right = ((int)position.x) + (thrusterWidth/2);
		int bottom = ((int)position.y) + (thrusterHeight/2) - 10;

		thrusterSprite[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprite[spriteCount].draw(c);

		// The body is drawn second so it covers the thruster where they overlap.
		left = ((int)position.x) - (imageWidth/2);
		top = ((int)position.y) - (imageHeight/2);
		right = ((int)position.x) + (imageWidth/2);
		bottom = ((int)position.y) + (imageHeight/2);

		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);

		if(hitTimer > 0)
		{
			//hit shock effect while recently hit
			left = ((int)position.x) - (hitShockRadius);
			top = ((int)position.y) - (hitShockRadius);
			right = ((int)position.x) + (hitShockRadius);
			bottom = ((int)position.y) + (hitShockRadius);
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}

		super.Draw(c);
	}

	/**
	 * Position is changed in place on the Vector2f passed to the constructor, so the caller's
	 * object moves too.
	 */
	private void AI(double deltaTime){

		//Move down the window
		this.position.y += (speed * deltaTime);

		//Check bounds
		if (this.position.x > windowWidth)
		{
			// Leaving the window on any side sets life to 0, and since the invader only moves
			// down, the bottom edge is where it leaves.
			life = 0;
		}
		if (this.position.x < 0)
		{
			life = 0;
		}
		if (this.position.y > windowHeight)
		{
			life = 0;
		}
		if (this.position.y < 0)
		{
			life = 0;
		}
	}

}
