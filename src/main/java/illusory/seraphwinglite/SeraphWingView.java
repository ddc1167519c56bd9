package illusory.seraphwinglite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;

import illusory.engine.FileManager;
import illusory.engine.GameView;
import illusory.engine.Scene;
import illusory.engine.SoundManager;
import illusory.engine.Vector2f;

import java.io.Serializable;

/**
 * SeraphWingView is a SurfaceView that represents the back-bone of the whole app
 * The thread is updated/created and drawn here.  This class also initializes most of 
 * the scenes.
 */
public class SeraphWingView extends GameView implements Serializable{
	
    /**
     * The enclosing view and its thread both implement Serializable, so the view carries a version
     * id as well.
     */
    private static final long serialVersionUID = 1L;
	
    /**
     * The handler applies the "viz" visibility and "text" string from each message to the status
     * text view; it is built on the thread that constructs the view.
     */
    public SeraphWingView (Context _context, AttributeSet attrs) {
        super(_context, attrs);
        
        thread = new 
       			SeraphWingThread(getHolder(), _context, new Handler() {
        		@Override
        		public void handleMessage(Message m) {
                   mStatusText.setVisibility(m.getData().getInt("viz"));
                   mStatusText.setText(m.getData().getString("text"));
        		}
        	});
        
	    setFocusable(true);
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
    	
    	return ((SeraphWingThread)thread).doKeyDown(keyCode, msg);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
    	
    	return ((SeraphWingThread)thread).doKeyUp(keyCode, msg);
    }
	
	/**
     * Handle touch screen motion events
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	
    	return ((SeraphWingThread)thread).doTouch(event);
        
    }
    
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
    	// While gameState is below GAMESTATE_START (create, or any negative state such as game
    	// over, intro, end or credits), each trackball event blocks the calling thread for 20 ms
    	// before it is forwarded.
    	if (((SeraphWingThread)thread).gameState < ((SeraphWingThread)thread).GAMESTATE_START) {
    		try {
    			Thread.sleep(20);
    		} catch (Exception e) {
    			
    		}
    	}
    	
		return ((SeraphWingThread)thread).doTrackball(event);
	}
    
    
    /**
     * Pause the game when the window focus is lost
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
         // Only losing focus pauses the loop; regaining focus does not unpause it, so play resumes
         // through key input.
         if (!hasWindowFocus)
         	thread.pause();
    }

    /**
     * Sets the text view used for status messages.
     * 
     * @param tv
     */
    @Override
    public void setTextView(TextView tv) {
    	this.mStatusText = tv;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        thread.setSurfaceSize(width, height);
        
        ((SeraphWingThread)thread).mBackgroundImage = Bitmap.createScaledBitmap(((SeraphWingThread)thread).mBackgroundImage, width, height, true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Thread can be started only once, so a thread already past NEW is replaced by a new one
        // built with a null handler, which is started the same way; the old one's wake lock goes
        // with it.
        if (thread.getState() != Thread.State.NEW) {
        	((SeraphWingThread)thread).wakeLock.release();
        	thread = new 
			SeraphWingThread(holder, mContext, null);
        }
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	// we have to tell thread to shut down & wait for it to finish, or else
    	// it might touch the Surface after we return and explode
    	boolean retry = true;
    	// Clearing mRun ends the run loop after its current frame; join retries on every
    	// interrupt, so this call blocks until the loop thread has exited.
    	thread.setRunning(false);
    	while (retry) {
    		try {
    			thread.join();
    			retry = false;
    		} catch (InterruptedException e) {
    			// we will try it again and again...
    		}
    	}
    }
    
    
    /**
     * Runs the fixed-period game loop and the scene state machine. State changes and input
     * handling both hold the mSurfaceHolder lock, so input never sees a half-finished update.
     */
    public class SeraphWingThread extends GameThread implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
    	 * Target frames per second.
    	 */
    	public static final int DEFAULT_FPS = 30; 
    	
    	/**
    	 * The number of nano-secs between game loop invocations.
    	 */
    	private long period;
    	
    	/**
    	 * The number of consecutive loops without a sleep after which
    	 * the game loop calls Thread.yield().
    	 */
    	private static final int NO_DELAYS_PER_YIELD = 16;  
    	
    	/**
    	 * Maximum number of extra updates (without rendering) done in one
    	 * loop to catch up when frames take longer than the period.
    	 */
    	private static final int MAX_FRAME_SKIPS = 5;
    	
    	/**
    	 * Pause flag, separate from mRun: while false the loop keeps drawing but skips updates;
    	 * mRun alone ends the loop.
    	 */
    	private boolean running;
    	
       /*
        * The state the thread is in; it is updated at most once per run loop.
        */
    	public int gameState = 0;
      /*
       * -1 is the game over state
       * 0 is the game not started state
       * 1 is started to title
       * >1 is the in game state 
       */
      public final int GAMESTATE_CREATE = 0;
      /**
       * States above GAMESTATE_MENU, including GAMESTATE_ELECCITY (7), are in-level states. Input
       * handlers test gameState > GAMESTATE_MENU to decide that player1 exists.
       */
      public final int GAMESTATE_START = 1;
      public final int GAMESTATE_MENU = 2;
      public final int GAMESTATE_ORBIT_LEVEL = 3;
      public final int GAMESTATE_BLOODY_SKIES = 4;
      public final int GAMESTATE_AQUA = 5;
      public final int GAMESTATE_INFERNUS = 6;
       public final int GAMESTATE_GAME_OVER = -1;
       public final int GAMESTATE_INTRO = -2;
       public final int GAMESTATE_END = -3;
       public final int GAMESTATE_CREDITS= -4;

    	/** To point to the current level to minimize context switching */
    	public Scene currentScene;
    	
    	// elasped time
        private long gameStartTime;
    	
    	private boolean restart = false;
    	
    	private Bitmap mBackgroundImage;
    	private Bitmap introScreen;
    	private Bitmap gameoverSprite;
    	
    	public SoundManager soundManager;
    	
        PowerManager powerManager;
        PowerManager.WakeLock wakeLock; 
        
       
        private Seraph player1;
        public int lives = 3;
        private Hud hud;
    	
    	public SeraphWingThread(SurfaceHolder surfaceHolder, Context context,
                Handler handler) {
                super(surfaceHolder, context, handler);
                
                // Set the period for game loop
                period = 33000000L; // in ns ~ 33ms
                
                Resources res = context.getResources();
                // cache handles to our key sprites & other drawables
                mCanvasHeight = 1;
                mCanvasWidth = 1;
                mBackgroundImage = BitmapFactory.decodeResource(res, R.drawable.black);
                introScreen = BitmapFactory.decodeResource(res, R.drawable.introscreen);
                gameoverSprite = BitmapFactory.decodeResource(SeraphWingView.this.mContext.getResources(), R.drawable.gameover);
                soundManager = new SoundManager(context);
                
                powerManager = (PowerManager) SeraphWingView.this.mContext.getSystemService(Context.POWER_SERVICE);
                // Taken once per thread construction; FULL_WAKE_LOCK keeps the screen on at full
                // brightness while it is held.
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "tag");
                wakeLock.acquire();
            }
    	
    	/**
    	 * Helper function to load the high score file and slice
    	 * out the first number
    	 * 
    	 */
    	 private void loadScore(Hud hud)
    	 {
    		 String tempScore = FileManager.readFile(SeraphWingView.this.getContext(), "hiscore.txt");
    		 int score = 0;
    		 // The score file holds the score followed by a space, as writeScore produces it. An
    		 // empty file or non-numeric text fails to parse and leaves the high score at 0.
    		 String scoreText = tempScore.split(" ")[0];
    		 try {
    			 score = Integer.parseInt(scoreText);
    		 } catch (Exception e){
    			 Log.d(this.getClass().getName(), "Could not parse score.");
    		 }
 			hud.hiscore = score;
    	 }
    	
         @Override
    	 public void doStart() {
          	synchronized (mSurfaceHolder) {
    			// Setting mLastTime 100 ms ahead makes Update return early until that time has
    			// passed, delaying the physics after a start.
    			mLastTime = System.currentTimeMillis() + 100;
                running = true;
    		}
          }
    	 
         @Override
    	 public void pause() {
    		 synchronized (mSurfaceHolder) {
    			 running = false;
    		 }
    	 }

         @Override
    	 public synchronized void restoreState(Bundle savedState) {
    		 // Nothing is restored; saveState likewise stores nothing and returns the bundle
    		 // unchanged.
    		 synchronized (mSurfaceHolder) {
    		 }
    	 }

        @Override
    	public void run() {
    		Canvas c;
    		long beforeTime, afterTime, timeDiff, sleepTime;
    		long overSleepTime = 0L;
    		// Number of frames with a delay of 0 ms before the
    		// animation thread yields to other running threads.
    		int noDelays = 0;
    		// Excess time (sleepTime+overSleepTime) after
    		// the last frame.
    		long excess = 0L;
    		// Frame timing starts here: beforeTime marks the start of each frame and is measured
    		// in nanoseconds.
    		gameStartTime = System.nanoTime();
    		beforeTime = gameStartTime;

    		while (mRun) {
    			c = null;
    			try {
    				// The canvas is locked before the holder lock is taken, and it is posted in
    				// the finally block even if drawing throws.
    				c = mSurfaceHolder.lockCanvas(null);

    				synchronized (mSurfaceHolder) {
    					// Critical section. Do not allow mRun to be set false
    					// until we are sure all canvas draw operations have
    					// completed.
    					if (running) {
    						// Update runs before Draw, so each frame shows the state of the tick
    						// just computed.
    						Update();

    						Draw(c);

    						// check for time adjustment
    						afterTime = System.nanoTime();

    						timeDiff = afterTime - beforeTime;

    						// Worked example: with a 33 ms period and a 20 ms frame, sleepTime is
    						// about 13 ms minus any oversleep carried over from the previous
    						// frame.
    						sleepTime = (period - timeDiff) - overSleepTime; // time left in this loop
    						if (sleepTime > 0) { // some time left in this cycle
    							try {
    								// sleepTime is in nanoseconds and the division truncates it to
    								// whole ms. For example, 13,400,000 ns sleeps 13 ms, and the
    								// shortfall makes overSleepTime negative, which lengthens the
    								// next sleep.
    								Thread.sleep(sleepTime / 1000000L);
    							} catch (InterruptedException ex) { 
    							}
    							overSleepTime = (System.nanoTime() - afterTime) - sleepTime;
    						} else {    // sleepTime <= 0; frame took longer than expected 
    							// Late frames add their overrun to excess; for example, a 45 ms
    							// frame adds about 12 ms. Early frames never reduce it.
    							excess -= sleepTime;  // store excess time value
    							overSleepTime = 0L;
    							// After 16 consecutive frames with no sleep, the thread yields
    							// once so other threads get CPU time.
    							if (++noDelays >= NO_DELAYS_PER_YIELD) {
    								Thread.yield(); // give another thread a chance to run
    								noDelays = 0;
    							}
    						}

    						beforeTime = System.nanoTime();

    						/*  
    						 * If the frame is taking more time to render than the desired FPS, frames can be skipped,
    						 * but no more than MAX_FRAME_SKIPS of them.
    						 */
    						int skips = 0;
    						// For every full period of accumulated overrun, one extra Update runs
    						// without a Draw, at most 5 per loop, so game speed can catch up while
    						// rendering falls behind.
    						while ((excess > period) && (skips < MAX_FRAME_SKIPS)) {
    							excess -= period;
    							Update(); // update w/o rendering
    							skips++;
    						}

    					}
    					else //not running
    					{
    						// While paused, the loop redraws the frozen scene each pass and does
    						// not sleep.
    						Draw(c);
    					}
    				}

    			} finally {
    				// do this in a finally so that if an exception is thrown
    				// during the above, we don't leave the Surface in an
    				// inconsistent state
    				if (c != null) {
    					mSurfaceHolder.unlockCanvasAndPost(c);
    				}
    			}
    		}//while loop ends here
          
    	}
    	
        @Override
        public Bundle saveState(Bundle map) {
    		synchronized (mSurfaceHolder) {
    		}
    		return map;
    	}

    	/**
    	 * Used to signal the thread whether it should be running or not.
    	 * Passing true allows the thread to run; passing false will shut it
    	 * down if it's already running. Calling start() after this was most
    	 * recently called with false will result in an immediate shutdown.
    	 * 
    	 * @param b true to run, false to shut down
    	 */
        @Override
    	public void setRunning(boolean b) {
    		// Sets only mRun; the pause flag running is separate and controlled by pause, unpause
    		// and doStart.
    		mRun = b;
    	}
        
        /**
         * Sets the current surface size.
         * 
         * @param width width of surface
         * @param height height of surface
         */
        @Override
        public void setSurfaceSize(int width, int height) {
        	// synchronized to make sure these all change atomically
        	synchronized (mSurfaceHolder) {
        		mCanvasWidth = width;
        		mCanvasHeight = height;
        	}
        }

        /**
         * Resumes from a pause.
         */
        @Override
        public void unpause() {
        	synchronized (mSurfaceHolder) {
        		// Move the real time clock up to now
        		mLastTime = System.currentTimeMillis() + 100;
        	}
        	// Unlike doStart and pause, this sets running outside the holder lock.
        	running = true;
        }
    	
    	/**
    	 * Draws the current scene to the provided Canvas. Leaves
    	 * the Canvas's matrix and clipping state unchanged upon
    	 * return.
    	 * 
    	 * @param canvas Canvas to draw to
    	 */
         @Override
    	 protected void Draw(Canvas canvas) {
          // While in GAMESTATE_CREATE, only the intro image is drawn and currentScene is not
          // touched.
          if (this.gameState == this.GAMESTATE_CREATE)
        	  canvas.drawBitmap(introScreen, 0, 0, null);
          else
        	  canvas.drawBitmap(mBackgroundImage, 0, 0, null);
    		 // background
    		 canvas.save();	        
    		 
    		 //Draw the current scene out to the screen
    		 if (this.gameState != this.GAMESTATE_CREATE)
    			 currentScene.Draw(canvas);
    		 if (this.gameState == this.GAMESTATE_GAME_OVER)
    			 canvas.drawBitmap(gameoverSprite, mCanvasWidth/2 - 96, mCanvasHeight/2 - 19, null);
    		 // Restore to pre-translated state.
    		 canvas.restore();
    	 }

    	/**
    	 * Advances the game state machine and updates the current scene.
    	 */
    	private void Update() {
         	
        	double ldt;
         	 long now = System.currentTimeMillis();
         	 
             // Do nothing if mLastTime is in the future.
             // This allows the game-start to delay the start of the physics
             // by 100ms or whatever.
             if(mLastTime > now) return;

             // Seconds since the previous update; for example, 33 ms gives an ldt of 0.033.
             ldt = (now - mLastTime) / 1000.0;
             mLastTime = now;
             
 			// The normal progression is CREATE, START, MENU, INTRO, ELECCITY, INFERNUS, END,
 			// CREDITS and back to CREATE. GAME_OVER returns to CREATE once restart is set.
 			switch(this.gameState)
 			{
 				case GAMESTATE_INTRO:
 					if(((IntroScreen) this.currentScene).screenDone)
 					{	
 						// The new level replaces the intro and is updated in this same tick by the
 						// call below.
 						this.currentScene = new ElecCityLevel(player1, SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth, soundManager, hud);
 						player1.setCurrentLevel((Level)this.currentScene);
 		                this.gameState = GAMESTATE_ELECCITY;
 					}
 					this.currentScene.Update(ldt);
 					break;
 				case GAMESTATE_GAME_OVER:
 					// restart is set by the menu key in doKeyDown while in GAMESTATE_GAME_OVER.
 					if (restart)
 					{  
 						soundManager.stopSound(((Level)(this.currentScene)).bg_music);
 		        		soundManager.reInit();
 		        		writeScore(hud.hiscore);
 	 	                this.gameState = GAMESTATE_CREATE;
 	 	                restart = false;
 					}
 		        break;
 				case GAMESTATE_CREATE:
 					this.currentScene = new StartScreen(SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth, this);
 					this.gameState = GAMESTATE_START;
 					// falls through so the new start screen is polled and updated right away
 				case GAMESTATE_START:
 					if(((StartScreen) this.currentScene).getStartGame())
 					{
 						this.gameState = GAMESTATE_MENU;
 					}
 					this.currentScene.Update(ldt);
 		        break;
 				case GAMESTATE_MENU:
 					// One tick builds the player with the current lives count, a fresh HUD and the
 					// stored high score, then moves straight to the intro.
 					player1 = new Seraph(mCanvasHeight, mCanvasWidth, SeraphWingView.this.mContext, lives);
 					hud = new Hud(mCanvasHeight, mCanvasWidth, SeraphWingView.this.mContext);
 					loadScore(hud);
 					this.currentScene = new IntroScreen(SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth);
 					this.gameState = GAMESTATE_INTRO;
 					break;
 				case GAMESTATE_ELECCITY:
 					hud.setScore(player1.getScore());
 					hud.setHealth(player1.getLife());
 					hud.setLives(player1.getLives());
 					// Running out of life resets the player and costs one life. This check comes
 					// first, so losing the last life reaches the END branch in the same tick.
 					if (player1.getLife() <= 0)
 					{
 						player1.reset();
 						player1.setLives(player1.getLives()-1);
 					}
 					if (player1.getLives() <= 0){
 						soundManager.stopSound(((Level)(this.currentScene)).bg_music);
 		        		soundManager.reInit();
 		        		this.currentScene = new EndScreen(SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth);
 	 	                this.gameState = GAMESTATE_END;	 	          
 		             writeScore(hud.hiscore);
 		        // Returns before updating the level scene, which has just been replaced by the end
 		        // screen.
 		        return;
 					}
 					if(((Level) this.currentScene).levelDone)
 					{
 						this.currentScene = new InfernusLevel(player1, SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth, soundManager, hud);
 						player1.setCurrentLevel((Level)this.currentScene);
 						// The HUD is added to this level explicitly before its first update.
 						this.currentScene.AddSceneObject(hud);
 		                this.gameState = GAMESTATE_INFERNUS;
 					}
 					this.currentScene.Update(ldt);
 					break;
 				case GAMESTATE_INFERNUS:
 					hud.setScore(player1.getScore());
 					hud.setHealth(player1.getLife());
 					hud.setLives(player1.getLives());
 					if (player1.getLife() <= 0)
 					{
 						player1.reset();
 						player1.setLives(player1.getLives()-1);
 					}
 					if (player1.getLives() <= 0){
 						soundManager.stopSound(((Level)(this.currentScene)).bg_music);
 		        		soundManager.reInit();
 		        		this.currentScene = new EndScreen(SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth);
 	 	                this.gameState = GAMESTATE_END;	 	          
 		             writeScore(hud.hiscore);
 		        return;
 					}
 					// Here the level updates before its levelDone check, whereas in
 					// GAMESTATE_ELECCITY the check comes first.
 					this.currentScene.Update(ldt);
 					if(((Level) this.currentScene).levelDone)
 					{
 						soundManager.stopSound(((Level)(this.currentScene)).bg_music);
 		        		soundManager.reInit();
 						this.currentScene = new EndScreen(SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth);
 					    this.gameState = GAMESTATE_END;
 					    writeScore(hud.hiscore);
 					}
 		    	return;
 				case GAMESTATE_END:
 					if(((EndScreen) this.currentScene).screenDone)
 					{
 						this.currentScene = new CreditsScreen(SeraphWingView.this.mContext, mCanvasHeight, mCanvasWidth);
 						this.gameState = GAMESTATE_CREDITS;
 					}
 					this.currentScene.Update(ldt);
 					break;
 				case GAMESTATE_CREDITS:
 					if(((CreditsScreen) this.currentScene).screenDone)
 					{
 					  // Returning to CREATE makes the next tick build a fresh start screen.
 					  this.gameState = GAMESTATE_CREATE;
 					}
 					this.currentScene.Update(ldt);
 					break;
                 // States 3 to 5 leave the scene untouched, so nothing updates while gameState
                 // holds one of them.
                 case GAMESTATE_ORBIT_LEVEL: /*not handled*/
                 case GAMESTATE_BLOODY_SKIES: /*not handled*/
                 case GAMESTATE_AQUA: /*not handled*/
                 default:
                 break;
             }//end switch
        } 
        
    	/*
    	 * Writes the high score, followed by a space, to the score file.
    	 */
    	 private void writeScore(int hiscore) {
    			// The trailing space is the separator that loadScore splits on; for example, 1200
    			// is stored as "1200 ".
    			FileManager.writeFile(SeraphWingView.this.getContext(), "hiscore.txt", hiscore + " ");
    		}
    		
         public void muteSounds(){
        	 soundManager.soundOn = false;
         }
    	
    	/**
    	 * The value 7 is above GAMESTATE_MENU, so input handlers treat this state as in-level.
    	 */
    	static private final int GAMESTATE_ELECCITY = 7;
    	
    	
    	boolean doKeyDown(int keyCode, KeyEvent msg) {

    		synchronized (mSurfaceHolder) {
    			
    			boolean okStart = false;
    			// D-pad keys and S count as start keys.
    			if (keyCode == KeyEvent.KEYCODE_DPAD_UP)
    				okStart = true;
    			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
    				okStart = true;
    			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
    				okStart = true;
    			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
    				okStart = true;
    			if (keyCode == KeyEvent.KEYCODE_S)
    				okStart = true;


    			// A start key acts only while paused; while running it reaches the movement
    			// branches below.
    			if (!running && okStart)	{
    				// If the game is already running but paused
    				// start the game without changing the position
    				unpause();
    				return true;
    			}

    			if (running)
    			{	
   				 if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_SPACE)
   				 {
   					return true;
   				 }
   				 else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_A)
   				 {
   					// player1 is created in the GAMESTATE_MENU step, so movement is applied only
   					// in later, positive states.
   					if (this.gameState > this.GAMESTATE_MENU){
    					player1.setLeftPressed(true);
   					}
    					return true;
   				 }
   				 else if (keyCode  == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_D)
   				 {
    					if (this.gameState > this.GAMESTATE_MENU){
    					player1.setRightPressed(true);
   					}
    					return true;
    					}
   					 else if (keyCode  == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_W )
   					 {
   						if (this.gameState > this.GAMESTATE_MENU){
   						player1.setUpPressed(true);
   						}
    					return true;
    					}
   					 else if (keyCode  == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_S)
   					 {
   						if (this.gameState > this.GAMESTATE_MENU){
   						player1.setDownPressed(true);
   						}
    					return true;
    					}
    				else if (keyCode  == KeyEvent.KEYCODE_MENU)
    				{
    					// In game over, the menu key requests a restart; otherwise it pauses.
    					if (gameState == this.GAMESTATE_GAME_OVER)
    					restart = true;
    					else{
    					if (running){
    						pause();
    					}
    				}
    					return true;
    			}
    				} else {

    					// While paused, the menu key either requests a restart (in game over) or
    					// resumes.
    					if (keyCode  == KeyEvent.KEYCODE_MENU)
    		             {
    							if (gameState == this.GAMESTATE_GAME_OVER)
    			     			restart = true;
    							else {
    			     			if (running){
    			     				pause();
    			     				}
    							else {
    								unpause();
    			     			}
    							}
    						return true;	
    		             }
    				}
				return false;

    			}
    	}
    	 
         boolean doKeyUp(int keyCode, KeyEvent msg) {
     		
     		synchronized (mSurfaceHolder) {
     			boolean up = false;

				// Only left and right release their flags here; the return value is true only when
				// a key was handled.
				if (running)
	    			 {
	    			 	if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_SPACE)
	       				 {
	       					up = true;
	       				}
	       				 else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
	       				 {
	        					if (this.gameState > this.GAMESTATE_MENU){
	         					player1.setLeftPressed(false);
	         					up = true;
	        					}
	       				 }
	       				 else if (keyCode  == KeyEvent.KEYCODE_DPAD_RIGHT)
	       				 {
	        					if (this.gameState > this.GAMESTATE_MENU){
	         					player1.setRightPressed(false);
	         					up = true;
	        					}
	       					 }
					}

     			return up;
     		}
     		
     	}
        
        public boolean doTouch(MotionEvent event) {
        	
        	synchronized (mSurfaceHolder) {
        		
        		if (running)
        		{
        		if (gameState == this.GAMESTATE_START)
        		{
        			// Every action on the start screen is consumed, but only ACTION_DOWN is
        			// forwarded as a touch.
        			if (event.getAction() ==  MotionEvent.ACTION_DOWN){
        				((StartScreen)currentScene).touch(new Vector2f(event.getX(),event.getY()));
        			}
        			
        			return true;
        		}
        		
        		if (gameState > this.GAMESTATE_MENU)
        	    {
        	    		// In a level, every touch action steers the player toward the touch point;
        	    		// only ACTION_DOWN also fires.
        	    		player1.moveToTouch(new Vector2f(event.getX(),event.getY()));	
        	    		if (event.getAction() ==  MotionEvent.ACTION_DOWN){
        	    			 player1.setShootPressed(true);
        	    		}
        	    		return true;
        	    }
        		else if (gameState == this.GAMESTATE_GAME_OVER){
        			if (event.getAction() ==  MotionEvent.ACTION_DOWN)
        			     {
        			    player1.setShootPressed(true) ;
        			    }
        			    return true;

        		}
        						
        		}//end if running. . .
        		return false;
        	}
        }

        public boolean doTrackball(MotionEvent event) {

     		synchronized (mSurfaceHolder) {
     			  
     			boolean up = false;
     			
     	  		if (running)
     			{
     				if(event.getAction() == android.view.MotionEvent.ACTION_MOVE)
     				{
     					if (gameState == this.GAMESTATE_START)
     		    		{
     		    				((StartScreen)currentScene).scroll(event.getX(),event.getY());
     		    		} 
     					else if (gameState > this.GAMESTATE_MENU)
     	     			{
     	        			Vector2f pos = player1.getPosition();
     	        			// Trackball x and y are relative movement, scaled here by 40 pixels;
     	        			// for example, an x of 0.25 moves the player 10 px.
     	        			pos.x += event.getX() * 40;
     	        			pos.y += event.getY() * 40;
     	        			player1.setPosition(pos);
     		    		return true;
     	     			}
     				}
     				else if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
     					if(gameState == this.GAMESTATE_START)
     					{
     						((StartScreen)currentScene).setIsPressed(true);
     					}
     					else if(gameState > this.GAMESTATE_MENU)
     					{ 
     						player1.setShootPressed(true);
                            return true;
     					}
     				}
     				else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
     					// ACTION_UP is consumed in a level or in game over and has no other
     					// effect.
     					if(gameState > this.GAMESTATE_MENU || gameState == this.GAMESTATE_GAME_OVER)
     					{
     						return true;
     					}
     				}
     			}//end if running condition
     			
     			return up;
     		}
     		
     	}
    }//end SeraphWingThread
}//end view class
