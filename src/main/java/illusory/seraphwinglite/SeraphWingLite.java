package illusory.seraphwinglite;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import java.io.Serializable;

/**
 * Full-screen activity hosting the game view. The view's thread runs the game and holds its state.
 */
public class SeraphWingLite extends Activity implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/** A handle to the thread that's actually running the animation. */
	private SeraphWingView.SeraphWingThread mSeraphWingThread;

	/** A handle to the View in which the game is running. */
	private SeraphWingView mSeraphWingView;
	
	public boolean onCreateOptionsMenu( Menu menu )
	{
	    super.onCreateOptionsMenu( menu );
	    // Returning true lets the options menu be shown.
	    return true;
	}
	
	/* Handles item selections */
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Returning false lets normal menu handling proceed.
		return false;
	}
	
	/**
	 * Invoked when the Activity is created.
	 * 
	 * @param savedInstanceState a Bundle containing state saved from a previous execution, or null if this is a new
	 *                           execution
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		getWindow( ).setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                				WindowManager.LayoutParams.FLAG_FULLSCREEN );    
		
		setContentView( R.layout.main );

		// Get a handle to the View defined in the layout.
		mSeraphWingView = (SeraphWingView) findViewById( R.id.seraphwinglite );

		// Get a handle to the thread.
		mSeraphWingThread = (SeraphWingView.SeraphWingThread) mSeraphWingView.getThread( );

		// A saved bundle is only present when the activity is being recreated; the thread restores
		// its state from it.
		if ( savedInstanceState == null )
		{            
			Log.w( this.getClass( ).getName( ), "SIS is null" );
		}           
		else
		{
			mSeraphWingThread.restoreState( savedInstanceState );
			Log.w( this.getClass( ).getName( ), "SIS is nonnull" );
		}
	}

	/**
	 * Invoked when the Activity is destroyed; stops a level's music and releases the sound and
	 * wake lock resources.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The view replaces its thread when the surface comes back, so the current one is used.
		mSeraphWingThread = (SeraphWingView.SeraphWingThread) mSeraphWingView.getThread( );
		
	    // In these game states the current scene is a Level, which the cast below relies on. Only
	    // the music stop needs that; sound and the wake lock are released in every state.
	    if ( mSeraphWingThread.gameState > mSeraphWingThread.GAMESTATE_MENU
	    		|| mSeraphWingThread.gameState == mSeraphWingThread.GAMESTATE_GAME_OVER )
	    {
	    	mSeraphWingThread.soundManager.stopSound( ((Level)mSeraphWingThread.currentScene).bg_music );
	    }
	    mSeraphWingThread.soundManager.release( );
	    mSeraphWingThread.wakeLock.release( );
	}
	@Override
	protected void onPause( ) 
	{
		super.onPause( );
		// Pausing the activity pauses the game loop.
		mSeraphWingView.getThread( ).pause( ); // pause game when Activity pauses
	}
	
	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		// The thread writes its game state into the same bundle after the superclass saves view
		// state.
		mSeraphWingThread.saveState( outState );
		Log.w( this.getClass( ).getName( ), "SIS called" );
	}
}
