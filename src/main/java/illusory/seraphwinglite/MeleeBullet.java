package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * The class MeleeBullet, a Projectile object spawned by the class Seraph
 */
public class MeleeBullet extends Projectile
{
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The melee shot sprite array Drawable[]. */
	private Drawable[] sprite;
	/** The sprite counter to edit animation sequence. */
	private int spriteCount;
	/** The sprite's time counter. */
	private float spriteTimer;
	/** The sprite's Width int. */
	private int imageWidth;
	/** The sprite's Height int. */
	private int imageHeight;
	
	/**
	 * Instantiates a new MeleeBullet.
	 *
	 * @param windowHeight the height of the level background
	 * @param windowWidth the width of the level background
	 * @param context Application context
	 * @param position Vector2f position
	 * @param dmg float damage
	 */
	public MeleeBullet( int windowHeight, int windowWidth, Context context, Vector2f position, float dmg )
	{
		spriteCount = 0;
		spriteTimer = 0;
		imageWidth = 70;
		imageHeight = 70;      
		damage = dmg;
		cCircle = new CollisionCircle();
		// Half the 70 px sprite, so the radius is 35.
		cCircle.SetRadius( imageWidth/2 );
		cCircle.setPosition( position );
		cCircle.SetActive( true );
		life = 1f;
		this.position = position;
		ttl = 10f; //Each bullet will time out after 10 seconds             
		
		//Load in melee shot sprites(player melee attack has four sprites)
		sprite = new Drawable[4];
		sprite[0] = context.getResources().getDrawable( R.drawable.meleeshot_001 );
		sprite[1] = context.getResources().getDrawable( R.drawable.meleeshot_002 );
		sprite[2] = context.getResources().getDrawable( R.drawable.meleeshot_003 );
		sprite[3] = context.getResources().getDrawable( R.drawable.meleeshot_004 );
		isActive = true;      
		isVisible = true;
	}
	
	/* (non-Javadoc)
	 * @see illusory.seraphwinglite.Projectile#Update(double)
	 * Extends update to animate melee bullet sprite.
	 */
	@Override
	public void Update( double deltaTime )
	{
		//Keep the collision circle on the bullet 
		cCircle.setPosition( position );
		
		//Increase the animtion counter, and cause the object to animate if conditon satisfied.
		spriteTimer += deltaTime;
		// Advances one frame for each whole fps interval elapsed. If fps were 0.1 and the timer
		// 0.25, the loop steps twice and the 0.05 left over is discarded.
		if( spriteTimer > fps )
		{
			while( spriteTimer > 0 ){
				spriteTimer -= fps;
				if( spriteTimer >= 0 )
					spriteCount++; }
			// Wraps across the four melee frames.
			spriteCount %= sprite.length;
			spriteTimer = 0;
		}
		super.Update( deltaTime );
	}
	
	/* (non-Javadoc)
	 * @see illusory.seraphwinglite.Projectile#Draw(android.graphics.Canvas)
	 *  Overriden from Scene Object to draw animated sprite.
	 */
	@Override
	public void Draw( Canvas c )
	{
		//Determine bounds of object depending on object's position, and show active frame of object.		
		int left = (int) position.x - imageWidth/2;
		int top = (int) position.y - imageHeight/2;
		int right = (int) position.x + imageWidth/2;
		int bottom = (int) position.y + imageHeight/2;
		sprite[spriteCount].setBounds( left, top, right, bottom );
		sprite[spriteCount].draw( c );		
		super.Draw( c );
	}
	
	/* (non-Javadoc)
	 * @see illusory.seraphwinglite.Projectile#collide(float)
	 */
	@Override
	public void collide( float d )
	{
		
	}
	
	/* (non-Javadoc)
	 * @see illusory.seraphwinglite.Projectile#setPosition(float, float)
	 */
	@Override
	public void setPosition( float x, float y )
	{
		// Writes into the existing position vector rather than replacing it.
		position.x = x;
		position.y = y;
	}
}
