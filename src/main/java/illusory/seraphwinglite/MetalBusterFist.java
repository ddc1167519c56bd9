package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * A fist cannot be damaged and shows no thruster until shoot() is called.
 */
public class MetalBusterFist extends Enemy {
	/**
	 * This is part of an Enemy: a fist of the MetalBuster, which it launches
	 * downward.
	 */
	private static final long serialVersionUID = 1L;
	private int imageHeight = 44;
	private int imageWidth = 21;
	private float speed;
	private int windowHeight;
	private int windowWidth;
	/**
	 * Set only by shoot(). It gates both damage and drawing the thruster.
	 */
	private boolean isFired = false;
	
	// The thruster dimensions
	private int thrusterWidth = 20;
	private int thrusterHeight = 20;			

	// Thruster sprites
	private Drawable[] thrusterSprites;
	private Drawable sprite;
	private int spriteCount;
	private double spriteTimer;

	public MetalBusterFist(int windowHeight, int windowWidth, Context context,
			Vector2f position, float speed, boolean isLeft) {
		// Set ID
		enemyID = "MetalBusterFist";

		// Set statistics
		life = 4.0f;
		this.speed = speed;

		// Points obtainable
		points = 50;

		// Window settings
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;

		// Load the thruster images
		thrusterSprites = new Drawable[3];
		thrusterSprites[0] = context.getResources().getDrawable(
				R.drawable.metalflame_001);
		thrusterSprites[1] = context.getResources().getDrawable(
				R.drawable.metalflame_002);
		thrusterSprites[2] = context.getResources().getDrawable(
				R.drawable.metalflame_003);

		// Set the image
		if (isLeft)
		{
			sprite = context.getResources().getDrawable(R.drawable.busterleft_001);
			spriteCount = 0;
			spriteTimer = 0;
			// Position is just to the left of the mech's body
			this.position = new Vector2f(position.x - 27, position.y + 30);
		} else {
			sprite = context.getResources().getDrawable(R.drawable.busterright_001);
			spriteCount = 0;
			spriteTimer = 0;
			// Position is just to the right of the mech's body
			this.position = new Vector2f(position.x + 27, position.y + 30);
		}
		
		// Set the collision circle
		cCircle = new CollisionCircle();
		// With a width of 21 this is 10.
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

		// Change sprites
		spriteTimer = spriteTimer + deltaTime;
		// No hit shock is drawn for a fist, so only the thruster frame advances.
		if (spriteTimer > fps) {
			while (spriteTimer > 0) {
				spriteTimer -= fps;
				if (spriteTimer >= 0) {
					spriteCount++;
				}
			}
			spriteCount = spriteCount % thrusterSprites.length;
			spriteTimer = 0;
		}

		// Call super
		super.Update(deltaTime);
	}

	@Override
	public void Draw(Canvas canvas) {
		// Draw the thruster, behind the sprite
		if (isFired)
		{
			int left = ((int) position.x) - (thrusterWidth / 2);
			// The thruster sits 20 pixels above centre, behind the sprite.
			int top = ((int) position.y) - (thrusterHeight / 2) - 20;
			int right = ((int) position.x) + (thrusterWidth / 2);
			int bottom = ((int) position.y) + (thrusterHeight / 2) - 20;
			thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
			thrusterSprites[spriteCount].draw(canvas);
		}
		
		// Draw the sprite
		int left = ((int) position.x) - (imageWidth / 2);
		int top = ((int) position.y) - (imageHeight / 2);
		int right = ((int) position.x) + (imageWidth / 2);
		int bottom = ((int) position.y) + (imageHeight / 2);
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(canvas);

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
		// A fist that falls past the bottom of the window gets life 0.
		if (this.position.y > windowHeight)
			this.life = 0;
		if (this.position.y < 0)
			this.life = 0;
	}

	/**
	 * Fire!
	 */
	public void shoot() {
		// Shoot!
		speed *= 2;
		isFired = true;
	}

	/**
	 * Collision detection. The fist only takes damage once fired.
	 */
	@Override
	public void collide(float collisionStrength)
	{
		// Hits before launch are ignored, so a fist can only die early through
		// MetalBuster.collide().
		if (isFired)
		{
			super.collide(collisionStrength);
		}
	}

}
