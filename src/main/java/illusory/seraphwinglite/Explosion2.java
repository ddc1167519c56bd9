/*
 * Plays a one-shot 58-pixel explosion animation of seven frames, centred on a fixed point. It is
 * built as an Enemy that is worth no points and whose collision circle is switched off. Update
 * advances the frame index at 30 frames per second, holds the last frame and sets life to 0 once
 * the frames run out. Draw paints whichever frame Update last chose.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class Explosion2 extends Enemy {
	
	private static final long serialVersionUID = 1L;
	
	//Explosion Sprite
	private Drawable[] sprite;
	private int spriteCount;
	private double spriteTimer;
	private int imageWidth = 58;
	private int imageHeight = 58;
	
	/**
	 * Constructor
	 * @param context Context to get the explosion sprites from
	 * @param position Position of the explosion
	 */
	public Explosion2(Context context, Vector2f position)
	{
		enemyID = "Effect";
		life = 1;
		this.position = position;
		points = 0;
		sprite = new Drawable[7];
		sprite[0] = context.getResources().getDrawable(R.drawable.explosion2_001);
		sprite[1] = context.getResources().getDrawable(R.drawable.explosion2_002);
		sprite[2] = context.getResources().getDrawable(R.drawable.explosion2_003);
		sprite[3] = context.getResources().getDrawable(R.drawable.explosion2_004);
		sprite[4] = context.getResources().getDrawable(R.drawable.explosion2_005);
		sprite[5] = context.getResources().getDrawable(R.drawable.explosion2_006);
		sprite[6] = context.getResources().getDrawable(R.drawable.explosion2_007);
		spriteCount = 0;
		spriteTimer = 0;
		// A circle is still created but deactivated, so the explosion carries a collision object
		// without taking part in collisions.
		cCircle = new CollisionCircle();
		cCircle.SetActive(false);
		isActive = true;
		isVisible = true;
	}
	
	/**
	 * Advances the explosion animation at 30 frames per second
	 * @param deltaTime
	 */
	@Override
	public void Update(double deltaTime) {
		spriteTimer += deltaTime;
		// Frames advance only once more than 1/30 s has built up. The loop then counts whole
		// periods: 0.07 s leaves 0.0367 and 0.0033 (two increments) before going negative. The
		// leftover fraction is dropped when the timer is reset to zero.
		if (spriteTimer > (1.0f/30))
		{
			while (spriteTimer > 0)
			{
				spriteTimer -= (1.0f/30);
				if (spriteTimer >= 0) spriteCount++;
			}
			// Clamping keeps Draw from indexing past the array, so the explosion stays on its last
			// frame while its life is 0.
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
		// The box is centred on position: half of 58 is 29, so a point at (100,100) is drawn from
		// 71 to 129 on each axis.
		int left = (int)position.x - imageWidth/2;
		int top = (int)position.y - imageHeight/2;
		int right = (int)position.x + imageWidth/2;
		int bottom = (int)position.y + imageHeight/2;
		sprite[spriteCount].setBounds(left,top,right,bottom);
		sprite[spriteCount].draw(c);
		super.Draw(c);
	}

}
