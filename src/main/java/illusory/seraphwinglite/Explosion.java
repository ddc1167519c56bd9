/*
 * A one-shot visual effect that plays eleven frames at 30 per second, then sets life to 0. It
 * extends Enemy with id "Effect" and 0 points, and its collision circle stays inactive. Update
 * steps the frames and clamps at the end, and Draw centres the current frame on the position.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class Explosion extends Enemy
{
	private static final long serialVersionUID = 1L;
	private int imageWidth = 44;
	private int imageHeight = 44;
	private Drawable[] sprite;
	private double spriteTimer;
	private int spriteCount;

	public Explosion(Context context, Vector2f position)
	{
		enemyID = "Effect";
		life = 1.0f;
		this.position = position;
		points = 0;
		
		sprite = new Drawable[11];
		sprite[0] = context.getResources().getDrawable(R.drawable.explosion_001);
		sprite[1] = context.getResources().getDrawable(R.drawable.explosion_002);
		sprite[2] = context.getResources().getDrawable(R.drawable.explosion_003);
		sprite[3] = context.getResources().getDrawable(R.drawable.explosion_004);
		sprite[4] = context.getResources().getDrawable(R.drawable.explosion_005);
		sprite[5] = context.getResources().getDrawable(R.drawable.explosion_006);
		sprite[6] = context.getResources().getDrawable(R.drawable.explosion_007);
		sprite[7] = context.getResources().getDrawable(R.drawable.explosion_008);
		sprite[8] = context.getResources().getDrawable(R.drawable.explosion_009);
		sprite[9] = context.getResources().getDrawable(R.drawable.explosion_010);
		sprite[10] = context.getResources().getDrawable(R.drawable.explosion_011);
		
		spriteCount = 0;
		spriteTimer = 0.0;
		
		// Effects don't collide
		cCircle = new CollisionCircle();
		// No radius or position is set, since the circle is never enabled here.
		cCircle.SetActive(false);
		
		isActive = true;
		isVisible = true;
	}
	
	public void Update(double deltaTime)
	{
		spriteTimer += deltaTime;
		// Uses the literal 1/30, which equals the fps value Enemy sets.
		if (spriteTimer > (1.0f / 30.0f))
		{
			while (spriteTimer > 0.0)
			{
				spriteTimer -= (1.0f / 30.0f);
				if (spriteTimer >= 0.0)
					spriteCount++;
			}
			// Clamping keeps the index valid for Draw. Life drops to 0 in the same update, so the
			// eleven frames last at least 11/30, about 0.37 s.
			if (spriteCount >= sprite.length)
			{
				spriteCount = sprite.length - 1; // Hold on the last frame
				life = 0; // Animation over, off you go
			}
			spriteTimer = 0;
		}
		
		super.Update(deltaTime);
	}

	public void Draw(Canvas c)
	{
		// 44/2 = 22, so the frame is a 44x44 square centred on the position.
		int left = (int) position.x - imageWidth / 2;
		int top = (int) position.y - imageHeight / 2;	
		int right = (int) position.x + imageWidth / 2;
		int bottom = (int) position.y + imageHeight / 2;
		
		sprite[spriteCount].setBounds(left, top, right, bottom);
		sprite[spriteCount].draw(c);
		
		super.Draw(c);
	}
}
