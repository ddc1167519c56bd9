package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * The class MetalBattery, a class related to superclass Enemy.
 * 
 */
public class MetalBattery extends Enemy{
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The image height. */
	private int imageHeight;
	/** The image width. */
	private int imageWidth;
	/** The ammo. */
	private int ammo;
	/** The speed. */
	private float speed;
	/** The moving speed. */
	private float movingSpeed;
	/** The window height. */
	private int windowHeight;
	/** The window width. */
	private int windowWidth;
	/** The firing positon. */
	private int firingPosition;
	/** The current level. */
	private Level currentLevel;
	/** The bullet timer. */
	private float bulletTimer;
	/** The body sprite Drawable sprite. */
	private Drawable sprite;
	/** The thruster sprites Drawable[] thrusterSprites. */
	private Drawable[] thrusterSprites;
	/** The sprite count. */
	private int spriteCount;
	/** The sprite timer. */
	private double spriteTimer;
	/** The thruster width. */
	private int thrusterWidth;
	/** The thruster height. */
	private int thrusterHeight;
	/** The salvo bullet. */
	private EnemyBullet bullet1;
	/** The salvo bullet. */
	private EnemyBullet bullet2;
	/** The salvo bullet. */
	private EnemyBullet bullet3;
	/** The salvo bullet. */
	private EnemyBullet bullet4;
	/** The salvo bullet. */
	private EnemyBullet bullet5;
	/** The salvo bullet. */
	private EnemyBullet bullet6;
	/** The bullet delay. */
	private final static float BULLET_DELAY = 1.2f;
	
	/**
	 * Instantiates a new metal battery.
	 *
	 * @param windowHeight the window height
	 * @param windowWidth the window width
	 * @param context Application context
	 * @param position the position
	 * @param speed the speed
	 * @param level the level
	 */
	public MetalBattery( int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level ){
		imageHeight = 44;
		imageWidth = 38;
		// Three salvos of two bullets each; shoot() uses one unit per salvo.
		ammo = 3;               
		thrusterWidth = 20;
		thrusterHeight = 20;
		
		enemyID = "MetalBattery";
		life = 4;          
		this.speed = speed;
		movingSpeed = speed;
		this.position = position;
		points = 100;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		// The battery stops descending one third of the way down; with a height of 900 that is y =
		// 300.
		firingPosition = windowHeight/3;
		currentLevel = level;
		bulletTimer = 0;
		sprite = context.getResources().getDrawable( R.drawable.metalbattery_001 );
		
		thrusterSprites = new Drawable[3];
		thrusterSprites[0] = context.getResources().getDrawable( R.drawable.metalflame_001 );
		thrusterSprites[1] = context.getResources().getDrawable( R.drawable.metalflame_002 );
		thrusterSprites[2] = context.getResources().getDrawable( R.drawable.metalflame_003 );
		spriteCount = 0;
		spriteTimer = 0;

		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable( R.drawable.ehitshock_001 );
		hitShock[1] = context.getResources().getDrawable( R.drawable.ehitshock_002 );
		hitShock[2] = context.getResources().getDrawable( R.drawable.ehitshock_003 );
		// Half the 44 px body height gives a radius of 22.
		hitShockRadius = imageHeight/2;
		hitTimer = 0; 
		
		cCircle = new CollisionCircle();
		// Half the 38 px body width gives a radius of 19.
		cCircle.SetRadius( imageWidth/2 );
		cCircle.setPosition( this.position );
		cCircle.SetActive( true );
		
		isActive = true;
		isVisible = true;
		
		// Six bullets are built up front, one pair per salvo. shoot() moves each pair to the
		// battery's position, keeping these ±20 offsets.
		bullet1 = new EnemyBullet( windowHeight, windowWidth, context, new Vector2f( position.x+20, position.y ), new Vector2f( 0, 110), 1, "Salvo" );
		bullet2 = new EnemyBullet( windowHeight, windowWidth, context, new Vector2f( position.x-20, position.y ), new Vector2f( 0, 110), 1, "Salvo" );
		bullet3 = new EnemyBullet( windowHeight, windowWidth, context, new Vector2f( position.x+20, position.y ), new Vector2f( 0, 110), 1, "Salvo" );
		bullet4 = new EnemyBullet( windowHeight, windowWidth, context, new Vector2f( position.x-20, position.y ), new Vector2f( 0, 110), 1, "Salvo" );
		bullet5 = new EnemyBullet( windowHeight, windowWidth, context, new Vector2f( position.x+20, position.y ), new Vector2f( 0, 110), 1, "Salvo" );
		bullet6 = new EnemyBullet( windowHeight, windowWidth, context, new Vector2f( position.x-20, position.y ), new Vector2f( 0, 110), 1, "Salvo" );
	}
	
	/* (non-Javadoc)
	 * @see illusory.seraphwinglite.Enemy#Update(double)
	 * Supering update for animation.
	 */
	@Override
	public void Update( double deltaTime )
	{
		AI( deltaTime );
		
		cCircle.setPosition( position );
		
		spriteTimer += deltaTime;
		if( spriteTimer > fps )
		{
			// The hit-shock frame advances in step with the thruster frame.
			while( spriteTimer > 0 ){
				spriteTimer -= fps;
				if( spriteTimer >= 0 ){
					spriteCount++;
					hitSprite++;
				}
			}
			spriteCount %= thrusterSprites.length;
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}
		
		super.Update( deltaTime );
	}
	
	/* (non-Javadoc)
	 * @see illusory.seraphwinglite.Enemy#Draw(android.graphics.Canvas)
	 */
	@Override
	public void Draw( Canvas c )
	{
		int left = (int) position.x - thrusterWidth/2;
		// The thruster is drawn first so the body covers it; it sits 5 px above the centre.
		int top = (int) position.y - thrusterHeight/2 - 5;
		int right = (int) position.x + thrusterWidth/2;
		int bottom = (int) position.y + thrusterHeight/2 - 5;
		thrusterSprites[spriteCount].setBounds( left, top, right, bottom );
		thrusterSprites[spriteCount].draw( c );
		
		left = (int) position.x - imageWidth/2;
		top = (int) position.y - imageHeight/2;
		right = (int) position.x + imageWidth/2;
		bottom = (int) position.y + imageHeight/2;
		sprite.setBounds( left, top, right, bottom );
		sprite.draw( c );  
		if( hitTimer > 0 )
		{
			left = (int) position.x - hitShockRadius;
			top = (int) position.y - hitShockRadius;
			right = (int) position.x + hitShockRadius;
			bottom = (int) position.y + hitShockRadius;
			hitShock[hitSprite].setBounds( left, top, right, bottom );
			hitShock[hitSprite].draw( c );  
		}
		super.Draw( c );
	}
	
	/**
	 * Move metal battery.
	 *
	 * @param deltaTime the delta time
	 */
	private void AI( double deltaTime )
	{
		// The battery descends at speed until it reaches firingPosition, then holds while it has
		// ammo.
		if( position.y < firingPosition )
		{
			position.y += speed*deltaTime;
		}
		else
		{
			//This opens the battery to fire at the player
			if( ammo > 0 )
			{
				if( bulletTimer <= 0 )
				{ 
					// Zeroing speed makes the first frame after the last salvo move 0, because the
					// else branch moves before restoring movingSpeed.
					speed = 0;
					shoot();
					// bulletTimer also drops during the descent, so the first salvo fires on
					// arrival, then at about 1.2 s and 2.4 s.
					bulletTimer = BULLET_DELAY;
				}
			}
			else
			{
				//Once all ammo is expended, the battery will leave the screen
				position.y += speed*deltaTime;
				speed = movingSpeed;
			}
		}
		
		bulletTimer -= deltaTime;
		
		//DEBUG evaluates if metal battery has left screen area, if it has, kill!
		if( position.x > windowWidth )
			life = 0;
		if( position.x < 0 )
			life = 0;
		if( position.y > windowHeight )
			life = 0;
		if( position.y < 0 )
			life = 0;
	}
	
	/**
	 * Fires the next pair of salvo bullets.
	 */
	private void shoot()
	{
		// Each ammo count fires its own pair, so no bullet object is added twice. At ammo 0
		// nothing fires.
		if( ammo == 3 )
		{
			bullet1.setPosition( position.x+20, position.y );
			bullet2.setPosition( position.x-20, position.y );
			currentLevel.enemyBullets.add( bullet1 );
			currentLevel.enemyBullets.add( bullet2 );
			currentLevel.AddSceneObject( bullet1 );
			currentLevel.AddSceneObject( bullet2 );
			// One sound plays per pair.
			currentLevel.soundManager.playSound( currentLevel.ebulletID, 0 );
			ammo--;
		}
		else if( ammo == 2 )
		{
			bullet3.setPosition( position.x+20, position.y );
			bullet4.setPosition( position.x-20, position.y );
			currentLevel.enemyBullets.add( bullet3 );
			currentLevel.enemyBullets.add( bullet4 );
			currentLevel.AddSceneObject( bullet3 );
			currentLevel.AddSceneObject( bullet4 );
			currentLevel.soundManager.playSound( currentLevel.ebulletID, 0 );
			ammo--;
		}
		else if( ammo == 1 )
		{
			bullet5.setPosition( position.x+20, position.y );
			bullet6.setPosition( position.x-20, position.y );
			currentLevel.enemyBullets.add( bullet5 );
			currentLevel.enemyBullets.add( bullet6 );
			currentLevel.AddSceneObject( bullet5 );
			currentLevel.AddSceneObject( bullet6 );
			currentLevel.soundManager.playSound( currentLevel.ebulletID, 0 );
			ammo--;
		}
	}
}
