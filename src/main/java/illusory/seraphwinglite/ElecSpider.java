/*
 * An enemy that moves straight down at a fixed speed, fires at most two three-bullet spreads three
 * seconds apart, and dies on leaving the window. Update runs AI to move and shoot, then moves the
 * collision circle, steps the hit-flash frame, and lets Enemy.Update count down the hit timer.
 * Draw paints the sprite and, while that timer is positive, the current hit-flash frame on top.
 * The six bullets are built once in the constructor and are handed to the level's enemyBullets
 * list and scene when fired.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.SoundManager;
import illusory.engine.Vector2f;

public class ElecSpider extends Enemy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Sizes in pixels; halves use integer division, so 62/2 gives a 31 px collision radius and
	 * 69/2 a 34 px hit-flash radius.
	 */
	private int imageHeight = 69;
	private int imageWidth = 62;
	/**
	 * Volleys left: 2 fires bullets 1 to 3, 1 fires bullets 4 to 6, and 0 makes shoot do nothing,
	 * so at most six bullets ever leave this spider.
	 */
	private int ammo;
	/**
	 * Counts down to the next volley; starting at 0 makes the first AI call fire at once.
	 */
	private float bulletTimer;
	private static final float BULLET_DELAY = 3.0f;
	private float speed;
	private double spriteTimer;
	private int windowHeight;
	private int windowWidth;
	private Drawable sprite;
	/**
	 * Each bullet gets its own copy of the spawn position and is reused: shoot only moves it to
	 * the spider and registers it with the level.
	 */
	private EnemyBullet bullet1;	
	private EnemyBullet bullet2;	
	private EnemyBullet bullet3;	
	private EnemyBullet bullet4;	
	private EnemyBullet bullet5;	
	private EnemyBullet bullet6;
	private Level currentLevel;
	
	public ElecSpider(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level)
	{
		enemyID = "ElecSpider";
		ammo = 2;
		life = 5.0f;
		this.speed = speed;
		this.position = position;
		points = 100;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		currentLevel = level;
		bulletTimer = 0.0f;
		
		sprite = context.getResources().getDrawable(R.drawable.elecspideridle);
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageHeight / 2;
		hitTimer = 0.0f;
		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);

		isActive = true;
		isVisible = true;
		
		// Velocities in px/s are (110,110) down-right, (0,110) straight down and (-110,110)
		// down-left; bullets 4 to 6 repeat the same spread.
		bullet1 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(110.0f, 110.0f), 1, "ElecWebR");
		bullet2 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(0.0f, 110.0f), 1, "ElecWebC");
		bullet3 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110.0f, 110.0f), 1, "ElecWebL");
		bullet4 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(110.0f, 110.0f), 1, "ElecWebR");
		bullet5 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(0.0f, 110.0f), 1, "ElecWebC");
		bullet6 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(-110.0f, 110.0f), 1, "ElecWebL");
	}

	public void Update(double deltaTime)
	{	
		AI(deltaTime);
		// Runs after AI so the circle matches the position just moved.
		cCircle.setPosition(this.position);
		
		spriteTimer += deltaTime;
		if (spriteTimer > fps)
		{
			// Each whole frame period elapsed advances one frame; e.g. with fps 1/30 and a timer
			// of 0.08 the loop runs three times and counts two frames, and the leftover time is
			// dropped by the reset to 0.
			while (spriteTimer > 0.0)
			{
				spriteTimer -= fps;
				if (spriteTimer >= 0.0)
					hitSprite++;
			}
			hitSprite %= hitShock.length; // Loop the flash effect
			spriteTimer = 0;
		}

		super.Update(deltaTime);
	}

	public void Draw(Canvas c)
	{
		int left = (int) position.x - imageWidth / 2;
		int top = (int) position.y - imageHeight / 2;	
		int right = (int) position.x + imageWidth / 2;
		int bottom = (int) position.y + imageHeight / 2;
		
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);
		
		// The flash shows only during the hit stun that collide starts, drawn over the sprite in a
		// 68x68 square.
		if (hitTimer > 0.0f)
		{
			left = (int) position.x - hitShockRadius;
			top = (int) position.y - hitShockRadius;	
			right = (int) position.x + hitShockRadius;
			bottom = (int) position.y + hitShockRadius;
			
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}
		
		super.Draw(c);
	}
	
	private void AI(double deltaTime)
	{		
		// Only y changes, so the spider falls in a straight column.
		position.y += speed * deltaTime;
		
		bulletTimer -= deltaTime;
		if (bulletTimer <= 0.0f)
		{
			shoot();
			bulletTimer = BULLET_DELAY;
		}
		
		// Crossing any window edge sets life to 0; a spawn with y below 0 dies on its first
		// update.
		if (position.x > windowWidth)
			life = 0;
		if (position.x < 0)
			life = 0;
		if (position.y > windowHeight)
			life = 0;
		if (position.y < 0)
			life = 0;
	}

	private void shoot()
	{
		// Each volley moves three bullets to the spider, adds them to the level's bullet list and
		// scene, and plays the sound once.
		if (ammo == 2)
		{
			bullet1.setPosition(position.x, position.y);
			bullet2.setPosition(position.x, position.y);
			bullet3.setPosition(position.x, position.y);
		
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.enemyBullets.add(bullet2);
			currentLevel.enemyBullets.add(bullet3);
			
			currentLevel.AddSceneObject(bullet1);
			currentLevel.AddSceneObject(bullet2);
			currentLevel.AddSceneObject(bullet3);
			
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			ammo--;
		}
		else if (ammo == 1)
		{
			bullet4.setPosition(position.x, position.y);
			bullet5.setPosition(position.x, position.y);
			bullet6.setPosition(position.x, position.y);
			
			currentLevel.enemyBullets.add(bullet4);
			currentLevel.enemyBullets.add(bullet5);
			currentLevel.enemyBullets.add(bullet6);
			
			currentLevel.AddSceneObject(bullet4);
			currentLevel.AddSceneObject(bullet5);
			currentLevel.AddSceneObject(bullet6);
			
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);
			
			ammo--;
		}
	}
}
