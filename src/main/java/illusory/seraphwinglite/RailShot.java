/*
 * A projectile that climbs the window at a fixed speed, keeps its collision circle on its
 * position, and cycles a one-frame sprite. Its life is set to 0 once its position leaves the
 * window, and the base class Update runs after these steps.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class RailShot extends Projectile
{
	private static final long serialVersionUID = 1L;

	// Sprite Animation
	private Drawable sprite[];
	private float spriteTimer;
	private int spriteCount;
	
	private float speed;
	
	private int windowHeight;
	private int windowWidth;
	private int imageHeight;
	private int imageWidth;

	public RailShot( int height, int width, Context context, Vector2f spawnPos, float dmg )
	{
		speed = 240;
		
		imageWidth = 10;
		imageHeight = 48;
		
		damage = dmg;
		
		cCircle = new CollisionCircle();
		// Half the 48-unit sprite height gives a radius of 24, so the circle is as tall as the
		// sprite but much wider than its 10 units.
		cCircle.SetRadius( imageHeight / 2 );
		cCircle.setPosition( spawnPos );
		cCircle.SetActive( true );
		
		life = 1;
		position = spawnPos;
		ttl = 10;

		windowHeight = height;
		windowWidth = width;
		
		sprite = new Drawable[1];
		sprite[0] = context.getResources().getDrawable( R.drawable.railgunshot );
		
		spriteCount = 0;
		spriteTimer = 0;
		
		isActive = true;
		isVisible = true;
	}
	
	public void Update( double gameTime ) 
	{
		// Subtracting moves the shot up the canvas; at 240 per unit of gameTime, a step of 0.05
		// moves it 12.
		position.y -= speed * gameTime;
		cCircle.setPosition( position );
		
		spriteTimer += gameTime;
		if ( spriteTimer > fps )	
		{
			while ( spriteTimer > 0 ) 
			{
				spriteTimer -= fps;
				if ( spriteTimer >= 0 ) spriteCount++;
			}
			// With one frame the modulo always leaves spriteCount at 0, and the reset below drops
			// any leftover time.
			spriteCount %= sprite.length;
			spriteTimer = 0;
		}

		if ( position.x > windowWidth ) life = 0;
		if ( position.x < 0 ) life = 0;
		if ( position.y > windowHeight ) life = 0;
		if ( position.y < 0 ) life = 0;
		
		super.Update( gameTime );
	}
	
	public void Draw( Canvas c) 
	{
		int left = (int) position.x - (imageWidth / 2);
		int top = (int) position.y - (imageHeight / 2);
		int right = (int) position.x + (imageWidth / 2);
		int bottom = (int) position.y + (imageHeight / 2);
		
		sprite[spriteCount].setBounds( left, top, right, bottom );
		sprite[spriteCount].draw( c );
		
		super.Draw( c );
	}
}
