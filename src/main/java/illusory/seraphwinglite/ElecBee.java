/*
 * Runs a small enemy that moves straight down the screen and fires a three-shot salvo, holding
 * still on each firing frame. Update runs AI first (firing, movement, off-screen removal), then
 * moves the collision circle, then steps the thruster and hit animation before the base update.
 * Draw layers thruster, body and hit shock. The three bullets are built in the constructor and
 * only repositioned and handed to the level when fired.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class ElecBee extends Enemy
{
	private static final long serialVersionUID = 1L;
	private int windowHeight;
	private int windowWidth;
	private float speed;
	/**
	 * Cruise speed; speed is zeroed for a firing frame and then restored from this value.
	 */
	private float movingSpeed;
	private Drawable sprite;
	private int imageHeight = 44;
	private int imageWidth = 38;
	private int thrusterWidth = 28;
	private int thrusterHeight = 26;
	/**
	 * Shots left in the salvo; shoot chooses bullet1, bullet2 or bullet3 from this count and
	 * decrements it.
	 */
	private int ammo = 3;
	private EnemyBullet bullet1;
	private EnemyBullet bullet2;
	private EnemyBullet bullet3;
    private double spriteTimer;
    private Level currentLevel;
	private Drawable[] thrusterSprites;
	private int spriteCount;
	/**
	 * Countdown to the next salvo shot; starting at zero makes the first shot go out on the first
	 * update.
	 */
	private float bulletTimer;
	/**Delay between the shots of the salvo, during which the bee keeps moving*/
	private static final float BULLET_DELAY = 1.2f;

	public ElecBee(int height, int width, Context context, Vector2f position, float speed, Level active)
	{
		enemyID = "ElecBee";

		life = 4;
		this.speed = speed;
		movingSpeed = speed;
		this.position = position;
		points = 100;

		windowHeight = height;
		windowWidth = width;	
		currentLevel = active;
		
		bulletTimer = 0;

		sprite = context.getResources().getDrawable(R.drawable.elecbee);
		thrusterSprites = new Drawable[5];
		thrusterSprites[0] = context.getResources().getDrawable(R.drawable.electhruster2_001);
		thrusterSprites[1] = context.getResources().getDrawable(R.drawable.electhruster2_002);
		thrusterSprites[2] = context.getResources().getDrawable(R.drawable.electhruster2_003);
		thrusterSprites[3] = context.getResources().getDrawable(R.drawable.electhruster2_004);
		thrusterSprites[4] = context.getResources().getDrawable(R.drawable.electhruster2_005);
		spriteCount = 0;
		spriteTimer = 0;

		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageHeight/2;
		hitTimer = 0;

		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		
        isActive = true;
        isVisible = true;
        
		// The bullets are built up front; shoot sets each one to the bee's current position before
		// handing it to the level.
		bullet1 = new EnemyBullet(height, width, context, new Vector2f(position.x + 20,position.y), new Vector2f(0, 110), 1.0f, "Salvo");
		bullet2 = new EnemyBullet(height, width, context, new Vector2f(position.x - 20,position.y), new Vector2f(0, 110), 1.0f, "Salvo");
		bullet3 = new EnemyBullet(height, width, context, new Vector2f(position.x + 20,position.y), new Vector2f(0, 110), 1.0f, "Salvo");
	}

	public void Update(double elapsedTime)
	{
        AI(elapsedTime);

        cCircle.setPosition(position);

		
		spriteTimer += elapsedTime;
		// Thruster frames advance once per fps of accumulated time, and the reset to zero below
		// drops any leftover under a full step.
		if(spriteTimer > fps)
		{
			while(spriteTimer > 0)
			{
				spriteTimer -= fps;
				if(spriteTimer >= 0)
				{
					spriteCount++;
					hitSprite++;
				}
			}
			// Wraps the indexes into the five thruster frames and the three hit frames.
			spriteCount %= thrusterSprites.length;
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}

		super.Update(elapsedTime);
	}

	/** Implements the core draw method for this object */
	public void Draw(Canvas canvas)
	{
		// The 28 by 26 thruster is drawn first so the 38 by 44 body, also centred on position,
		// covers it.
		int left = (int) position.x - thrusterWidth / 2;
		int top = (int) position.y - thrusterHeight / 2;
		int right = (int) position.x + thrusterWidth / 2;
		int bottom = (int) position.y + thrusterHeight / 2;
		thrusterSprites[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprites[spriteCount].draw(canvas);
		
		left = (int) position.x - imageWidth / 2;
		top = (int) position.y - imageHeight / 2;
		right = (int) position.x + imageWidth / 2;
		bottom = (int) position.y + imageHeight / 2;
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(canvas);

		if (hitTimer > 0)
		{
			// The hit shock is a square of side twice hitShockRadius, 44 pixels.
			left = (int) position.x - hitShockRadius;
			top = (int) position.y - hitShockRadius;
			right = (int) position.x + hitShockRadius;
			bottom = (int) position.y + hitShockRadius;

			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(canvas);
		}
		
		super.Draw(canvas);
	}

	/**
	 * Without interruption: a shot on the first update, then bulletTimer counts 1.2 down to zero
	 * before the next, giving three shots about 1.2 apart; after that the bee only moves.
	 */
	private void AI(double time)
	{
		if (ammo > 0 && bulletTimer <= 0)
		{
			// Zero speed holds the bee still for this frame's move only; the next line restores
			// it.
			speed = 0;
			shoot();
			bulletTimer = BULLET_DELAY;
		}

		position.y += speed * (time);
		speed = movingSpeed;
		bulletTimer -= time;

		// Crossing any window edge sets life to 0, so the bee must spawn inside the window; a y
		// below zero already counts as outside.
		if(position.x > windowWidth)
		{
			life = 0;
		}

		if(position.x < 0)
		{
			life = 0;
		}

		if(position.y > windowHeight)
		{
			life = 0;
		}

		if(position.y < 0)
		{
			life = 0;
		}
	}

	/**
	 * Sends the next prepared bullet by ammo count (3 sends bullet1, 2 sends bullet2, 1 sends
	 * bullet3), each from the bee's current position with the enemy bullet sound; at 0 nothing
	 * happens.
	 */
	private void shoot()
	{
		if (ammo == 3)
		{
			bullet1.setPosition(position.x, position.y);
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.AddSceneObject(bullet1);
			currentLevel.soundManager.playSound(currentLevel.ebulletID, 0);
			ammo--;
		}
		else if (ammo == 2)
		{
			bullet2.setPosition(position.x, position.y);
			currentLevel.enemyBullets.add(bullet2);
			currentLevel.AddSceneObject(bullet2);
			currentLevel.soundManager.playSound(currentLevel.ebulletID, 0);
			ammo--;
		}
		else if (ammo == 1)
		{
			bullet3.setPosition(position.x, position.y);
			currentLevel.enemyBullets.add(bullet3);
			currentLevel.AddSceneObject(bullet3);
			currentLevel.soundManager.playSound(currentLevel.ebulletID, 0);
			ammo--;
		}
	}
}
