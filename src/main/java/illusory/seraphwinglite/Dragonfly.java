/*
 * Drives a boss enemy as a small state machine: each Update first runs the active attack (dart,
 * sweep or burst), then moves the collision circle to the new position, then steps the animation,
 * which also flies the ENTERING return home and, after enough idle cycles, rolls the next attack.
 * Attacks hand control back by setting state to IDLE or ENTERING. Movement steps by speed times
 * elapsed time toward a target. Shots are EnemyBullet objects added to the level's enemyBullets
 * list and scene, with shotTimer pacing sweep and dart shots.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class Dragonfly extends Enemy
{


	private static final long serialVersionUID = 1L;
	private int windowHeight;
	private int windowWidth;
	private float speed;
	private float sidestep;
	private Drawable sprite;
	/**
	 * Drawing size in pixels; the collision radius, hit shock radius, sweep height, dart box and
	 * bullet spawn offset are all derived from these two.
	 */
	private int imageHeight = 200;
	private int imageWidth = 280;
	private Drawable[] idleSprites;
	private int spriteCount;
	/**
	 * Time accumulated toward the next animation frame; it is reset to zero after each frame
	 * advance.
	 */
	private double spriteTimer;
	private boolean moveRight;
	private Context context;
	private Level currentLevel;
	/**
	 * Time since the last paced shot; laser(boolean) fires only once this reaches FLAMETIMER and
	 * then zeroes it.
	 */
	private float shotTimer;
	/**
	 * Completed passes through the four idle frames while IDLE; once it exceeds IDLELOOPS an
	 * attack is rolled and it restarts at 0.
	 */
	private int loops;
	/**
	 * Current behaviour, one of the five constants below; AI reads it for the three attack states,
	 * updateDraw for animation, the ENTERING return and the attack roll.
	 */
	private int state;
	private final int IDLE = 0;
	private final int SWEEP = 1;
	private final int BURST = 2;
	private final int DART = 3;
	private final int ENTERING = 4;
	/**
	 * Serves both as the idle-cycle limit and as the range of the random attack roll, so changing
	 * it alters both the waiting time and the attack odds.
	 */
	private final int IDLELOOPS = 5;
	private final float FLAMETIMER = 0.4f;
	private Vector2f home;
	/**
	 * In SWEEP, true during the outward leg toward a window edge and false during the firing leg
	 * back.
	 */
	private boolean moving;
	/**
	 * Set when a sweep is chosen and cleared when that sweep ends.
	 */
	private boolean selected;
	private int sweepHeight;
	private int dartBoxBottom;
	private boolean locationPicked;
	private Vector2f location;
	private int rightBound;
	private int leftBound;
	/**
	 * Hit shock drawing size in pixels, a narrow vertical strip.
	 */
	private final int hitshockHeight = 153;
	private final int hitshockWidth = 26;
	/**
	 * Lets Update start the level's background track exactly once.
	 */
	private boolean playTheme = true;

	public Dragonfly(int height, int width, Context sContext, Vector2f position, float speed, Level active)
	{
		enemyID = "Boss";

		life = 80;
		this.speed = speed;
		sidestep = speed;
		moveRight = true;
		this.position = position;
		points = 666;
		selected = false;
		locationPicked = false;

		windowHeight = height;
		windowWidth = width;

		context = sContext;
		currentLevel = active;

		// Home spot, horizontally centred and 100 pixels down; ENTERING and burst both fly here
		// before changing state.
		home = new Vector2f(windowWidth / 2, 100);
		// Sweeps run at 220 pixels down, twenty below one full sprite height.
		sweepHeight = imageHeight + 20;
		// Darts pick y in [0, dartBoxBottom + imageHeight), that is below 210.
		dartBoxBottom = 10;
		rightBound = windowWidth;
		leftBound = 0;

		//Load sprites
		idleSprites = new Drawable[4];
		idleSprites[0] = context.getResources().getDrawable(R.drawable.dragonfly_001);
		idleSprites[1] = context.getResources().getDrawable(R.drawable.dragonfly_002);
		idleSprites[2] = context.getResources().getDrawable(R.drawable.dragonfly_003);
		idleSprites[3] = context.getResources().getDrawable(R.drawable.dragonfly_004);
		spriteCount = 0;
		spriteTimer = 0;

		//Make sure this is set for the shockwave
		hitShock = new Drawable[1];
		hitShock[0] = context.getResources().getDrawable(R.drawable.dragonflyhitshock_001);
		hitShockRadius = imageWidth / 2;
		hitTimer = 0;

		cCircle = new CollisionCircle();
		// Radius 50, a quarter of the sprite height, much smaller than the 280 by 200 drawn
		// sprite.
		cCircle.SetRadius(imageHeight / 4);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);

		loops = 0;
		state = IDLE;
		// Starting full lets the first paced shot fire at once.
		shotTimer = FLAMETIMER;

		isActive = true;
		isVisible = true;

		// Starts in ENTERING so the first updates fly the dragonfly from its spawn position to
		// home before any attack is rolled.
		state = ENTERING;
	}

	/**
	 * Order matters: AI moves first so the collision circle follows the new position, and
	 * updateDraw runs afterwards so a state set by an attack is animated and handled in the same
	 * frame.
	 */
	public void Update(double elapsedTime)
	{
		if (playTheme)
		{
			currentLevel.soundManager.playSound(currentLevel.bg_music, 0);
			playTheme = false;
		}

		AI(elapsedTime);
		cCircle.setPosition(position);
		updateDraw(elapsedTime);
		super.Update(elapsedTime);
	}

	// Path movements
	private void sweep(double elapsedTime)
	{
		if (moving)
		{
			if (moveRight)
			{
				if (position.x < rightBound)
				{
					position.x += speed * (elapsedTime);

					if (position.y < sweepHeight)
					{
						// Example: y 200, sweepHeight 220 and a step of 30 would reach 230, so y
						// snaps to 220 instead.
						if (position.y + speed * elapsedTime < sweepHeight)
						{
							position.y += speed * elapsedTime;
						}
						else
						{
							position.y = sweepHeight;
						}
					}
					else if (position.y > sweepHeight)
					{
						if (position.y - speed * elapsedTime > sweepHeight)
						{
							position.y -= speed * elapsedTime;
						}
						else
						{
							position.y = sweepHeight;
						}
					}
				}
				else
				{
					moving = false;
				}
			}
			else
			{
				if (position.x > leftBound)
				{
					position.x -= speed * (elapsedTime);
					if (position.y < sweepHeight)
					{
						if (position.y + speed * elapsedTime < sweepHeight)
						{
							position.y += speed * elapsedTime;
						}
						else
						{
							position.y = sweepHeight;
						}
					}
					else if (position.y > sweepHeight)
					{
						if (position.y - speed * elapsedTime > sweepHeight)
						{
							position.y -= speed * elapsedTime;
						}
						else
						{
							position.y = sweepHeight;
						}
					}
				}
				else
				{
					moving = false;
				}
			}
		}
		else
		{
			//Sweep back the other way while firing
			if (moveRight)
			{
				if (position.x > leftBound)
				{
					// sidestep is set equal to speed in the constructor, so both return directions
					// move at the same rate.
					position.x -= sidestep * (elapsedTime);
				}
				else
				{
					// moving goes back to true so the next sweep begins with its outward leg.
					moving = true;
					state = ENTERING;
					selected = false;
					// Takes only one step home; with state ENTERING, updateDraw carries the return
					// on in later frames, and if already at home this sets IDLE directly.
					returnToCenter(elapsedTime, IDLE);
				}
			}
			else
			{
				if (position.x < rightBound)
				{
					position.x += speed * (elapsedTime);
				}
				else
				{
					moving = true;
					state = ENTERING;
					selected = false;
					returnToCenter(elapsedTime, IDLE);
				}
			}
			// Called on every frame of the return leg, including the one that ends it; shotTimer
			// limits it to one shot per FLAMETIMER.
			laser(false);
		}
	}
	
	//Moves toward home; sets returnState once both axes are already there
	private void returnToCenter(double elapsedTime, int returnState)
	{
		// Each axis snaps to home when a step would overshoot, but its flag is set only when the
		// axis already matched on entry, so arrival takes one call more than the travel. Example:
		// x 300, home 360, step 100 snaps x to 360 without setting xReturn; the next call sets it.
		boolean xReturn = false;
		boolean yReturn = false;

		if (position.x < home.x)
		{
			if (position.x + speed * elapsedTime < home.x)
			{
				position.x += speed * elapsedTime;
			}
			else
			{
				position.x = home.x;
			}
		}
		else if (position.x > home.x)
		{
			if (position.x - speed * elapsedTime > home.x)
			{
				position.x -= speed * elapsedTime;
			}
			else
			{
				position.x = home.x;
			}
		}
		else
		{
			xReturn = true;
		}

		if (position.y < home.y)
		{
			if (position.y + speed * elapsedTime < home.y)
			{
				position.y += speed * elapsedTime;
			}
			else
			{
				position.y = home.y;
			}
		}
		else if (position.y > home.y)
		{
			if (position.y - speed * elapsedTime > home.y)
			{
				position.y -= speed * elapsedTime;
			}
			else
			{
				position.y = home.y;
			}
		}
		else
		{
			yReturn = true;
		}

		if (xReturn && yReturn)
		{ 
			state = returnState;
		}
	}

	/**
	 * Advances the four-frame animation every fps/2 of accumulated time in every state, and also
	 * rolls the next attack in IDLE and steers the return home in ENTERING. The branches run in
	 * order, so an attack rolled in the IDLE branch also has its own branch run in the same call.
	 */
	private void updateDraw(double elapsedTime)
	{
		spriteTimer += elapsedTime;
		shotTimer += elapsedTime;//Used by any state so has to be here

		if (state == IDLE)
		{
			// Counts whole fps/2 steps: with 2.5 steps of time stored, two frames advance, the
			// timer goes negative, and the reset to zero below drops the remainder.
			if (spriteTimer > fps / 2)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps / 2;
					if (spriteTimer >= 0)
					{
						//Increments all at once
						spriteCount++;
						hitSprite++;
					}
				}
				// Each wrap past the last idle frame counts as one completed loop.
				while (spriteCount >= idleSprites.length)
				{
					spriteCount -= idleSprites.length;
					loops++;

					if (loops > IDLELOOPS)
					{
						//Pick the next attack at random
						state = (int)(Math.random() * IDLELOOPS) + 1;

						if (state > BURST)
						{
							state = DART;
						}
						if (state == SWEEP)
						{
							moving = true;

							// The sweep heads toward the player's side: rightward when the player
							// is right of the dragonfly.
							if (!selected && position.x < currentLevel.player.getPosition().x)
							{
								moveRight = true;
							}
							else
							{
								moveRight = false;
							}
							
							selected = true;
						}
						loops = 0;
						spriteCount = 0;
                        // Leaves the wrap loop so the frame index stays at the 0 just set.
                        break;
					}
				}
				spriteTimer = 0;
			}
			// hitShock holds a single frame here, so hitSprite always ends at 0.
			spriteCount %= idleSprites.length;
			hitSprite %= hitShock.length;
			sprite = idleSprites[spriteCount];
		}

		// The remaining states share the same frame stepping but do no loop counting.
		if (state == SWEEP)
		{
			if (spriteTimer > fps / 2)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps / 2;
					if (spriteTimer >= 0)
					{
						//Increments all at once
						spriteCount++;
						hitSprite++;
					}
				}
				spriteTimer = 0;
			}
			spriteCount %= idleSprites.length;
			hitSprite %= hitShock.length;
			sprite = idleSprites[spriteCount];
		}

		if (state == BURST)
		{
			if (spriteTimer > fps / 2)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps / 2;
					if (spriteTimer >= 0)
					{
						//Increments all at once
						spriteCount++;
						hitSprite++;
					}
				}
				spriteTimer = 0;
			}
			spriteCount %= idleSprites.length;
			hitSprite %= hitShock.length;
			sprite = idleSprites[spriteCount];
		}

		if (state == DART)
		{
			if (spriteTimer > fps / 2)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps / 2;
					if (spriteTimer >= 0)
					{
						//Increments all at once
						spriteCount++;
						hitSprite++;
					}
				}
				spriteTimer = 0;
			}
			spriteCount %= idleSprites.length;
			hitSprite %= hitShock.length;
			sprite = idleSprites[spriteCount];
		}

		if (state == ENTERING)
		{
			// Exact float comparison works because returnToCenter snaps each axis onto home; once
			// there, the next call switches to IDLE.
			if ((position.x != home.x) || (position.y != home.y))
			{
				returnToCenter(elapsedTime, ENTERING);
			}
			else
			{
				state = IDLE;
			}

			if (spriteTimer > fps / 2)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps / 2;
					if (spriteTimer >= 0)
					{
						//Increments all at once
						spriteCount++;
						hitSprite++;
					}
				}
				spriteTimer = 0;
			}
			spriteCount %= idleSprites.length;
			hitSprite %= hitShock.length;
			sprite = idleSprites[spriteCount];
		}
	}

	/**
	 * Picks a random target once, then steps each axis toward it; an axis counts as arrived once
	 * it is within one step, with no snapping. On arrival it fires one Dart shot, clears the
	 * target and returns to IDLE.
	 */
	private void dart(double elapsedTime)
	{
		//location is use to lock destination so the dragonfly actually reaches it
		if (!locationPicked)
		{
			// Target x in [0, windowWidth) and y in [0, 210), truncated to whole pixels.
			location = new Vector2f( (int)(Math.random() * windowWidth), (int)(Math.random() * (dartBoxBottom + imageHeight)) );
			locationPicked = true;
		}
		//Checks each axis individually to see if it's at the randomly chosen point
		boolean xPos = false;
		boolean yPos = false;

		if (position.x + speed * elapsedTime < location.x)
		{
			position.x += speed * elapsedTime;
		}
		else if (position.x - speed * elapsedTime > location.x)
		{
			position.x -= speed * elapsedTime;
		}
		else
		{
			xPos = true;
		}

		if (position.y + speed * elapsedTime < location.y)
		{
			position.y += speed * elapsedTime;
		}
		else if (position.y - speed * elapsedTime > location.y)
		{
			position.y -= speed * elapsedTime;
		}
		else
		{
			yPos = true;
		}

		//Just has to have both coordinates in that position.
		if (xPos && yPos)
		{
			// Filling shotTimer makes laser(true) fire even if a sweep shot went out moments
			// before.
			shotTimer = FLAMETIMER;
			laser(true);
			locationPicked = false;
			state = IDLE;
		}
	}

	/**
	 * Fires one straight-down bullet from the sprite's bottom edge, 100 pixels below centre,
	 * styled Dart or Sweep, only when shotTimer has reached FLAMETIMER, and then restarts the
	 * timer.
	 */
	private void laser(boolean attack)
	{
		String theSprite;
		if (attack)
		{
			theSprite = "Dart";
		}
		else
		{
			theSprite = "Sweep";
		}

		if (shotTimer >= FLAMETIMER)
		{
			EnemyBullet bullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, (position.y) + imageHeight / 2), new Vector2f(0, 200), 1.0f, theSprite);
			currentLevel.enemyBullets.add(bullet);
			currentLevel.AddSceneObject(bullet);

			shotTimer = 0;
		}
	}

	/**
	 * Unpaced variant: fires a Burst bullet along the given velocity on every call and leaves
	 * shotTimer untouched.
	 */
	private void laser(Vector2f direction)
	{
		EnemyBullet bullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, (position.y) + imageHeight / 2), direction, 1.0f, "Burst");
		currentLevel.enemyBullets.add(bullet);
		currentLevel.AddSceneObject(bullet);
	}

	/**
	 * Flies home while keeping state BURST, then in a single call fires a five-bullet fan, one
	 * straight down plus pairs angled 50 and 100 to each side, and goes IDLE.
	 */
	public void burst(double elapsedTime)
	{
		if ((position.x != home.x) || (position.y != home.y))
		{
			returnToCenter(elapsedTime, BURST);
		}
		else
		{
			laser(new Vector2f(0, 200));
			laser(new Vector2f(50, 150));
			laser(new Vector2f(-50, 150));
			laser(new Vector2f(100, 100));
			laser(new Vector2f(-100, 100));
			state = IDLE;
		}
	}

	/** Implements the core draw method for this object */
	public void Draw(Canvas canvas)
	{
		// The sprite is only assigned in updateDraw, so Update must run before the first Draw; its
		// box is 280 by 200 centred on position.
		int left = (int) position.x - imageWidth / 2;
		int top = (int) position.y - imageHeight / 2;
		int right = (int) position.x + imageWidth / 2;
		int bottom = (int) position.y + imageHeight / 2;
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(canvas);

		if (hitTimer > 0)
		{
			// The hit shock strip is centred horizontally and shifted 22 pixels below the body's
			// centre.
			left = (int) position.x - hitshockWidth / 2;
			top = (int) position.y - hitshockHeight / 2 + 22;
			right = (int) position.x + hitshockWidth / 2;
			bottom = (int) position.y + hitshockHeight / 2 + 22;

			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(canvas);
		}

		super.Draw(canvas);
	}

	/**
	 * Runs at most one attack per call, because dart and sweep only leave state as IDLE or
	 * ENTERING; IDLE and ENTERING are handled in updateDraw.
	 */
	private void AI(double elapsedTime)
	{
		if (state == DART)
		{
			dart(elapsedTime);
		}
		if (state == SWEEP)
		{
			sweep(elapsedTime);
		}
		if (state == BURST)
		{
			burst(elapsedTime);
		}
	}
}
