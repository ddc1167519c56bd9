/*
 * Plays a one-shot 44-pixel explosion animation of five frames, centred on a fixed point. It is
 * built as an Enemy that is worth no points and whose collision circle is switched off. Update
 * advances the frame index at 15 frames per second, holds the final frame and sets life to 0 after
 * the last one. Draw paints the frame Update selected.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class ExplosionYellow extends Enemy {
	
	private static final long serialVersionUID = 1L;
	
	//Explosion Sprite
	private Drawable[] sprite;
	private int spriteCount;
	private double spriteTimer;
	private int imageWidth = 44;
	private int imageHeight = 44;
	
	/**
	 * Constructor
	 * @param context Context to get the explosion sprites from
	 * @param position Position of the explosion
	 */
	public ExplosionYellow(Context context, Vector2f position)
	{
		enemyID = "Effect";
		life = 1;
		this.position = position;
		points = 0;
		sprite = new Drawable[5];
		sprite[0] = context.getResources().getDrawable(R.drawable.yellowexplosion_001);
		sprite[1] = context.getResources().getDrawable(R.drawable.yellowexplosion_002);
		sprite[2] = context.getResources().getDrawable(R.drawable.yellowexplosion_003);
		sprite[3] = context.getResources().getDrawable(R.drawable.yellowexplosion_004);
		sprite[4] = context.getResources().getDrawable(R.drawable.yellowexplosion_005);
		spriteCount = 0;
		spriteTimer = 0;
		cCircle = new CollisionCircle();
		cCircle.SetActive(false);
		isActive = true;
		isVisible = true;
	}
	
	/**
	 * Advances the explosion animation at 15 frames per second
	 * @param deltaTime
	 */
	@Override
	public void Update(double deltaTime) {
		spriteTimer += deltaTime;
		// The period is 1/15 s, about 0.0667. A deltaTime of 0.15 leaves 0.0833 and 0.0167 (two
		// increments), then -0.05, which stops the loop. The remainder is discarded by resetting
		// the timer to zero.
		if (spriteTimer > (1.0f/15))
		{
			while (spriteTimer > 0)
			{
				spriteTimer -= (1.0f/15);
				if (spriteTimer >= 0) spriteCount++;
			}
			// Five frames at this rate last about a third of a second before the index is pinned
			// to frame 4 and life drops to 0.
			if (spriteCount >= sprite.length)
			{
				spriteCount = sprite.length - 1;
				life = 0;
			}
			spriteTimer = 0;
		}
		super.Update(deltaTime);
	}
	
	/**
	 * Draws explosion
	 */
	@Override
	public void Draw(Canvas c) {
		// With imageWidth 44 the box extends 22 pixels to each side of position.
		int left = (int)position.x - imageWidth/2;
		int top = (int)position.y - imageHeight/2;
		int right = (int)position.x + imageWidth/2;
		int bottom = (int)position.y + imageHeight/2;
		sprite[spriteCount].setBounds(left,top,right,bottom);
		sprite[spriteCount].draw(c);
		super.Draw(c);
	}

}
