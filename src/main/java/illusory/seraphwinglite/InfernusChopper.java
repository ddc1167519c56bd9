/*
 * Drives a chopper enemy through a fixed attack run. It drops to a third of the window height,
 * slides sideways toward the middle, fires a three-bullet spread, waits on bulletTimer, fires a
 * four-bullet spread, then climbs until the bounds check at the top sets life to 0. Update runs AI
 * first, moves the collision circle to the new position, steps the rotor and hit-shock frames, and
 * only then calls the Enemy base. All seven bullets are built once in the constructor with fixed
 * velocities and are only repositioned and handed to the Level when fired, so each is used at most
 * once.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class InfernusChopper extends Enemy{
	private Drawable sprite;
	private Drawable[] thrusterSprite;
	private int spriteCount;
	/**
	 * Accumulates deltaTime between rotor frame steps, and is reset to 0 whenever frames are
	 * advanced.
	 */
	private double spriteTimer;
	private float speed;
	private int windowHeight;
	private int windowWidth;
	/**
	 * Delay between the first and second volleys, counted down only while ammo is 1.
	 */
	private float bulletTimer;
	private final int thrusterWidth = 112;
	private final int thrusterHeight = 112;
	private int imageWidth = 44;
	private int imageHeight = 44;


  private static final long serialVersionUID = 1L;

	/**
	 * Stays true through the approach and both volleys, and is cleared after the second volley so
	 * AI falls through to the climb.
	 */
	private boolean descending = true;
	/**
	 * Set once in the constructor from the half of the window the chopper starts in, so it always
	 * heads toward the centre.
	 */
	private boolean moveRight = false;
	/**
	 * Volleys left: 2 before the first spread, 1 before the second, 0 while retreating.
	 */
	private int ammo = 2;
	private Level currentLevel;
	private EnemyBullet bullet1;
	private EnemyBullet bullet2;
	private EnemyBullet bullet3;
	private EnemyBullet bullet4;
	private EnemyBullet bullet5;
	private EnemyBullet bullet6;
	private EnemyBullet bullet7;

	public InfernusChopper(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level){
		enemyID = "InfernusChopper";
		life = 4;
		this.speed = speed;
		this.position = position;
		points = 150;
		//Set windowHeight
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		bulletTimer = 0.5f;

		//Set sprite and thruster sprite
		sprite = context.getResources().getDrawable(R.drawable.invaderchopper_001);
		thrusterSprite = new Drawable[3];
		thrusterSprite[0] = context.getResources().getDrawable(R.drawable.invaderchopperblade_001);
		thrusterSprite[1] = context.getResources().getDrawable(R.drawable.invaderchopperblade_002);
		thrusterSprite[2] = context.getResources().getDrawable(R.drawable.invaderchopperblade_003);
		spriteCount = 0;
		spriteTimer = 0;

		// Set hitShock and hitShock timer
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageWidth/2;
		hitTimer = 0;

		// Create collision circle
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		this.isActive = true;
		this.isVisible = true;

		//Set Move Right
		if(this.position.x < (windowWidth/2)) moveRight = true;
		else moveRight = false;

		// Create Bullets
		bullet1 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(110,110),1f);
		// Bullets 1 to 3 point down-right, straight down and down-left for the first volley, and
		// bullets 4 to 7 use x speeds of plus or minus 55 and 155 for the second, all with the
		// same downward speed of 110.
		bullet2 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(0,110),1f);
		bullet3 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110,110),1f);
		bullet4 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(55,110),1f);
		bullet5 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(155,110),1f);
		bullet6 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-55,110),1f);
		bullet7 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-155,110),1f);

		currentLevel = level;

	}

	@Override
	public void Update(double deltaTime){
		AI(deltaTime);

		cCircle.setPosition(this.position);

		spriteTimer += deltaTime;
		// Frames only advance once the timer passes twice fps. The loop then counts whole fps
		// steps, so at 2.5 times fps it adds two frames before going negative and the remainder is
		// dropped.
		if(spriteTimer > (fps * 2))
		{
			while(spriteTimer > 0)
			{
				spriteTimer -= fps;
				if(spriteTimer >= 0)
				{
					spriteCount++;
					//particle effect counter
					hitSprite++;
				}
			}
			// Wrapping both counters keeps the indexes used in Draw inside their arrays.
			spriteCount %= thrusterSprite.length;
			//particle effect sprite count looped to reset at last sprite
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}



		super.Update(deltaTime);
	}

	@Override
	public void Draw(Canvas c)
	{
		int left = ((int)position.x) - (imageWidth/2);
		int top = ((int)position.y) - (imageHeight/2);
		int right = ((int)position.x) + (imageWidth/2);
		int bottom = ((int)position.y) + (imageHeight/2);

		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);

		// The rotor box is 112 pixels square, larger than the 44-pixel body, and is drawn after it
		// so the blades show on top.
		left = ((int)position.x) - (thrusterWidth/2);
		top = ((int)position.y) - (thrusterHeight/2);
		right = ((int)position.x) + (thrusterWidth/2);
		bottom = ((int)position.y) + (thrusterHeight/2);

		thrusterSprite[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprite[spriteCount].draw(c);

		if(hitTimer > 0)
		{
			//hit shock effect while recently hit
			left = ((int)position.x) - (hitShockRadius);
			top = ((int)position.y) - (hitShockRadius);
			right = ((int)position.x) + (hitShockRadius);
			bottom = ((int)position.y) + (hitShockRadius);
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}

		super.Draw(c);
	}

	private void AI(double deltaTime){

		//Descend to a third of the window, move toward the centre, fire two volleys, then retreat upward
		if(descending && (this.position.y < windowHeight/3)){
			// The division is integer, so with a window height of 900 the descent ends once y
			// reaches 300.
			this.position.y += (speed * deltaTime);
		}else if (descending && moveRight && (this.position.x < (windowWidth/2)-56)){
			this.position.x += (speed * deltaTime);
		}else if (descending && !moveRight && (this.position.x > (windowWidth/2)+56)){
			this.position.x -= (speed * deltaTime);
		}else if(ammo == 2){
			bullet1.setPosition(this.position.x, this.position.y);
			bullet2.setPosition(this.position.x, this.position.y);
			bullet3.setPosition(this.position.x, this.position.y);
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.enemyBullets.add(bullet2);
			currentLevel.enemyBullets.add(bullet3);
			currentLevel.AddSceneObject(bullet1);
			currentLevel.AddSceneObject(bullet2);
			currentLevel.AddSceneObject(bullet3);
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			ammo--;
		}else if(ammo == 1){
			// Counts down from the 0.5 set in the constructor, so the second volley follows the
			// first after 0.5 of accumulated deltaTime.
			bulletTimer -= deltaTime;
			if(bulletTimer <= 0){
				bullet4.setPosition(this.position.x, this.position.y);
				bullet5.setPosition(this.position.x, this.position.y);
				bullet6.setPosition(this.position.x, this.position.y);
				bullet7.setPosition(this.position.x, this.position.y);
				currentLevel.enemyBullets.add(bullet4);
				currentLevel.enemyBullets.add(bullet5);
				currentLevel.enemyBullets.add(bullet6);
				currentLevel.enemyBullets.add(bullet7);
				currentLevel.AddSceneObject(bullet4);
				currentLevel.AddSceneObject(bullet5);
				currentLevel.AddSceneObject(bullet6);
				currentLevel.AddSceneObject(bullet7);
				currentLevel.soundManager.playSound(R.raw.ebullet, 0);
				ammo--;
				// Clearing descending makes every later call skip the approach branches and, with
				// ammo at 0, reach the climb.
				descending = false;
			}
		}else{
			// Climbing continues until y drops below 0, where the bounds check sets life to 0.
			this.position.y -= (speed * deltaTime);
		}

		//Check bounds
		if (this.position.x > windowWidth)
		{
			// Crossing any edge sets life to 0, so a chopper placed outside the window gets this
			// on its first Update.
			life = 0;
		}
		if (this.position.x < 0)
		{
			life = 0;
		}
		if (this.position.y > windowHeight)
		{
			life = 0;
		}
		if (this.position.y < 0)
		{
			life = 0;
		}
	}

}
