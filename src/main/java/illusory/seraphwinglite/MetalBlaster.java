package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Flight runs in two phases: it descends until firingPosition, then moves only sideways. It leaves
 * the screen after its third volley.
 */
public class MetalBlaster extends Enemy {
	/**
	 * This Enemy descends to a certain point, then crosses the screen
	 * sideways. On the way it shoots 6 bullets, in 3 volleys of 2.
	 */
	private static final long serialVersionUID = 1L;
	private int imageHeight = 50;
	private int imageWidth = 48;
	private float speed;
	private double sidestep;
	private float movingSpeed;
	private int windowHeight;
	private int windowWidth;
	private int firingPosition;
	/**
	 * Counts volleys, not bullets. shoot() fires one pair each at 3, 2 and 1, and at 0 the AI only
	 * moves sideways.
	 */
	private int ammo = 3;
	/**
	 * This Enemy's Thruster Sprite Height.
	 */
	private int thrusterHeight = 15;
	/**
	 * This Enemy's Thruster Sprite Width.
	 */
	private int thrusterWidth = 15;
	/**
	 * The container level
	 */
	private Level currentLevel;
	/**
	 * The scheduler for the bullets
	 */
	private float bulletTimer;
	/**
	 * In the same units as the deltaTime passed to Update, since bulletTimer is reduced by it each
	 * frame.
	 */
	private static final float BULLET_DELAY = 1.2f;

	private Drawable sprite;

	private Drawable[] thrusterSprites;
	private int spriteCount;
	private double spriteTimer;

	// Bullets
	private EnemyBullet bullet1;
	private EnemyBullet bullet2;
	private EnemyBullet bullet3;
	private EnemyBullet bullet4;
	private EnemyBullet bullet5;
	private EnemyBullet bullet6;

	public MetalBlaster(int windowHeight, int windowWidth, Context context,
			Vector2f position, float speed, Level level, boolean isLeft) {
		// Set ID
		enemyID = "MetalBlaster";

		// Set statistics
		life = 4.0f;
		// Also sets how fast it moves sideways, through sidestep.
		this.speed = speed;
		// Horizontal speed, its sign gives the direction
		if (isLeft) {
			this.sidestep = speed;
		} else {
			// A negative sidestep moves it toward x = 0.
			this.sidestep = -speed;
		}
		this.movingSpeed = speed; // Save for later
		this.position = position;

		// Points obtainable
		points = 100;

		// Window settings
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		// The descent stops here. For example, a window 800 high gives 266.
		this.firingPosition = windowHeight / 3;

		// Container level settings
		this.currentLevel = level;

		// Set timers
		bulletTimer = 0;

		// Set the image
		sprite = context.getResources().getDrawable(R.drawable.metalbattery_001);

		// Load the thruster images
		thrusterSprites = new Drawable[3];
		thrusterSprites[0] = context.getResources().getDrawable(
				R.drawable.metalflame_001);
		thrusterSprites[1] = context.getResources().getDrawable(
				R.drawable.metalflame_002);
		thrusterSprites[2] = context.getResources().getDrawable(
				R.drawable.metalflame_003);
		spriteCount = 0;
		spriteTimer = 0;

		// Load the hit shock images
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(
				R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(
				R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(
				R.drawable.ehitshock_003);
		// With a height of 50 this is 25.
		hitShockRadius = imageHeight / 2;
		hitTimer = 0;

		// Set the collision circle
		cCircle = new CollisionCircle();
		// With a width of 48 this is 24.
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);

		isActive = true;
		isVisible = true;

		// Create the bullets
		bullet1 = new EnemyBullet(windowHeight, windowWidth, context,
				new Vector2f(position.x + 23, position.y), new Vector2f(0,
						110), 1, "Sweep");
		// Each volley has its own pair, so firing later never moves bullets already in flight.
		// shoot() moves each pair to the current position before adding it.
		bullet2 = new EnemyBullet(windowHeight, windowWidth, context,
				new Vector2f(position.x - 23, position.y), new Vector2f(0,
						110), 1, "Sweep");
		bullet3 = new EnemyBullet(windowHeight, windowWidth, context,
				new Vector2f(position.x + 23, position.y), new Vector2f(0,
						110), 1, "Sweep");
		bullet4 = new EnemyBullet(windowHeight, windowWidth, context,
				new Vector2f(position.x - 23, position.y), new Vector2f(0,
						110), 1, "Sweep");
		bullet5 = new EnemyBullet(windowHeight, windowWidth, context,
				new Vector2f(position.x + 23, position.y), new Vector2f(0,
						110), 1, "Sweep");
		bullet6 = new EnemyBullet(windowHeight, windowWidth, context,
				new Vector2f(position.x - 23, position.y), new Vector2f(0,
						110), 1, "Sweep");
	}

	@Override
	public void Update(double deltaTime) {
		// Do AI operations
		AI(deltaTime);

		// Move the collision circle
		cCircle.setPosition(position);

		// Change sprites
		spriteTimer = spriteTimer + deltaTime;
		// fps is used as the time per frame. Each whole period moves the frame by one, and any
		// leftover is dropped. With fps 0.1 and 0.25 stored, two frames advance and 0.05 is lost.
		// A value exactly equal to fps waits a frame.
		if (spriteTimer > fps) {
			while (spriteTimer > 0) {
				spriteTimer -= fps;
				if (spriteTimer >= 0) {
					spriteCount++;
					hitSprite++;
				}
			}
			// The wrap keeps both indices inside the arrays of three. hitSprite shares this clock.
			spriteCount = spriteCount % thrusterSprites.length;
			hitSprite = hitSprite % hitShock.length;
			spriteTimer = 0;
		}

		// Call super
		super.Update(deltaTime);
	}

	@Override
	public void Draw(Canvas canvas) {
		// The thruster is drawn first so the body covers it. It sits 9 pixels above centre.
		// Halving 15 as an int gives bounds 14 wide.
		int left = ((int) position.x) - (thrusterWidth / 2);
		int top = ((int) position.y) - (thrusterHeight / 2) - 9;
		int right = ((int) position.x) + (thrusterWidth / 2);
		int bottom = ((int) position.y) + (thrusterHeight / 2) - 9;
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(canvas);

		left = ((int) position.x) - (imageWidth / 2);
		top = ((int) position.y) - (imageHeight / 2);
		right = ((int) position.x) + (imageWidth / 2);
		bottom = ((int) position.y) + (imageHeight / 2);
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(canvas);

		// Draw the hit shock
		if (hitTimer > 0) {
			left = ((int) position.x) - (hitShockRadius);
			top = ((int) position.y) - (hitShockRadius);
			right = ((int) position.x) + (hitShockRadius);
			bottom = ((int) position.y) + (hitShockRadius);
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(canvas);
		}
		super.Draw(canvas);
	}

	/**
	 * Handles the AI for the enemy.
	 */
	private void AI(double timeDiff) {
		// Descend until a certain point
		if (this.position.y < this.firingPosition) {
			this.position.y = (float) (this.position.y + (speed * timeDiff));
		} else {
			if (ammo > 0) { // If we have ammo, start firing.
				// The sideways move runs on every frame at firing height, including frames that
				// fire.
				this.position.x = (float) (this.position.x + (sidestep * timeDiff));
				this.speed = movingSpeed; // Restore the speed
				// bulletTimer keeps falling during the descent, so the first volley fires on the
				// first frame that reaches firing height. Later volleys come BULLET_DELAY apart.
				if (bulletTimer <= 0)
				// Can we shoot?
				{
					this.speed = 0; // No need to go anywhere now.
					shoot();
					bulletTimer = BULLET_DELAY;
				}
			} else { // Elude bullets!
				this.position.x = (float) (this.position.x + (sidestep * timeDiff));
				this.speed = movingSpeed; // Restore the speed
			}
		}
		// This runs every frame, whatever the phase.
		bulletTimer = (float) (bulletTimer - timeDiff);

		// Destroy the enemy if it is not within the bounds of the level
		if (this.position.x > windowWidth)
			this.life = 0;
		// The spawn position must be inside the window. A y below 0 sets life to 0 on the first
		// update.
		if (this.position.x < 0)
			this.life = 0;
		if (this.position.y > windowHeight)
			this.life = 0;
		if (this.position.y < 0)
			this.life = 0;
	}

	/**
	 * Fires the enemy's elemental bullet(s).
	 */
	private void shoot() {
		if (ammo == 3) // First volley
		{
			// Right bullet
			bullet1.setPosition(position.x + 23, position.y);
			// Left bullet
			bullet2.setPosition(position.x - 23, position.y);

			// Add to the level's pending add and tracking list
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.enemyBullets.add(bullet2);

			currentLevel.AddSceneObject(bullet1);
			currentLevel.AddSceneObject(bullet2);

			// Play the sound
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			// Each branch counts ammo down, so every pair is added to the level at most once.
			ammo--;
		} else if (ammo == 2) // Second volley
		{
			// Right bullet
			bullet3.setPosition(position.x + 23, position.y);
			// Left bullet
			bullet4.setPosition(position.x - 23, position.y);

			// Add to the level's pending add and tracking list
			currentLevel.enemyBullets.add(bullet3);
			currentLevel.enemyBullets.add(bullet4);

			currentLevel.AddSceneObject(bullet3);
			currentLevel.AddSceneObject(bullet4);

			// Play the sound
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			ammo--;

		} else if (ammo == 1) // Third volley
		{
			// Right bullet
			bullet5.setPosition(position.x + 23, position.y);
			// Left bullet
			bullet6.setPosition(position.x - 23, position.y);

			// Add to the level's pending add and tracking list
			currentLevel.enemyBullets.add(bullet5);
			currentLevel.enemyBullets.add(bullet6);

			currentLevel.AddSceneObject(bullet5);
			currentLevel.AddSceneObject(bullet6);

			// Play the sound
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			ammo--;
		}
	}
}
