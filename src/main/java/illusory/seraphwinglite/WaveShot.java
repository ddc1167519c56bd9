/*
 * A projectile that moves straight up at 240 px/s with one 48 by 13 sprite and a collision circle
 * of radius 24 kept on its position. Life is set to 0 once the position leaves the window.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class WaveShot extends Projectile {
	
	private static final long serialVersionUID = 1L;
	
	private float speed = 240;	
	private Drawable sprite;
		
	private int windowHeight;
	private int windowWidth;
	
	private int imageWidth = 48, imageHeight = 13;
	

		public WaveShot(int windowHeight, int windowWidth, Context context, Vector2f location, float damage)
		{
			this.damage = damage;
			cCircle = new CollisionCircle();
			cCircle.SetRadius(imageWidth/2);
			cCircle.setPosition(location);
			cCircle.SetActive(true);
			life = 1f;
			// The caller's vector is assigned, not copied, so Update moves that same object.
			position = location;
			ttl = 10f;
			this.windowHeight = windowHeight;
			this.windowWidth = windowWidth;
			
			sprite = context.getResources().getDrawable(R.drawable.wave_001);
					
			isActive = true;
			isVisible = true;
		}
		
		@Override
		public void Update(double deltaTime)
		{
			// x never changes here, so leaving through the top is the usual end.
			position.y -= speed * deltaTime;	
			cCircle.setPosition(position);
			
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
			// Halves use integer division, so the 13-tall sprite is drawn 12 tall.
			int left = (int)position.x - (imageWidth/2);
			int top = (int)position.y - (imageHeight/2);
			int right = (int)position.x + (imageWidth/2);
			int bottom = (int)position.y + (imageHeight/2);
			
			sprite.setBounds(left, top, right, bottom);
			
			sprite.draw(c);
			
			super.Draw(c);
		}
}
