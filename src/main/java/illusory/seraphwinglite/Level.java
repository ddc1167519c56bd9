package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.Scene;
import illusory.engine.SoundManager;
import illusory.engine.Vector2f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class Level.
 */
public class Level extends Scene {
	
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	/** The script. */
	protected LevelScript script;
	/** The level timer. */
	protected float levelTimer;
	/** The enemies. */
	protected List <Enemy>enemies;
	/** The player bullets. */
	protected List <Projectile>playerBullets;
	/** The enemy bullets. */
	protected List <Projectile>enemyBullets;
	/** The pending new enemies. */
	protected List <Enemy>pendingNewEnemies;
	/** The player. */
	protected Seraph player;
	/** The context. */
	protected Context context;
	/** The HUD */
	public Hud hud;
	/** The canvas height. */
	protected int mCanvasHeight;
	/** The canvas width. */
	protected int mCanvasWidth;
	/** The background music ID. */
	public int bg_music;
	/** The explosion sound ID. */
	protected final int explodeID = R.raw.explode;
	/** The laser sound ID. */
	protected final int laserID = R.raw.laser;
	/** The power up sound ID. */
	protected final int powerUpID = R.raw.powerup;
	/** The enemy bullet sound ID. */
	public final int ebulletID = R.raw.ebullet;
	/** The is loading flag */
	public boolean isLoading;
	/** The sound manager is an instance of SoundManager class. */
	protected SoundManager soundManager;
	/** Number of times level will re-attempt to play audio **/
	public final int SOUND_RETRIES = 3;
	/** Current number of times level has attempted to play audio **/
	protected int retry = 0;
	/** Graphic daplayed while level is loading */
	protected Drawable[] loadingCircle;
	/** Animation frame count */
	private int loadingCircleCount;
	/** Text displayed during loading */
	protected Drawable loadingText;
	/** The is 'level is done' flag. */
	public boolean levelDone;
	/** The health up chance is the chance that an enemy will drop a health pack upon death. */
	private final float HEALTH_UP_CHANCE = 0.05f; //5%
	/** The loading timer sets the time from when loading begins, to when the loadnig ends and level begins playing. */
	private float loadTimer = 0;
	/** The time the loading screen is shown before the level begins playing. */
	private final float BUFFER_TIME = 5f;
	/** The explode played flag. */
	private boolean explodePlayed = false;
	
	/**
	 * Instantiates a new level.
	 *
	 * @param sPlayer is the player
	 * @param con is the application context
	 * @param cHeight is the canvas height
	 * @param cWidth is the canvas width
	 * @param sm the sound manager
	 * @param h is the Hud
	 */
	public Level ( Seraph sPlayer, Context con, int cHeight, int cWidth, SoundManager sm, Hud h )
	{
		super();
		context = con;
		mCanvasHeight = cHeight;
		mCanvasWidth = cWidth;
		hud = h;
		player = sPlayer;
		soundManager = sm;
		// Must run before load() at the end of this constructor queues the level's sounds.
		soundManager.reInit();	//Ensure Sound Manager is setup
		// The player is in the scene from the start, so super.Draw shows it even on the loading
		// screen.
		AddSceneObject( player );
		// While this is true, Update only runs the loading branch, until loadTimer passes
		// BUFFER_TIME (5 s).
		isLoading = true;
		//Load in loading animation
		loadingCircle = new Drawable[8];
		// Eight frames; loadingCircleCount wraps after index 7, so the array length and that limit
		// must change together.
		loadingCircle[0] = con.getResources().getDrawable( R.drawable.loadcircle001 );
		loadingCircle[1] = con.getResources().getDrawable( R.drawable.loadcircle002 );
		loadingCircle[2] = con.getResources().getDrawable( R.drawable.loadcircle003 );
		loadingCircle[3] = con.getResources().getDrawable( R.drawable.loadcircle004 );
		loadingCircle[4] = con.getResources().getDrawable( R.drawable.loadcircle005 );
		loadingCircle[5] = con.getResources().getDrawable( R.drawable.loadcircle006 );
		loadingCircle[6] = con.getResources().getDrawable( R.drawable.loadcircle007 );
		loadingCircle[7] = con.getResources().getDrawable( R.drawable.loadcircle008 );
		loadingCircleCount = 0;
		loadingText = con.getResources().getDrawable( R.drawable.loadingtext );
		levelDone = false;
		
		//Loads game assets
		load();
	}
	
	/**
	 * Load level assets. Will Be called before updating the level.
	 */
	public void load(){
		//DEBUG load in sounds
		soundManager.loadSound( R.raw.explode );
		soundManager.loadSound( R.raw.laser );
		soundManager.loadSound( R.raw.powerup );
		soundManager.loadSound( R.raw.ebullet );
		
		// Calling load() again replaces all four lists and resets levelTimer, dropping any enemies
		// and bullets still tracked here.
		enemies = Collections.synchronizedList( new ArrayList <Enemy>() );
		playerBullets = Collections.synchronizedList( new ArrayList <Projectile>() );
		enemyBullets = Collections.synchronizedList( new ArrayList <Projectile>() );
		pendingNewEnemies = Collections.synchronizedList( new ArrayList <Enemy>() );
		levelTimer = 0;
	}
	
	/**
	 * Level update.
	 *
	 * @param deltaTime is the time elapsed between frames
	 */
	@Override
	public void Update( double deltaTime )
	{
		// Cleared each frame so at most one explosion sound plays per Update, however many enemies
		// die together.
		explodePlayed = false;
		if( isLoading == false )
		{
			//DEBUG collision checking section
			for(Enemy eIter : enemies )
			{
				// A power-up grants its mode and dies on contact; any other enemy deals 1.0 to the
				// player on every frame the circles overlap, and is not harmed.
				if( player.cCircle.colliding( eIter.cCircle ) )
				{
					if( eIter.enemyID.compareTo("PowerUp") == 0 ){
						player.powerUp( ((PowerUp) eIter ).mode );
						hud.Update( deltaTime );
						eIter.life = 0; // power up dies after collision
					} else {
						player.collide( 1.0 );
					}
						
				}
			}
			for( Projectile bIter : playerBullets )
			{
				for( Enemy eIter : enemies )
				{
					if( bIter.cCircle.colliding( eIter.cCircle ) )
					{
						//Depletes bullet and enemy health, if enemy is a 'power-up' object, do nothing.
						if( eIter.enemyID.compareTo("PowerUp") != 0) {
							eIter.collide( bIter.getDamage() );
							// Runs after the enemy takes damage, so the bullet is hit with the
							// enemy's remaining life, not its life before the hit.
							bIter.collide( eIter.getLife() );
						}
					}
				}
			}
			
			for( Projectile bIter : enemyBullets )
			{
				if( player.cCircle.colliding( bIter.cCircle ) )
				{
					player.collide( bIter.getDamage() );
					hud.Update( deltaTime );
					// A bullet that hits the player is passed 10 through collide.
					bIter.collide( 10 );
				}
			}
			
			//DEBUG death loop (remove dead bullets)
			ArrayList <Projectile>removes = new ArrayList <Projectile>();
			// Dead objects are collected first and removed after the loop, because removing from a
			// list during for-each throws ConcurrentModificationException.
			for( Projectile bIter : playerBullets )
			{
				if( bIter.getLife() <= 0 )
				{
					removes.add( bIter );
					pendingRemoves.add( bIter );
				}
			}
			while( !removes.isEmpty() )
			{
				playerBullets.remove( removes.get( 0 ) );
				removes.remove( 0 );
			}
			// The same removes list is reused; the loop above always leaves it empty.
			for( Projectile bIter : enemyBullets )
			{
				if( bIter.getLife() <= 0 )
				{
					removes.add( bIter );
					pendingRemoves.add( bIter );
				}
			}
			while( !removes.isEmpty() )
			{
				enemyBullets.remove( removes.get( 0 ) );
				removes.remove( 0 );
			}
			
			//DEBUG death loop (remove dead enemies)
			ArrayList <Enemy>eRemoves = new ArrayList <Enemy>();
			for( Enemy eIter : enemies )
			{
				if( eIter.getLife() <= 0 )
				{
					eRemoves.add( eIter );
					pendingRemoves.add( eIter );
					//DEBUG small explosion for enemies, big spiral effect for bosses
					if( eIter.enemyID == "Effect" || eIter.enemyID == "PowerUp" || eIter.enemyID == "Boss" )
					{
						if( eIter.enemyID == "PowerUp" )
						{
							Vector2f pos = eIter.getPosition();
							// Bounds are strict, so a power-up dying exactly on an edge plays no
							// sound.
							if( pos.y < mCanvasHeight && pos.y > 0 && pos.x > 0 && pos.x < mCanvasWidth ){
								soundManager.playSound( powerUpID, 0 );
							}
						}
						else if( eIter.enemyID == "Boss" )
						{
							player.setScore( player.getScore() + eIter.points );
							hud.Update( deltaTime );
							Vector2f v = eIter.getPosition();
							EffectSpiralExplosion e = new EffectSpiralExplosion( context, v, this );
							pendingAdds.add( e );
							pendingNewEnemies.add( e );
						}
					}
					//if out of bounds, do nothing.  Otherwise, spawn a yellow explosion 
					//and some health power-ups with some probability.
					else
					{
						Vector2f pos = eIter.getPosition();
						// Enemies killed by leaving the screen fail this test and give no score,
						// explosion or drop.
						if( pos.y < mCanvasHeight && pos.y > 0 && pos.x > 0 && pos.x < mCanvasWidth )
						{
							//Add score
							player.setScore( player.getScore() + eIter.points );
							hud.Update( deltaTime );
							
							//Spawn explosions
							ExplosionYellow ey = new ExplosionYellow( context, new Vector2f( pos.x, pos.y ) );
							pendingAdds.add( ey );
							pendingNewEnemies.add( ey );
							
							//Explosion Sound
							if(explodePlayed == false)
							{
								soundManager.playSound( explodeID, 0 );
								explodePlayed = true;
							}
							
							//Check if a power-up should spawn.  
							if(Math.random() < HEALTH_UP_CHANCE )
							{
								PowerUp p = new PowerUp ( mCanvasHeight, mCanvasWidth, context, new Vector2f( pos.x, pos.y ),
										80, PowerUp.HEALTH );
								pendingAdds.add( p );
								pendingNewEnemies.add( p );
							}
						}	
					}
				}
			}
			
			// Spawned explosions and power-ups join enemies only here, after the death loop, so
			// that loop's list is never changed while it iterates.
			while( !pendingNewEnemies.isEmpty() )
			{
				enemies.add( pendingNewEnemies.get( 0 ) );
				pendingNewEnemies.remove( 0 );
			}
			
			while( !eRemoves.isEmpty() )
			{
				enemies.remove( eRemoves.get( 0 ) );
				eRemoves.remove( 0 );
			}
				
			//DEBUG enemy spawning section
			levelTimer += deltaTime;
			if( !script.isEmpty() )
			{
				boolean cond = true;
				// Spawns every node already due in one frame. With levelTimer at 3.2 and nodes at
				// 3.0, 3.1 and 4.0, the first two spawn and 4.0 waits.
				while( cond )
				{
					if( script.peekNextTime() <= levelTimer )
					{
						//DEBUG (check for null with lists)
						Enemy temp = script.getNextNode().enemy;
						// A spawned enemy goes into enemies for collisions and into the scene for
						// update and drawing.
						enemies.add( temp );
						AddSceneObject( temp );
					}
					else
						cond = false;
					
					if( script.isEmpty() )
						cond = false;
				}
			}
			
			// Player bullets do not hold the level open, but explosions and effects do, because
			// they are kept in enemies.
			if( script.isEmpty() && enemies.isEmpty() && enemyBullets.isEmpty() )
			{
				unload();
			}
			
			super.Update( deltaTime );
		}
		else{
			//Reset player location
			player.reset();
			//Advance the loading timer
			loadTimer += deltaTime;
			
			//Start background music once loading is over
			if( loadTimer > BUFFER_TIME )
			{
				// Cleared before the music starts, so the retry loop below runs in one frame only.
				isLoading = false;
				// A return of 0 counts as a failure. retry is checked first and never reset, so at
				// most three attempts are made for this level.
				while( retry < SOUND_RETRIES && soundManager.playSound ( bg_music,  1 ) == 0)
				{
					retry++;
				}
			}
			
			// Steps once per Update call, so the spin speed follows the frame rate, not elapsed
			// time.
			loadingCircleCount++;
			if( loadingCircleCount > 7 )
				loadingCircleCount = 0;
			
			//Place player at its starting position
			//DEBUG (THIS SHOULD BE DONE IN A PLACE FINAL SO RESET IS WORKING WITH HEALTH)
			player.setPosition( mCanvasWidth/2, mCanvasHeight-50 );
		}
	}
	
	/**
	 * Unload game. (Will be called after level updating)
	 */
	public void unload(){
		//DEBUG unload sounds
		soundManager.unloadSound( R.raw.explode );
		soundManager.unloadSound( R.raw.laser );
		soundManager.unloadSound( R.raw.powerup );
		soundManager.unloadSound( R.raw.ebullet );
		// The music is stopped before it is unloaded.
		soundManager.stopSound( bg_music );
		soundManager.unloadSound( bg_music );
		levelDone = true;
		player.reset();
	}
	
	/**
	 * Level Draw Method.
	 *
	 * @param c the canvas
	 */
	@Override
	public void Draw( Canvas c )
	{
		if( isLoading == true )
		{
			// With an 800 x 1000 canvas, the text spans x 200 to 600 and y 400 to 500, and the
			// circle is 20 x 20, centred at (400, 700).
			loadingText.setBounds( (mCanvasWidth/8)*2, (mCanvasHeight/10)*4, (mCanvasWidth/8)*6, (mCanvasHeight/10)*5 );
			loadingCircle[loadingCircleCount].setBounds( (mCanvasWidth/10)*5-10, (mCanvasHeight/10)*7-10, (mCanvasWidth/10)*5+10, (mCanvasHeight/10)*7+10 );
			loadingText.draw( c ); // draw loading text
			loadingCircle[loadingCircleCount].draw( c ); // draw loading circle
		}
		super.Draw( c );
		// The HUD is drawn last, over the scene, and only after loading.
		if( isLoading == false )
			hud.Draw( c );
	}
}
