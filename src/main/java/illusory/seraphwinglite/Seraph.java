/*
 * The player's ship: each Update turns single-frame button flags or a touch target into a
 * velocity, then moves the ship, clamps it inside the window, counts down the fire and hit timers
 * and advances the animation frames. Firing is paced by bulletTimer, and shoot registers each new
 * projectile in the current Level's bullet list and scene, so setCurrentLevel has to be called
 * before the first shot. powerUp swaps the weapon and overlay or adds life, collide applies damage
 * with an invulnerable window, and reset restores life and the spawn point.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;

import illusory.engine.CollisionCircle;
import illusory.engine.SceneObject;
import illusory.engine.SoundManager;
import illusory.engine.Vector2f;

public class Seraph extends SceneObject
{	
	private static final long serialVersionUID = -2762289954878090924L;

	private Level currentLevel;
	
	/**
	 * Time per animation frame, about 0.0333 in gameTime units; Update advances one frame for each
	 * whole multiple of it that has built up.
	 */
	protected float fps = 1 / 30f; // assume 30 frames for sprite animation

	private Vector2f velocity;
	private Context context;
	
	/**
	 * Counts down by gameTime; a shot fires once it drops below zero, and it is then reloaded with
	 * the active weapon's delay.
	 */
	private double bulletTimer;

	// Controllable
	private boolean isUpPressed;
	private boolean isDownPressed;
	private boolean isLeftPressed;
	private boolean isRightPressed;
	private boolean isShootPressed;

	// Physics
	private float speed;
	/**
	 * Used by setVelocity to clamp each axis, and by moveToTouch as the gap beyond which it
	 * switches to a fixed speed of 3000.
	 */
	private final float MAX_VELOCITY = 40;
	
	// For Updating
	private int windowHeight;
	private int windowWidth;

	// Sprite Animation
	private Drawable sprite[];
	private Drawable overlay[];
	private Drawable hitShock[];
	
	private int spriteCount;
	private double spriteTimer;

	// CollisionHandle
	public CollisionCircle cCircle;
	
	// Things to shoot
	public int bulletType;

	private int score;
	private int life;

	// Power handling
	private final float PULSEBLASTER_DELAY = 0.4f;
	private final float WAVESHOT_DELAY = 0.32f;
	private final float LASER_DELAY = 0.2f;
	private final float SPREAD_DELAY = 0.4f;
	private final float TESLA_DELAY = 0.4f;
	private final float RAIL_DELAY = 1.5f;
	private final float PULSEBLASTER_DAMAGE = 2.0f;
	private final float WAVESHOT_DAMAGE = 1.2f;
	private final float LASER_DAMAGE = 1.0f;
	private final float SPREAD_DAMAGE = 0.8f;
	private final float MELEE_DAMAGE = 1.0f;
	private final float TESLA_DAMAGE = 0.9f;
	private final float RAIL_DAMAGE = 5.5f;
	
	private int overlayOffset;
	private int overlayHeight;
	private int overlayWidth;
	private int imageHeight = 28;
	private int imageWidth = 42;
	
	public int totalLives = 3;
	private int health;
	private int lives;
	/**
	 * Upper bound on life for HEALTH pickups; from the starting 3, life can reach 6.
	 */
	private static final int MAX_LIFE = 6;
	
	// Melee
	public MeleeBullet meleeBullet;

	// Hit Handling
	protected int hitSprite = 0;
	protected final float HITSTUN = 0.5f;
	protected float hitTimer = 0f;
	protected int hitShockRadius = 10;
	
	// Vibrate
	private Vibrator vibrator;
	
	// Constructor
	public Seraph( int height, int width, Context context, int playerLives )
	{
		this.windowHeight = height;
		this.windowWidth = width;
		totalLives = playerLives;

		speed = 2.0f;
		// Spawns horizontally centred and 50 above the bottom edge; reset uses the same spot.
		position = new Vector2f( windowWidth / 2, windowHeight - 50 );
		velocity = new Vector2f( );
		
		this.context = context;
		
		bulletTimer = 0;
		bulletType = 0;
		
		health = 3;
		life = health;
		lives = playerLives;
		score = 0;
		
		cCircle = new CollisionCircle();
		// A third of the 28-unit height gives a radius of 9 after integer division, smaller than
		// the drawn sprite.
		cCircle.SetRadius( imageHeight/3 );
		cCircle.setPosition( position );
		cCircle.SetActive( true );
				
		sprite = new Drawable[6];
		sprite[0] = context.getResources().getDrawable( R.drawable.seraph_001 );
		sprite[1] = context.getResources().getDrawable( R.drawable.seraph_002 );
		sprite[2] = context.getResources().getDrawable( R.drawable.seraph_003 );
		sprite[3] = context.getResources().getDrawable( R.drawable.seraph_004 );
		sprite[4] = context.getResources().getDrawable( R.drawable.seraph_005 );
		sprite[5] = context.getResources().getDrawable( R.drawable.seraph_006 );
		
		spriteCount = 0;
		spriteTimer = 0;
		
		// Slots are filled by index, not in order, because Draw uses bulletType directly as the
		// index, so bulletType has to stay within 0 to 6.
		overlay = new Drawable[7];
		overlay[0] = context.getResources().getDrawable( R.drawable.blastershotext );
		overlay[1] = context.getResources().getDrawable( R.drawable.waveshotext );
		overlay[2] = context.getResources().getDrawable( R.drawable.lasershotext );
		overlay[5] = context.getResources().getDrawable( R.drawable.spreadshotext );
		overlay[4] = context.getResources().getDrawable( R.drawable.meleeshotext );
		overlay[3] = context.getResources().getDrawable( R.drawable.trishotext );
		overlay[6] = context.getResources().getDrawable( R.drawable.railgunext );

		overlayWidth = 44;
		overlayHeight = 31;
		overlayOffset = -12;
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable( R.drawable.hitshock_001 );
		hitShock[1] = context.getResources().getDrawable( R.drawable.hitshock_002 );
		hitShock[2] = context.getResources().getDrawable( R.drawable.hitshock_003 );
		
		hitShockRadius = imageHeight / 2;
		hitTimer = 0;
		
		isActive = true;
		isVisible = true;
		
		// Vibrator
		vibrator = (Vibrator)context.getSystemService( Context.VIBRATOR_SERVICE );
	}
	public void Update( double gameTime )
	{
		// Input runs first so the impulse it adds is used by updatePosition in the same frame,
		// which then zeroes the velocity.
		updateInput( );
		updatePosition( gameTime );
		if ( bulletType == PowerUp.MELEE ) meleeBullet.setPosition( position.x, position.y );
		if ( hitTimer > 0 ) hitTimer -= gameTime;
		
		cCircle.setPosition(  position );
	
		// This is decremented after updateInput, so a shot depends on the previous frame's value;
		// starting at 0, the first shot comes on the second Update.
		bulletTimer -= gameTime;

		// Keeps the whole sprite on screen: x stays within 21 to windowWidth - 21 and y within 14
		// to windowHeight - 14, half of the 42 by 28 image.
		if ( position.x > windowWidth - imageWidth / 2 ) 
		{
			position.x = windowWidth - imageWidth / 2;
		}
		else if ( position.x < 0 + imageWidth / 2 )
		{
			position.x = 0 + imageWidth / 2;
		}
		if ( position.y > windowHeight - imageHeight / 2 )
		{
			position.y = windowHeight - imageHeight / 2;
		}
		else if ( position.y < 0 + imageHeight / 2 ) 
		{
			position.y = 0 + imageHeight / 2;
		}
		
		spriteTimer += gameTime;
		if ( spriteTimer > fps )	
		{
			// Counts whole frame periods: with spriteTimer 0.07 and fps 1/30 it leaves 0.0367,
			// then 0.0033, then goes negative, so two frames advance and the reset below drops the
			// remainder.
			while ( spriteTimer > 0) 
			{
				spriteTimer -= fps;
				if ( spriteTimer >= 0 )
				{
					spriteCount++;
					hitSprite++;
				}
			}
			spriteCount %= sprite.length;
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}
		
		super.Update( gameTime );
	}
	
	public void updateInput( )
	{
		// Only one direction applies per call, in the order up, down, left, right, and its flag is
		// cleared, so a held button must set its flag again before every Update.
		if ( isUpPressed )
        {
			// Adds an impulse of speed * 100 = 200, which updatePosition turns into 200 * gameTime
			// of movement before clearing it.
			velocity.y -= (speed * 100);
			isUpPressed = false;
        }
        else if ( isDownPressed )
        {
        	velocity.y += (speed * 100);
        	isDownPressed = false;
        }
        else if ( isLeftPressed )
        {
        	velocity.x -= (speed * 100);
        	isLeftPressed = false;
        }
		else if ( isRightPressed )
        {
        	velocity.x += (speed * 100);
        	isRightPressed = false;
        }
        
        // Fires whenever the timer has run out; isShootPressed is not read here.
        if ( bulletTimer < 0 )
        {
        	shoot( );
        	// Melee and any mode not listed fall back to the 0.4 pulse blaster delay; for melee,
        	// shoot returns without firing.
        	if ( bulletType == PowerUp.PULSE_BLASTER ) bulletTimer = PULSEBLASTER_DELAY;
        	else if ( bulletType == PowerUp.WAVESHOT ) bulletTimer = WAVESHOT_DELAY;
        	else if ( bulletType == PowerUp.LASER ) bulletTimer = LASER_DELAY;
			else if ( bulletType == PowerUp.TESLA ) bulletTimer = TESLA_DELAY;
        	else if ( bulletType == PowerUp.SPREAD ) bulletTimer = SPREAD_DELAY;
        	else if ( bulletType == PowerUp.RAIL ) bulletTimer = RAIL_DELAY;
        	else bulletTimer = PULSEBLASTER_DELAY;
        }
	}
	
	@Override
	public void Draw( Canvas c )
	{	
		// Left, Top, Right, Bottom
		int left = (int) position.x - (imageWidth / 2);
		int top = (int) position.y - (imageHeight / 2);
		int right = (int) position.x + (imageWidth / 2);
		int bottom = (int) position.y + (imageHeight / 2);
		
		// Draw ship
		sprite[spriteCount].setBounds( left, top, right, bottom );
		sprite[spriteCount].draw( c );
		
		// Draw overlay
		left = (int) position.x - (overlayWidth / 2);
		// The overlay is centred on the ship and shifted by overlayOffset; for the pulse blaster,
		// 44 by 31 with offset -12, it spans y - 27 to y + 3.
		top = (int) position.y - (overlayHeight / 2) + overlayOffset;
		right = (int) position.x + (overlayWidth / 2);
		bottom = (int) position.y + (overlayHeight / 2) + overlayOffset;
		overlay[bulletType].setBounds( left, top, right, bottom );
		overlay[bulletType].draw( c );
		
		// If hit
		if ( hitTimer > 0 )
		{
			// A square of side 2 * hitShockRadius, 28, drawn only while the hit or respawn timer
			// runs.
			left = (int) position.x - hitShockRadius;
			top = (int) position.y - hitShockRadius;
			right = (int) position.x + hitShockRadius;
			bottom = (int) position.y + hitShockRadius;
			hitShock[hitSprite].setBounds( left, top, right, bottom );
			hitShock[hitSprite].draw( c );
		}
		
		super.Draw( c );
	}
	
	public void collide( double damage )
	{
		// Hits during the invulnerable window are ignored entirely.
		if ( hitTimer > 0 ) return;
		// life is an int, so the compound assignment truncates: life 3 hit for 0.9 gives 2.1,
		// stored as 2.
		life -= damage;
		hitTimer = HITSTUN;
		// Any exception from the 40 ms vibration, including one from a null vibrator, is swallowed
		// so that a hit still counts.
		try { vibrator.vibrate( 40 ); }
		catch ( Exception e ) {}
	}
	public int updatePosition( double gameTime )
	{
		position.x += (velocity.x) * gameTime;
		position.y += (velocity.y) * gameTime;

		// Velocity is cleared after every step, so values from updateInput, moveToTouch or
		// setVelocity move the ship for one Update only; the return value is always 1.
		velocity.x = 0;
		velocity.y = 0;
		
		return 1;
	}
    public void shoot( )
    {
		// Bullets start 10 above the ship centre, since a smaller y is higher on the canvas.
		Vector2f pos = new Vector2f( position.x, position.y - 10 );
		Projectile bullet;
		if ( bulletType == PowerUp.PULSE_BLASTER )
		{
			bullet = new PulseBlaster( windowHeight, windowWidth, context, pos, PULSEBLASTER_DAMAGE );
			currentLevel.soundManager.playSound( R.raw.laser, 0 );
		}        
		else if ( bulletType == PowerUp.WAVESHOT ) 
		{
			bullet = new WaveShot( windowHeight, windowWidth, context, pos, WAVESHOT_DAMAGE );
			currentLevel.soundManager.playSound( R.raw.laser, 0 );
		}        
		else if ( bulletType == PowerUp.LASER ) 
		{
			bullet = new Laser( windowHeight, windowWidth, context, pos, LASER_DAMAGE );
			currentLevel.soundManager.playSound( R.raw.laser, 0 );
		}
		else if ( bulletType == PowerUp.SPREAD ) 
		{
			bullet = new SpreadShot( windowHeight, windowWidth, context, pos, SPREAD_DAMAGE );
			// Spread fires three shots: the centre one is added after the branches, and the two
			// side ones built with true and false are added here.
			Projectile spreadLeft = new SpreadShot ( windowHeight, windowWidth, context, new Vector2f( position.x, position.y - 10 ), SPREAD_DAMAGE, true );
			Projectile spreadRight = new SpreadShot ( windowHeight, windowWidth, context, new Vector2f( position.x, position.y - 10 ), SPREAD_DAMAGE, false );
			currentLevel.playerBullets.add( spreadLeft );
			currentLevel.AddSceneObject( spreadLeft );
			currentLevel.playerBullets.add( spreadRight );
			currentLevel.AddSceneObject( spreadRight );
			currentLevel.soundManager.playSound( R.raw.laser, 0 );
		}
		else if ( bulletType == PowerUp.MELEE )
		{
			// Handled by the melee bullet that follows the ship
			return;
		}
		else if ( bulletType == PowerUp.TESLA )
		{
			// Tesla also fires three shots: the centre one from the usual spawn point, and the
			// side ones from the ship centre itself, tagged by the strings passed in.
			bullet = new TeslaBullet( windowHeight, windowWidth, context, pos, TESLA_DAMAGE, "center" );
			Projectile teslaLeft = new TeslaBullet ( windowHeight, windowWidth, context, new Vector2f( position.x, position.y ), TESLA_DAMAGE, "left" );
			Projectile teslaRight = new TeslaBullet ( windowHeight, windowWidth, context, new Vector2f( position.x, position.y ), TESLA_DAMAGE, "right" );
			currentLevel.playerBullets.add( teslaLeft );
			currentLevel.AddSceneObject( teslaLeft  );
			currentLevel.playerBullets.add( teslaRight );
			currentLevel.AddSceneObject( teslaRight  );
			currentLevel.soundManager.playSound( R.raw.laser, 0 );
		}
		else if ( bulletType == PowerUp.RAIL )
		{
			bullet = new RailShot( windowHeight, windowWidth, context, pos, RAIL_DAMAGE );
			currentLevel.soundManager.playSound( R.raw.laser, 0 );
		}
		else
		{
			bullet = new PulseBlaster( windowHeight, windowWidth, context, pos, PULSEBLASTER_DAMAGE );
		}
		// Each non-melee shot goes both into playerBullets and into the scene through
		// AddSceneObject.
		currentLevel.playerBullets.add( bullet );
		currentLevel.AddSceneObject( bullet );
    }

	public void setScore( int score )
	{
		this.score = score;
	}
	
	public int getScore( )
	{
		return this.score;
	}
	
	public void setLife( int life )
	{
		this.life = life;
	}
	
	public int getLife( )
	{
		return this.life;
	}
	
	public void setUpPressed( boolean isPressed )
	{
		this.isUpPressed = isPressed;
	}
	
	public boolean isUpPressed( )
	{
		return this.isUpPressed;
	}
	
	public void setDownPressed( boolean isPressed )
	{
		this.isDownPressed = isPressed;
	}
	
	public boolean isDownPressed( )
	{
		return this.isDownPressed;
	}
	
	public void setLeftPressed( boolean isPressed )
	{
		this.isLeftPressed = isPressed;
	}
	
	public boolean isLeftPressed( )
	{
		return this.isLeftPressed;
	}
	
	public void setRightPressed( boolean isPressed )
	{
		this.isRightPressed = isPressed;
	}
	
	public boolean isRightPressed( )
	{
		return this.isRightPressed;
	}
	
	public void setShootPressed( boolean isPressed )
	{
		this.isShootPressed = isPressed;
	}
	
	public boolean isShootPressed( )
	{
		return this.isShootPressed;
	}
	
	public Level getCurrentLevel( )
	{
		return this.currentLevel;
	}
	
	public void setCurrentLevel( Level currentLevel )
	{
		this.currentLevel = currentLevel;
	}
	
	public int getLives( )
	{
		return lives;
	}
	
	public void reset( )
	{
		// A melee ship needs a fresh melee bullet after respawn; the old one's life is set to 0
		// first, and an exception from a null handle is ignored.
		if ( bulletType == PowerUp.MELEE ) 
		{
			try { meleeBullet.life = 0; }
			catch ( Exception e ) { }
			meleeBullet = new MeleeBullet( windowHeight, windowWidth, context, new Vector2f( position.x, position.y - 0 ), MELEE_DAMAGE );
			currentLevel.playerBullets.add( meleeBullet );
			currentLevel.AddSceneObject( meleeBullet  );
		}
		// Restores life to the value in health, puts the ship back at spawn as a new vector, and
		// grants 1.5 of invulnerability before the HUD refresh.
		life = health;
		position  = new Vector2f( windowWidth / 2, windowHeight - 50 );
		hitTimer = HITSTUN * 3;
		currentLevel.hud.Update( 0 );
	}
	
	public void setLives( int lives )
	{
		this.lives = lives;
	}
	
	public void setVelocity( Vector2f vel )
	{
		// The caller's vector is stored and clamped in place, so its own values change too: (100,
		// -10) becomes (40, -10).
		this.velocity = vel;
		if ( velocity.x > MAX_VELOCITY ) velocity.x = MAX_VELOCITY;
		else if ( velocity.x < -MAX_VELOCITY ) velocity.x = -MAX_VELOCITY;
		
		if ( velocity.y > MAX_VELOCITY ) velocity.y = MAX_VELOCITY;
		else if ( velocity.y < -MAX_VELOCITY ) velocity.y = -MAX_VELOCITY;
	}
	
	public void moveToTouch( Vector2f pos )
	{
		// Steers toward a touch: a gap under 40 on an axis becomes that axis's velocity, and a
		// larger one becomes a fixed 3000. From x 100, a touch at 130 gives 30, while a touch at
		// 300, or a gap of exactly 40, gives 3000.
		if ( !( position.x == pos.x && position.y == pos.y ) )
		{
			float dif = ( pos.x - position.x );
			if ( dif < MAX_VELOCITY && dif >= 0 ) velocity.x = dif;
			else if ( dif > -MAX_VELOCITY && dif < 0 ) velocity.x = dif;
			else if ( dif <= -MAX_VELOCITY ) velocity.x = -3000;
			else velocity.x = 3000;
				
			dif = ( pos.y - position.y );
			if ( dif < MAX_VELOCITY && dif >= 0 ) velocity.y = dif;
			else if ( dif > -MAX_VELOCITY && dif < 0 ) velocity.y = dif;
			else if ( dif <= -MAX_VELOCITY ) velocity.y = -3000;
			else velocity.y = 3000;
		}
	}
	
	public void powerUp( int mode )
	{
		// Switching to any other weapon, or picking melee again, retires the current melee bullet;
		// a HEALTH pickup keeps it.
		if ( bulletType == PowerUp.MELEE && mode != PowerUp.HEALTH )
		{
			meleeBullet.life = 0;
		}
		switch ( mode )
		{
			// Blastershot
			case PowerUp.PULSE_BLASTER:
			{
				bulletType = mode;
				overlayWidth = 44;
				overlayHeight = 31;
				overlayOffset = -12;
				break;
			}
			// Waveshot
			case PowerUp.WAVESHOT:
			{
				bulletType = mode;
				overlayWidth = 84;
				overlayHeight = 63;
				overlayOffset = -7;
				break;
			}
			// Laser
			case PowerUp.LASER:
			{
				bulletType = mode;
				overlayWidth = 53;
				overlayHeight = 44;
				overlayOffset = -1;
				break;
			}
			// Tri-shot
			case PowerUp.TESLA:
			{
				bulletType = mode;
				overlayWidth = 55;
				overlayHeight = 36;
				overlayOffset = 0;
				break;
			}
			// Melee
			case PowerUp.MELEE:
			{
				bulletType = mode;
				overlayWidth = 65;
				overlayHeight = 35;
				overlayOffset = -1;
				// The melee bullet is created and registered like other player bullets; Update
				// keeps it on the ship, and shoot does nothing for this mode.
				meleeBullet = new MeleeBullet( windowHeight, windowWidth, context, new Vector2f( position.x, position.y), MELEE_DAMAGE );
				currentLevel.playerBullets.add( meleeBullet );
				currentLevel.AddSceneObject( meleeBullet  );
				break;
			}
			// Spreadshot
			case PowerUp.SPREAD:
			{
				bulletType = mode;
				overlayWidth = 138;
				overlayHeight = 29;
				overlayOffset = 8;
				break;
			}
			// Railgun
			case PowerUp.RAIL:
			{
				bulletType = mode;
				overlayWidth = 42;
				overlayHeight = 49;
				overlayOffset = -12;
				break;
			}
			// + 1 UP!
			case PowerUp.HEALTH:
			{
				// HEALTH leaves the weapon unchanged and raises life by one, up to 6.
				if ( life < MAX_LIFE )
				{
					life++;
				}
				break;
			}
			default:
			{
				// Other modes change the weapon but keep the previous overlay size and offset.
				bulletType = mode;
				break;
			}
		}
	}
}
