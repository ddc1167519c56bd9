/*
 * Drives a boss enemy through a state machine: it descends to a resting height, idles for a number
 * of animation frames, rises, then performs one of three randomly chosen attacks before going back
 * to idle. Update accumulates elapsed time into spriteTimer and calls AI, which advances frames
 * whenever that timer passes a per-state threshold and swaps the body sprite, the separate scythe
 * overlay, the collision circle and the hit-shock offset to match. Draw renders the body, then the
 * scythe, then the hit shock. Attacks push projectiles into the Level's enemyBullets list and
 * scene, and the boss is flagged invulnerable while attacking.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class MetalScythe extends Enemy
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Current body draw size; AI rewrites it each update because the rise and attack frames use a
	 * slightly different size from the idle frames.
	 */
	private int imageHeight = 217;
	private int imageWidth = 229;
	private int hitHeight = 66;
	private int hitWidth = 109;
	private int hitDisplace = 0;
	/**
	 * One of the STATE_ constants; AI handles only the block for this value and moves ENTER to
	 * IDLE, IDLE to RISE, RISE to SLASH and SLASH back to IDLE.
	 */
	private int state = 0;
	private final int STATE_ENTER = 0;
	private final int STATE_IDLE = 1;
	private final int STATE_RISE = 2;
	private final int STATE_SLASH = 3;
	private final int ATTACK_SLASH = 0;
	private final int ATTACK_BEAM = 1;
	/**
	 * Picked when the rise finishes as 0, 1 or 2; 0 is the slash, 1 the beam, and 2 falls through
	 * to the spin branch.
	 */
	private int attack_state = 0; 
	private int scytheWidth = 414;
	private int scytheHeight = 465;
	/**
	 * Counts idle steps that land on frame index 3 or beyond; the boss rises once this exceeds
	 * IDLELOOPSTOTAL.
	 */
	private int idleLoops = 0;
	private final int IDLELOOPSTOTAL = 3;
	private boolean isInvulnerable = false;
	private final int IDLECOLLISIONRADIUS = 25;
	private final int SLASHCOLLISIONRADIUS = 200;
	private final int BEAMCOLLISIONRADIUS = 65;
	private final int SPINCOLLISIONRADIUS = 215;  
	/**
	 * Horizontal shift applied to the scythe overlay and to the attack collision circles, so both
	 * sit 27 pixels left of the body centre.
	 */
	private final int SCYTHEOFFSET = -27;
	/**
	 * Makes each attack fire its projectiles only once per pass through STATE_SLASH; it is cleared
	 * when the beam or spin returns to idle.
	 */
	private boolean hasFired = false;
	/**
	 * Makes Update start the level music on the first update only.
	 */
	private boolean playTheme = true;
	
	private float speed;
	private Context context;
	private Level level;
	private int windowHeight;
	private int windowWidth;
	
	/**
	 * Y coordinate at which the entry descent stops; the slash also snaps back to it when it ends.
	 */
	private float IDLE_POSITION;
	private int SLASH_ADVANCE;
	
	private Drawable idleSprite[];
	private Drawable slashSprite[];
	private Drawable riseSprite[];
	private Drawable handsIdle[];
	private Drawable handsSlash[];
	private Drawable handsSpin[]; 
	private Drawable handsBeam[];
	
	/**
	 * Frame index shared by every state; it is reset to 0 on each state change so the next state
	 * starts on its first frame.
	 */
	private int spriteCount;
	/**
	 * Time accumulated since the last frame step; it is zeroed after every step, so any remainder
	 * is dropped.
	 */
	private double spriteTimer;
	
	private Drawable sprite;
	
	/**
	 * Overlay drawn on top of the body with its own size (scytheWidth by scytheHeight), chosen
	 * from the hands arrays.
	 */
	private Drawable scythe; 
	
	
	/**
	 * Loads every animation frame up front so that AI only swaps references. IDLE_POSITION uses
	 * integer division before it is stored as a float, and SLASH_ADVANCE is truncated; for a
	 * 1280-pixel-high window they are 256 and 457.
	 */
	public MetalScythe(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level)
	{
		enemyID = "Boss";
		
		life = 180;
		this.speed = speed;
		this.position = position;
		points = 1000;
		this.context = context;
		this.level = level;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		IDLE_POSITION = this.windowHeight/5;
		SLASH_ADVANCE = (int) (this.windowHeight/2.8);
		
		idleSprite = new Drawable[4];
		idleSprite[0] = context.getResources().getDrawable(R.drawable.metalscytheidle_001);
		idleSprite[1] = context.getResources().getDrawable(R.drawable.metalscytheidle_002);
		idleSprite[2] = context.getResources().getDrawable(R.drawable.metalscytheidle_003);
		idleSprite[3] = context.getResources().getDrawable(R.drawable.metalscytheidle_004);
		
		slashSprite = new Drawable[2];
		slashSprite[0] = context.getResources().getDrawable(R.drawable.metalscytheslash_001);
		slashSprite[1] = context.getResources().getDrawable(R.drawable.metalscytheslash_002);
		
		riseSprite = new Drawable[3];
		riseSprite[0] = context.getResources().getDrawable(R.drawable.metalscytherise_001);
		riseSprite[1] = context.getResources().getDrawable(R.drawable.metalscytherise_002);
		riseSprite[2] = context.getResources().getDrawable(R.drawable.metalscytherise_003);
		
		handsIdle = new Drawable[4];
		handsIdle[0] = context.getResources().getDrawable(R.drawable.handsidle_001);
		handsIdle[1] = context.getResources().getDrawable(R.drawable.handsidle_002);
		handsIdle[2] = context.getResources().getDrawable(R.drawable.handsidle_003);
		handsIdle[3] = context.getResources().getDrawable(R.drawable.handsidle_004);
		
		handsSlash = new Drawable[4];
		handsSlash[0] = context.getResources().getDrawable(R.drawable.handsslash_001);
		handsSlash[1] = context.getResources().getDrawable(R.drawable.handsslash_002);
		handsSlash[2] = context.getResources().getDrawable(R.drawable.handsslash_003);
		handsSlash[3] = context.getResources().getDrawable(R.drawable.handsslash_004);
		
		handsSpin = new Drawable[3];
		handsSpin[0] = context.getResources().getDrawable(R.drawable.spinning_001);
		handsSpin[1] = context.getResources().getDrawable(R.drawable.spinning_002);
		handsSpin[2] = context.getResources().getDrawable(R.drawable.spinning_003);

		handsBeam = new Drawable[6];
		handsBeam[0] = context.getResources().getDrawable(R.drawable.handsbeam_001);
		handsBeam[1] = context.getResources().getDrawable(R.drawable.handsbeam_002);
		handsBeam[2] = context.getResources().getDrawable(R.drawable.handsbeam_003);
		handsBeam[3] = context.getResources().getDrawable(R.drawable.handsbeam_004);
		handsBeam[4] = context.getResources().getDrawable(R.drawable.handsbeam_005);
		handsBeam[5] = context.getResources().getDrawable(R.drawable.handsbeam_006);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		hitShock = new Drawable[1];
		hitShock[0] = context.getResources().getDrawable(R.drawable.scythehitshock_001);
		
		hitShockRadius = 12;
		hitTimer = 0;
		
		// This radius lasts only until the first AI call, which sets the radius for the current
		// state on every update.
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		
		// Initialize sprite
		sprite = idleSprite[0];
		
		// Shares its frame index with the idle body frames, so both arrays need the same length.
		scythe = handsIdle[0];
		
		
		// Initialize conditions
		isActive = true;
		isVisible = true;
	}
	
	/**
	 * AI runs before the base Update, so any life or position change it makes is already in place
	 * when the base class processes this update.
	 */
	@Override
	public void Update(double deltaTime)
	{
		if(playTheme)
		{
			level.soundManager.playSound(level.bg_music, 0);
			playTheme = false;
		}
		
		// Timers
		spriteTimer = spriteTimer + deltaTime;

		AI(deltaTime);
		
		super.Update(deltaTime);
	}
	
	/**
	 * The body and scythe are centred on position; the hit shock is drawn last, so it appears over
	 * both.
	 */
	@Override
	public void Draw(Canvas canvas)
	{
		int left = (int) position.x - imageWidth/2;
		int top = (int) position.y - imageHeight/2;
		int right = (int) position.x + imageWidth/2;
		int bottom = (int) position.y + imageHeight/2;
		
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(canvas);
		
		left = (int) position.x - scytheWidth/2 + SCYTHEOFFSET;
		top = (int) position.y - scytheHeight/2;
		right = (int) position.x + scytheWidth/2 + SCYTHEOFFSET;
		bottom = (int) position.y + scytheHeight/2;

		scythe.setBounds(left, top, right, bottom);
		scythe.draw(canvas);
		
		// The hit shock is hidden during attacks. hitDisplace moves it down by a per-frame amount
		// so it follows the body's bob, and it is shifted 2 pixels left.
		if(hitTimer > 0 && state != STATE_SLASH)
		{
			left = (int) position.x - hitWidth/2 - 2;
			top = (int) position.y - hitHeight/2 + hitDisplace;
			right = (int) position.x + hitWidth/2 - 2;
			bottom = (int) position.y + hitHeight/2 + hitDisplace;
			
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(canvas);
		}
		
		super.Draw(canvas);
	}
	
	/**
	 * Each state checks its own frame threshold. The while loop counts how many whole thresholds
	 * fit in spriteTimer: with a threshold T and a timer of 2.5T, it subtracts to 1.5T and 0.5T
	 * (two frames) and then to -0.5T (not counted). Slow updates therefore skip frames instead of
	 * stretching the animation. The state checks are separate ifs, not else-ifs, so a state
	 * changed in one block runs its own block in the same call.
	 */
	private void AI(double deltaTime)
	{
		
		// The entry descent moves down at speed per unit of time and uses the small idle collision
		// circle.
		if(state == STATE_ENTER)
		{
			cCircle.setPosition(new Vector2f(position.x, position.y));
			cCircle.SetRadius(IDLECOLLISIONRADIUS);
			
			imageHeight = 217;
			imageWidth = 229;
			
			position.y = (float) (position.y + speed*deltaTime);
			
			if(spriteTimer > 3.0f*fps)
			{
				while(spriteTimer > 0)
				{
					spriteTimer = spriteTimer - 3.0f*fps;
					
					if(spriteTimer >= 0)
					{
						spriteCount++;
						hitSprite++;
			
					}
				}
				
				// hitShock has one element, so this keeps hitSprite at 0.
				spriteCount = spriteCount % idleSprite.length;
				hitSprite = hitSprite % hitShock.length;
	
				spriteTimer = 0;
				
				sprite = idleSprite[spriteCount];
				scythe = handsIdle[spriteCount];
				
				// Sets the vertical offset of the hit shock for each of the four idle frames: 11,
				// 3, 0 and 6 pixels.
				if(spriteCount == 0)
				{
					hitDisplace = 11;
				}
				else if(spriteCount == 1)
				{
					hitDisplace = 3;
				}
				else if(spriteCount == 2)
				{
					hitDisplace = 0;
				}
				else
				{
					hitDisplace = 6;
				}
				
			}
			
			// Starting to idle does not reset spriteCount, so idle continues from the current
			// frame.
			if (position.y >= IDLE_POSITION)
			{
				state = STATE_IDLE;
			}
			
			isInvulnerable = false;
		}
		
		if(state == STATE_IDLE)
		{
			cCircle.setPosition(new Vector2f(position.x, position.y));
			cCircle.SetRadius(IDLECOLLISIONRADIUS);
			
			imageHeight = 217;
			imageWidth = 229;
			
			if(spriteTimer > 3.0f*fps)
			{
				while(spriteTimer > 0)
				{
					spriteTimer = spriteTimer - 3.0f*fps;
					
					if(spriteTimer >= 0)
					{
						spriteCount++;
						hitSprite++;
					}
				}
				
				// The check uses riseSprite.length (3) while the frames wrap on idleSprite.length
				// (4). Stepping one frame at a time, idleLoops therefore grows on the steps to
				// frame 3 and to frame 4, which wraps to 0, so it goes up by two per idle cycle.
				// The rise starts on the first such step after idleLoops passes 3.
				if(spriteCount>= riseSprite.length && idleLoops > IDLELOOPSTOTAL)
				{
					state = STATE_RISE;
					idleLoops = 0;
					spriteCount = 0;
					
					sprite = riseSprite[0];
					scythe = handsIdle[spriteCount];
				}
				else if(spriteCount >= riseSprite.length)
				{
					idleLoops++;
					
					spriteCount = spriteCount % idleSprite.length;
					
					sprite = idleSprite[spriteCount];
					scythe = handsIdle[spriteCount];
				}
				else
				{
					spriteCount = spriteCount % idleSprite.length;
					sprite = idleSprite[spriteCount];
					scythe = handsIdle[spriteCount];
				}
				
				hitSprite = hitSprite % hitShock.length;
				
				spriteTimer = 0;
				
				if(spriteCount == 0)
				{
					hitDisplace = 11;
				}
				else if(spriteCount == 1)
				{
					hitDisplace = 3;
				}
				else if(spriteCount == 2)
				{
					hitDisplace = 0;
				}
				else
				{
					hitDisplace = 6;
				}
				
				isInvulnerable = false;
			}
		}
		
		// The scythe overlay is not changed here, so it keeps the idle frame set on entry to this
		// state.
		if(state == STATE_RISE)
		{
			
			cCircle.setPosition(new Vector2f(position.x, position.y));
			cCircle.SetRadius(IDLECOLLISIONRADIUS);
			
			imageHeight = 225;
			imageWidth = 227;
			
			if(spriteTimer > 3.0f*fps)
			{
				while(spriteTimer > 0)
				{
					spriteTimer = spriteTimer - 3.0f*fps;
					
					if(spriteTimer >= 0)
					{
						spriteCount++;
						hitSprite++;
					}
				}
				
				// After the third rise frame the attack starts. The scythe is still the idle frame
				// until the attack takes its first frame step.
				if(spriteCount >= riseSprite.length)
				{
					state = STATE_SLASH;
					spriteCount = 0;
					sprite = slashSprite[0];
					// Math.random is below 1, so this yields 0, 1 or 2 with equal chance.
					attack_state =(int) (Math.random() * 3);
				}
				else
				{
					sprite = riseSprite[spriteCount];
				}
			
				hitSprite = hitSprite % hitShock.length;
				
				spriteTimer = 0;
				
				if(spriteCount == 0)
				{
					hitDisplace = 11;
				}
				else if(spriteCount == 1)
				{
					hitDisplace = 3;
				}
				else
				{
					hitDisplace = 0;
				}
				
			}
			
			isInvulnerable = false;
		}
		
		
		// All three attacks move the collision circle to the scythe's offset and enlarge it.
		if(state == STATE_SLASH)
		{ 
			imageHeight = 225;
			imageWidth = 227;
			
			if(attack_state == ATTACK_BEAM)
			{
				cCircle.setPosition(new Vector2f(position.x + SCYTHEOFFSET, position.y));
				cCircle.SetRadius(BEAMCOLLISIONRADIUS);
				
				// The blade fires on the first update of this state, before any frame step.
				if(hasFired == false)
				{
					shootBlade();
					hasFired = true;
				}
				
				if(spriteTimer > 2.0f*fps)
				{
					while(spriteTimer > 0)
					{
						spriteTimer = spriteTimer - (2.0f*fps);
						
						if(spriteTimer >= 0)
						{
							spriteCount++;
							hitSprite++;
				
						}
					}
					
					// The beam plays the six handsBeam frames (2·fps each) and then returns to
					// idle.
					if(spriteCount >= 6)
					{
						state = STATE_IDLE;
						spriteCount = 0;
						
						sprite = idleSprite[0];
						scythe = handsIdle[0];
						
						hasFired = false;
					}
					
					else if(spriteCount == 0)
					{
						sprite = slashSprite[0];
						scythe = handsBeam[0];
					}
					
					else if(spriteCount < 6)
					{
						sprite = slashSprite[1];
						scythe = handsBeam[spriteCount];
					}
					
					hitSprite = hitSprite % hitShock.length;
					
					spriteTimer = 0;
					
					if(spriteCount == 0)
					{
						hitDisplace = 11;
					}
					else
					{
						hitDisplace = 0;
					}
				}
				
			}
			
			else if (attack_state == ATTACK_SLASH)
			{
				// The slash uses the largest frame threshold, 4.5·fps, so each of its frames stays
				// longest.
				cCircle.setPosition(new Vector2f(position.x + SCYTHEOFFSET, position.y));
				cCircle.SetRadius(SLASHCOLLISIONRADIUS);
				
				
				if(spriteTimer > 4.5*fps)
				{
					while(spriteTimer > 0)
					{
						spriteTimer = spriteTimer - (4.5*fps);
						
						if(spriteTimer >= 0)
						{
							spriteCount++;
							hitSprite++;
				
						}
					}
					
					// Frames 1 and earlier push the boss down by SLASH_ADVANCE and frame 4 pulls
					// it back up by the same amount. Snapping to IDLE_POSITION on exit restores
					// the idle height even when skipped frames leave the advances and the retreat
					// unequal.
					if(spriteCount >= 5)
					{
						position.y = IDLE_POSITION;
						state = STATE_IDLE;
						spriteCount = 0;
						
						sprite = idleSprite[0];
						scythe = handsIdle[0];
					}
					
					else if(spriteCount == 0)
					{
						sprite = slashSprite[0];
						scythe = handsSlash[0];
						position.y = position.y + SLASH_ADVANCE;
					}
					
					else if(spriteCount == 1)
					{
						sprite = slashSprite[0];
						scythe = handsSlash[1];
						position.y = position.y + SLASH_ADVANCE;
					}
					
					else if(spriteCount == 2)
					{
						sprite = slashSprite[1];
						scythe = handsSlash[2];
					}
					else if(spriteCount == 3)
					{
						sprite = slashSprite[1];
						scythe = handsSlash[2];
					}
					
					else
					{
						sprite = slashSprite[1];
						scythe = handsSlash[3];
						position.y = position.y - SLASH_ADVANCE;
					}
					
					hitSprite = hitSprite % hitShock.length;
					
					spriteTimer = 0;
					
					if(spriteCount == 0)
					{
						hitDisplace = 11;
					}
					else
					{
						hitDisplace = 0;
					}
				}
			}
			
			else
			{
				// The spin fires its spread on the first frame step, not on entry, and draws the
				// scythe at 375 by 375.
				cCircle.setPosition(new Vector2f(position.x + SCYTHEOFFSET, position.y));
				cCircle.SetRadius(SPINCOLLISIONRADIUS);
				
				if(spriteTimer > 2.0f*fps)
				{
					while(spriteTimer > 0)
					{
						spriteTimer = spriteTimer - (2.0f*fps);
						
						if(spriteTimer >= 0)
						{
							spriteCount++;
							hitSprite++;
				
						}
					}
					
					if(hasFired == false)
					{
						shootSpread();
						hasFired = true;
					}
					
					if(spriteCount >= 3)
					{
						state = STATE_IDLE;
						spriteCount = 0;
						
						sprite = idleSprite[0];
						scythe = handsIdle[0];
						
						
						// Restores the normal overlay size, because the spin branch changed the
						// shared scytheWidth and scytheHeight.
						scytheHeight = 465;
						scytheWidth = 414;
						
						hasFired = false;
					}
					
					else if(spriteCount == 0)
					{
						sprite = slashSprite[0];
						scythe = handsSpin[0];
						scytheHeight = 375;
						scytheWidth = 375;
					}
					
					else if(spriteCount == 1)
					{
						sprite = slashSprite[1];
						scythe = handsSpin[1];
						scytheHeight = 375;
						scytheWidth = 375;
					}
					
					else if(spriteCount == 2)
					{
						sprite = slashSprite[1];
						scythe = handsSpin[2];
						scytheHeight = 375;
						scytheWidth = 375;
					}
					else if(spriteCount == 3)
					{
						sprite = slashSprite[1];
						scythe = handsSpin[1];
						scytheHeight = 375;
						scytheWidth = 375;
					}
					else if(spriteCount == 4)
					{
						sprite = slashSprite[1];
						scythe = handsSpin[0];
						scytheHeight = 375;
						scytheWidth = 375;
					}
					else
					{
						sprite = slashSprite[1];
						scythe = handsSpin[1];
						scytheHeight = 375;
						scytheWidth = 375;
					}
					
					hitSprite = hitSprite % hitShock.length;
					
					spriteTimer = 0;
					
					if(spriteCount == 0)
					{
						hitDisplace = 11;
					}
					else
					{
						hitDisplace = 0;
					}
			
				}
			}
			
			// Set on every update in this state and cleared by each other state, so the flag is
			// true only while attacking.
			isInvulnerable = true;
			
		}
	} 
	
	private void shootBlade()
	{   
		// The blade starts SLASHCOLLISIONRADIUS/2 (100 pixels) below the body centre and moves
		// straight down at 280 per unit of time.
		Gust bullet1 = new Gust(windowHeight, windowWidth, context, new Vector2f(position.x, position.y + SLASHCOLLISIONRADIUS/2), new Vector2f (0, 280), 1.0f, 1.75f);
		
		// The bullet goes into the bullet list and into the scene, so it is both tracked and
		// updated and drawn.
		level.enemyBullets.add(bullet1);
		level.AddSceneObject(bullet1);
		
		level.soundManager.playSound(level.ebulletID, 0);
	}
	
	private void shootSpread()
	{
		
		// Five bullets start at the body centre, all falling at 200, with sideways speeds of 0,
		// ±40 and ±80, which makes a symmetric fan; one sound plays for the whole volley.
		EnemyBullet bullet1 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f (0, 200), 1.0f);
		EnemyBullet bullet2 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f (80, 200), 1.0f);
		EnemyBullet bullet3 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f (-80, 200), 1.0f);
		EnemyBullet bullet4 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f (40, 200), 1.0f);
		EnemyBullet bullet5 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f (-40, 200), 1.0f);
		
		level.enemyBullets.add(bullet1);
		level.enemyBullets.add(bullet2);
		level.enemyBullets.add(bullet3);
		level.enemyBullets.add(bullet4);
		level.enemyBullets.add(bullet5);
		
		level.AddSceneObject(bullet1);
		level.AddSceneObject(bullet2);
		level.AddSceneObject(bullet3);
		level.AddSceneObject(bullet4);
		level.AddSceneObject(bullet5);
		
		level.soundManager.playSound(level.ebulletID, 0);
		
	}
	
	public void collide(double damage)
	{
		if(isInvulnerable) { }
	} 

	
}
