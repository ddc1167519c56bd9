/*
 * A descending enemy that fires one volley of eight bullets. The constructor loads its sprites,
 * sets up a collision circle and builds all eight bullets. Each Update runs AI, which moves the
 * enemy down and hands the prebuilt bullets to the level once, then steps the thruster and
 * hit-shock frames before the base Update. Draw layers the thruster bubbles, the body and, while
 * hitTimer is positive, a hit flash. Going past any window edge sets life to zero.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

// Semi-boss enemy that fires a single eight-way burst of bullets.
public class AquaGammie extends Enemy
{
	private static final long serialVersionUID = 1L;
	
	// Stores Bullets.
	private EnemyBullet bullet1;
	private EnemyBullet bullet2;
	private EnemyBullet bullet3;
	private EnemyBullet bullet4;
	private EnemyBullet bullet5;
	private EnemyBullet bullet6;
	private EnemyBullet bullet7;
	private EnemyBullet bullet8;
	
	// Level and sprites.
	private Level currentLevel;
	private Drawable sprite;
	private Drawable[] thrusterSprite;
	
	// Variables.
	private int imageHeight = 30;
	private int imageWidth = 28;
	private final int thrusterHeight = 30;
	private final int thrusterWidth = 30;
	private float speed;
	private int spriteCount;
	private int ammo;
	private float bulletTimer;
	private final static float BULLET_DELAY = 3;
	private int windowHeight;
	private int windowWidth;
	// True if fired this cycle, false otherwise.
	private boolean hasFired;
	// For thruster anim.
	private double spriteTimer;
	
	// Constructor.
	public AquaGammie(int height, int width, Context c, Vector2f position, float inSpeed, Level level)
	{
		spriteCount = 0;
		// One round of ammo together with hasFired limits the enemy to a single volley for its
		// whole life.
		ammo = 1;
		hasFired = false;
		enemyID = "AquaGammie";
		life = 6.0f;
		speed = inSpeed;
		this.position = position;
		points = 170;

		windowHeight = height;
		windowWidth = width;
		currentLevel = level;
		bulletTimer = 0;

		sprite = c.getResources().getDrawable(R.drawable.gammie_001);

		// Thruster Sprites
		thrusterSprite = new Drawable[6];
	
		thrusterSprite[0]= c.getResources().getDrawable(R.drawable.aquabubbles_001);
		thrusterSprite[1]= c.getResources().getDrawable(R.drawable.aquabubbles_002);
		thrusterSprite[2]= c.getResources().getDrawable(R.drawable.aquabubbles_003);
		thrusterSprite[3]= c.getResources().getDrawable(R.drawable.aquabubbles_004);
		thrusterSprite[4]= c.getResources().getDrawable(R.drawable.aquabubbles_005);
		thrusterSprite[5]= c.getResources().getDrawable(R.drawable.aquabubbles_006);
		
		spriteTimer = 0;
		
		// Assign Hit animation
		hitShock = new Drawable[3];
		hitShock[0] = c.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = c.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = c.getResources().getDrawable(R.drawable.ehitshock_003);
		
		// The hit-shock square is 2 * (30/2) = 30 px across, the same as the body height.
		hitShockRadius = imageHeight/2;
		hitTimer = 0;

		// Assign Collision

		cCircle = new CollisionCircle();
		// Integer division gives a collision radius of 14 from the 28 px width.
		cCircle.SetRadius(imageWidth/2);
		// The circle is given this same Vector2f, not a copy, so moving position in AI moves the
		// circle as well.
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);

		// Set this to active
		isActive = true;
		isVisible = true;
		
		// Barrage of bullets!
		bullet1 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(0, 110), 1);
		bullet2 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(110, 110), 1);
		bullet3 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(-110, 110), 1);
		bullet4 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(-110, 0), 1);
		bullet5 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(110, 0), 1);
		bullet6 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(0, -110), 1);
		bullet7 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(110, -110), 1);
		bullet8 = new EnemyBullet(windowHeight, windowWidth, c, new Vector2f(position.x, position.y), new Vector2f(-110, -110), 1);
	}

	@Override
	public void Update(double deltaTime)
	{
		// Call AI first!
		AI(deltaTime);
		
		// Update collision to match image
		this.cCircle.setPosition(this.position);
		
		// Update Sprites
		this.spriteTimer += deltaTime;

		// The loop counts whole fps periods in the timer. For example, with fps 0.1 and a timer of
		// 0.25, it passes 0.15 and 0.05 (two frame steps) and stops at -0.05. The modulo then
		// wraps the frame indexes into the six thruster and three hit-shock frames.
		if (this.spriteTimer > this.fps)
		{
			while (this.spriteTimer > 0)
			{
				this.spriteTimer -= this.fps;

				if (this.spriteTimer >= 0)
				{
					this.spriteCount++;
					this.hitSprite++;
				}
			}

			this.spriteCount = this.spriteCount % thrusterSprite.length;
			this.hitSprite = this.hitSprite % hitShock.length;
			// The leftover fraction of a period is dropped rather than carried into the next
			// frame.
			this.spriteTimer = 0;
		}
		
		// Finally, update.
		super.Update(deltaTime);		
	}
	
	@Override
	public void Draw(Canvas c)
	{
		// Draw thrusters
		
		int left = (int)position.x-15;
		// The bubbles are a 30 px square centred 20 px above position, so they span y-35 to y-5.
		int top = (int)position.y-15-20;
		int right = (int)position.x+15;
		int bottom = (int)position.y+15-20;
		thrusterSprite[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprite[spriteCount].draw(c);
		
		// Draw ship as normal.
		
		left = (int)position.x-imageWidth/2;
		top = (int)position.y-imageHeight/2;
		right = (int)position.x+imageWidth/2;
		bottom = (int)position.y+imageHeight/2;
		
		sprite.setBounds(left,top,right,bottom);
		sprite.draw(c);
		
		// Hit animation?
		if(hitTimer > 0)
		{
			// hitSprite is kept below hitShock.length by Update, which keeps this index in range.
			left = (int)position.x - hitShockRadius;
			top = (int)position.y - hitShockRadius;
			right = (int)position.x + hitShockRadius;
			bottom = (int)position.y + hitShockRadius;
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);			
		}
		super.Draw(c);
	}
	
	//////////////////////
	////AI//////////////
	/////////////////////
	private void AI(double deltaTime)
	{
		position.y += (speed*deltaTime);
		// Positive speed moves the enemy down the Canvas, where y grows downward.
		this.bulletTimer -= deltaTime;
		// bulletTimer starts at 0, so the very first AI call fires, after just one movement step.
		if( bulletTimer <= 0 && !hasFired)
		{
			shoot();
			this.bulletTimer = BULLET_DELAY;
			hasFired = true;
		}

		// Destroy self if off-screen.
		if (this.position.x > windowWidth)
		{
			this.life = 0;
		}
		if (this.position.x < 0)
		{
			this.life = 0;
		}
		if (this.position.y > windowHeight)
		{
			this.life = 0;
		}
		if (this.position.y < 0)
		{
			this.life = 0;
		}
	}
	
	private void shoot()
	{
		// The same eight bullet objects go both into enemyBullets and into the level's scene
		// objects.
		if (ammo > 0)
		{
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.enemyBullets.add(bullet2);
			currentLevel.enemyBullets.add(bullet3);
			currentLevel.enemyBullets.add(bullet4);
			currentLevel.enemyBullets.add(bullet5);
			currentLevel.enemyBullets.add(bullet6);
			currentLevel.enemyBullets.add(bullet7);
			currentLevel.enemyBullets.add(bullet8);

			currentLevel.AddSceneObject(bullet1);
			currentLevel.AddSceneObject(bullet2);
			currentLevel.AddSceneObject(bullet3);
			currentLevel.AddSceneObject(bullet4);
			currentLevel.AddSceneObject(bullet5);
			currentLevel.AddSceneObject(bullet6);
			currentLevel.AddSceneObject(bullet7);
			currentLevel.AddSceneObject(bullet8);
			
			// A loop value of 0 makes SoundPool play the shot sound once.
			currentLevel.soundManager.playSound(R.raw.ebullet, 0);

			ammo--;
		}
	}

}
