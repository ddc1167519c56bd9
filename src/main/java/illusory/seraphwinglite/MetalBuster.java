package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * The fists are created on the first Update, not in the constructor, and are tracked so they can
 * die with the body.
 */
public class MetalBuster extends Enemy {
	/**
	 * This is a dangerous Enemy. It descends from the top of the screen, then
	 * launches its two fists downward.
	 */
	private static final long serialVersionUID = 1L;
	private int imageHeight = 51;
	private int imageWidth = 84;
	private float speed;
	private Level level;
	private Context context;
	private int windowHeight;
	private int windowWidth;
	private int firingPosition;
	/**
	 * Guards against creating a new pair of fists on every frame.
	 */
	private boolean fistsMade = false;
	/**
	 * Guards against launching again and slowing the body on every later frame.
	 */
	private boolean fistsShot = false;

	// The thruster dimensions
	private int thrusterHeight = 25;
	private int thrusterWidth = 25;

	private MetalBusterFist leftFist;
	private MetalBusterFist rightFist;

	// The resource
	private Drawable sprite;

	// Thruster sprites
	private Drawable[] thrusterSprites;
	private int spriteCount;
	private double spriteTimer;

	public MetalBuster(int windowHeight, int windowWidth, Context context,
			Vector2f position, float speed, Level level) {
		// Set ID
		enemyID = "MetalBuster";

		// Set statistics
		life = 5.0f;
		this.speed = speed;
		this.position = position;

		// Points obtainable
		points = 350;

		// Save context references
		this.level = level;
		this.context = context;

		// Window settings
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		// For example, a window 800 high gives 266.
		this.firingPosition = windowHeight / 3;

		// Set the image
		sprite = context.getResources().getDrawable(R.drawable.metalbuster_001);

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
		// Sized from the width here, so the radius is 42.
		hitShockRadius = imageWidth / 2;
		hitTimer = 0;

		// Set the collision circle
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);

		isActive = true;
		isVisible = true;
	}

	@Override
	public void Update(double deltaTime) {
		// Do AI operations
		AI(deltaTime);

		// Move the collision circle
		cCircle.setPosition(position);

		if (!fistsMade)
		{
			// The fist constructor builds a new Vector2f offset from this position, so the fists
			// never follow the body. They get the same speed, so they descend in step until
			// launched.
			leftFist = new MetalBusterFist(this.windowHeight, this.windowWidth,
					context, this.position, this.speed, true);
			rightFist = new MetalBusterFist(this.windowHeight,
					this.windowWidth, context, this.position, this.speed, false);
			// Each fist goes into both pendingAdds and pendingNewEnemies.
			level.pendingAdds.add(leftFist); // Add this to the level's pending
											// add AND CREATION list
			level.pendingAdds.add(rightFist);
			level.pendingNewEnemies.add(leftFist);
			level.pendingNewEnemies.add(rightFist);
			fistsMade = true;
		}
		if (this.position.y > this.firingPosition && !fistsShot)
		{
			// The int cast truncates, so 100 becomes 66. The fists keep their own speed, which
			// doubles to 200.
			speed = (int) (speed / 1.5f);
			// Launch both fists
			leftFist.shoot();
			rightFist.shoot();
			fistsShot = true;
		}
		

		// Change sprites
		spriteTimer = spriteTimer + deltaTime;
		// fps is used as the time per frame. Leftover time is dropped when the timer is reset.
		if (spriteTimer > fps) {
			while (spriteTimer > 0) {
				spriteTimer -= fps;
				if (spriteTimer >= 0) {
					spriteCount++;
					hitSprite++;
				}
			}
			spriteCount = spriteCount % thrusterSprites.length;
			hitSprite = hitSprite % hitShock.length;
			spriteTimer = 0;
		}

		// Call super
		super.Update(deltaTime);
	}

	@Override
	public void Draw(Canvas canvas) {
		// Draw the thrusters
		int left = ((int) position.x) - (thrusterWidth / 2) - 15;
		int top = ((int) position.y) - (thrusterHeight / 2) - 10;
		int right = ((int) position.x) + (thrusterWidth / 2) - 15;
		int bottom = ((int) position.y) + (thrusterHeight / 2) - 10;
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(canvas);
		
		left = ((int) position.x) - (thrusterWidth / 2) + 15;
		top = ((int) position.y) - (thrusterHeight / 2) - 10;
		right = ((int) position.x) + (thrusterWidth / 2) + 15;
		bottom = ((int) position.y) + (thrusterHeight / 2) - 10;
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(canvas);

		// Draw the sprite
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
		// Descend
		this.position.y = (float) (this.position.y + (speed * timeDiff));

		// Destroy the enemy if it is not within the bounds of the level
		if (this.position.x > windowWidth)
			this.life = 0;
		if (this.position.x < 0)
			this.life = 0;
		if (this.position.y > windowHeight)
			this.life = 0;
		if (this.position.y < 0)
			this.life = 0;
	}

	/**
	 * Collision detection. Destroys the fists too if they have not been
	 * launched yet.
	 */
	@Override
	public void collide(float collisionStrength)
	{
		super.collide(collisionStrength);
		
		// Fists that have not been launched die with the body. Launched fists carry on alone.
		if (this.life <= 0 && !fistsShot)
		{
			this.leftFist.life = 0;
			this.rightFist.life = 0;
		}
	}

}
