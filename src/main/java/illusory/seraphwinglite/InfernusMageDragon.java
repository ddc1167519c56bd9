/*
 * Moves a heavy enemy straight down while firing one bullet every BULLET_DELAY, each in the next
 * of eight directions. AI moves it and counts down bulletTimer, calling shoot when it reaches 0.
 * shoot builds a fresh EnemyBullet, adds it to the Level's bullet list and scene, plays the shot
 * sound and advances attack_direction. Update then syncs the collision circle, cycles the five
 * animation frames and calls the Enemy base Update.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class InfernusMageDragon extends Enemy{
	/**
	 * Delay between consecutive shots, in the units of deltaTime.
	 */
	private static final float BULLET_DELAY = 0.5f;
	private Drawable[] sprite;
	private double spriteTimer;
	private int spriteCount;
	private float speed;
	private int windowHeight;
	private int windowWidth;
	private int imageWidth = 79;
	private int imageHeight = 80;
	/**
	 * Index of the next shot direction, kept between 0 and 7 by the modulo in shoot.
	 */
	private int attack_direction = 0;
	private final int MAX_ATTACKS = 8;


  private static final long serialVersionUID = 1L;
  private float bulletTimer;
  private Level currentLevel;
  private Context context;

	public InfernusMageDragon(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level){
		spriteCount = 0;
		enemyID = "InfernusMageDragon";
		life = 25;
		this.speed = speed;
		this.position = position;
		points = 170;
		//Set windowHeight
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		this.context = context;
		currentLevel = level;
		// Starting at 0 makes the first Update fire at once.
		bulletTimer = 0f;

		//Set sprite
		sprite = new Drawable[5];
		sprite[0] = context.getResources().getDrawable(R.drawable.magedragon_001);
		sprite[1] = context.getResources().getDrawable(R.drawable.magedragon_002);
		sprite[2] = context.getResources().getDrawable(R.drawable.magedragon_003);
		sprite[3] = context.getResources().getDrawable(R.drawable.magedragon_004);
		sprite[4] = context.getResources().getDrawable(R.drawable.magedragon_005);
		spriteTimer = 0;

		// Set hitShock and hitShock timer
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// The shock radius uses half the height (40), while the collision circle uses half the
		// width (39).
		hitShockRadius = imageHeight/2;
		hitTimer = 0;

		// Create collision circle
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		this.isActive = true;
		this.isVisible = true;

	}

	@Override
	public void Update(double deltaTime){
		AI(deltaTime);

		cCircle.setPosition(this.position);


		spriteTimer += deltaTime;
		// Frames step only after more than one fps of time. The loop counts whole fps steps, then
		// spriteCount wraps over the five frames.
		if(spriteTimer > (fps))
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
			spriteCount %= sprite.length;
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

		sprite[spriteCount].setBounds(left, top, right, bottom);
		sprite[spriteCount].draw(c);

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

		//Move down the window
		this.position.y += (speed * deltaTime);

		bulletTimer -= deltaTime;
		// Only one shot happens per Update even if deltaTime spans several delays, because the
		// timer is reset rather than reduced.
		if(bulletTimer <= 0)
		{
			shoot();
			bulletTimer = BULLET_DELAY;
		}


		//Check bounds
		if (this.position.x > windowWidth)
		{
			life = 0;
		}
		if (this.position.x < 0)
		{
			life = 0;
		}
		if (this.position.y > windowHeight)
		{
			// Since it only moves downward, it leaves by the bottom edge, where life is set to 0.
			life = 0;
		}
		if (this.position.y < 0)
		{
			life = 0;
		}
	}

	// Fires one bullet, rotating clockwise through eight directions on each call
	private void shoot(){
		EnemyBullet newBullet;
		// Directions run down, down-right, right, up-right, up, up-left, left, down-left, with a
		// speed of 110 on each axis they move along.
		switch(attack_direction){
		case 0:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (0, 110), 1f);
			break;
		case 1:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (110, 110), 1f);
			break;
		case 2:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (110, 0), 1f);
			break;
		case 3:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (110, -110), 1f);
			break;
		case 4:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (0, -110), 1f);
			break;
		case 5:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (-110, -110), 1f);
			break;
		case 6:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (-110, 0), 1f);
			break;
		case 7:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (-110, 110), 1f);
			break;
		default:
			newBullet = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(this.position.x, this.position.y), new Vector2f (0, 110), 1f);
		}
		// The bullet is added to both the Level's enemyBullets and its scene objects, as the
		// chopper does with its volleys.
		currentLevel.enemyBullets.add(newBullet);
		currentLevel.AddSceneObject(newBullet);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
		attack_direction++;
		// The wrap follows the increment, so after direction 7 the next shot goes straight down
		// again.
		attack_direction %= MAX_ATTACKS;
	}

}
