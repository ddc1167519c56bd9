package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

// flies straight across the screen from the side it enters on,
// dropping up to 2 bullets downwards

public class ElecLightnin extends Enemy {

	private static final long serialVersionUID = 1L;

	private final int thrusterHeight = 26;
	private final int thrusterWidth = 28;
	
	/**
	 * Delay between shots, in the same units as fElapsedTime. bulletTimer starts at 0, so the
	 * first round fires on the first update and the second 1.75 later.
	 */
	private static final float BULLET_DELAY = 1.75f;
	
	private int imageHeight = 12;
	private int imageWidth = 40;
	private float speed;
	private int windowHeight;
	private int windowWidth;
	
	private boolean moveRight;
	
	// time before shooting bullets
	private float bulletTimer;
	
	// maximum number of rounds per shots
	// to keep track of number of shots left in volley
	// max out at 2
	private int ammo = 2;
	
	private Level currentLevel;
	
	// main lightnin sprite
	private Drawable sprite;
	
	private int spriteCount;
	
	// flaming pulse thrusters
	private Drawable[] thrusterSprite;

	//distance from thruster
	private int thruster_offset = 22;
	
	private double spriteTimer;
	
	/**
	 * Both bullets are built once, in the constructor, and reused. shoot() adds each to the level
	 * at most once, when ammo reaches its turn.
	 */
	private EnemyBullet bullet2;
	private EnemyBullet bullet4;

	public ElecLightnin(int windowHeight, int windowWidth, Context context,
			Vector2f position, float linearVelocity, Level currentLevel) {
		
		enemyID = "ElecLightnin";
		
		life = 4.0f;
		speed = linearVelocity;
		this.position = position;
		points = 200;
		
		// Integer half width sets the direction, and an x exactly at the midpoint moves left. For
		// a left-moving ship, flipping thruster_offset moves the thruster box from 22 px left of
		// the center to 22 px right, so it stays behind the ship.
		if(position.x < windowWidth/2) {
			// enters from left of screen
			// move right
			moveRight = true;
		}
		else {
			// enters from right of screen
			// move left
			moveRight = false;
			// change thruster offsets to fix ship
			thruster_offset *= -1;
		}
		
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		this.currentLevel = currentLevel;
		
		// Zero makes AI() fire on the very first update.
		bulletTimer = 0.0f;
		
		// set main sprite picture
		// facing the direction of movement
		if(moveRight) {
			sprite = context.getResources().getDrawable(R.drawable.eleclightnin);
			// set thruster sprite
			thrusterSprite = new Drawable[5];
			thrusterSprite[0] = context.getResources().getDrawable(R.drawable.electhruster_001);
			thrusterSprite[1] = context.getResources().getDrawable(R.drawable.electhruster_002);
			thrusterSprite[2] = context.getResources().getDrawable(R.drawable.electhruster_003);
			thrusterSprite[3] = context.getResources().getDrawable(R.drawable.electhruster_004);
			thrusterSprite[4] = context.getResources().getDrawable(R.drawable.electhruster_005);
		}
		else {
			sprite = context.getResources().getDrawable(R.drawable.eleclightninl);
			// set thruster sprite
			thrusterSprite = new Drawable[5];
			thrusterSprite[0] = context.getResources().getDrawable(R.drawable.electhrusterl_001);
			thrusterSprite[1] = context.getResources().getDrawable(R.drawable.electhrusterl_002);
			thrusterSprite[2] = context.getResources().getDrawable(R.drawable.electhrusterl_003);
			thrusterSprite[3] = context.getResources().getDrawable(R.drawable.electhrusterl_004);
			thrusterSprite[4] = context.getResources().getDrawable(R.drawable.electhrusterl_005);
		}
		
		// set shockwave sprite
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
	
		// reset spriteCount, image offset for animation
		spriteCount = 0;
		spriteTimer = 0.0f;
		
		// 12 / 2 = 6, so the shock box is 12 x 12, the ship's height.
		hitShockRadius = imageHeight/2;
		hitTimer = 0.0f;
		
		cCircle = new CollisionCircle();
		// 40 / 2 = 20 covers the full width, so the circle reaches 14 px above and below the 12 px
		// sprite.
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		
		isActive = true;
		isVisible = true;
		
		// bullets to shoot
		bullet2 = new EnemyBullet(
				windowHeight,
				windowWidth,
				context,
				new Vector2f(position.x, position.y),
				// linear velocity
				new Vector2f(0.0f, 110.0f),
				1.0f,
				"ElecWaveDown");

		bullet4 = new EnemyBullet(
				windowHeight,
				windowWidth,
				context,
				new Vector2f(position.x, position.y),
				// linear velocity
				new Vector2f(0.0f, 110.0f),
				1.0f,
				"ElecWaveDown");
	}

	@Override
	public void Update(double fElapsedTime) {

		AI(fElapsedTime);
		// Set after AI() so the circle matches this frame's movement.
		cCircle.setPosition(position);
		
		spriteTimer += fElapsedTime;
		
		// Counts whole fps intervals. For example, 2.5 intervals leaves 1.5 and then 0.5, each
		// counted, and -0.5 is not, so frames advance by 2. fps must be above zero or the loop
		// never ends.
		if(spriteTimer > fps) {
			while(spriteTimer > 0) {
				spriteTimer -= fps;
				if(spriteTimer >= 0) {
					spriteCount++;
					hitSprite++;
				}
			}			
			// hitSprite also advances while not hit, so a shock can start on any of its 3 frames.
			spriteCount %= thrusterSprite.length;
			hitSprite %= hitShock.length;
			// Any leftover fraction is discarded, not carried over.
			spriteTimer = 0.0f;
		}
	
		super.Update(fElapsedTime);
	}


	@Override
	public void Draw(Canvas c) {
		
		// handle thruster sprite
		int left = (int) position.x - thrusterWidth/2 - thruster_offset;
		int top = (int) position.y - thrusterHeight/2;
		int right = (int) position.x + thrusterWidth/2 - thruster_offset;
		int bottom = (int) position.y + thrusterHeight/2;
		
		// The thruster (28 x 26) is drawn before the ship so the ship covers where they overlap.
		thrusterSprite[spriteCount].setBounds(left, top, right, bottom);
		thrusterSprite[spriteCount].draw(c);
		
		// handle main sprite
		left = (int) position.x - imageWidth / 2;
		top = (int) position.y - imageHeight / 2;
		right = (int) position.x + imageWidth / 2;
		bottom = (int) position.y + imageHeight / 2;
				
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);
		
		// The shock is drawn only while hitTimer is positive, on top of the ship.
		if(hitTimer > 0.0f) {
			// draw weapon hit sprite
			left = (int) position.x - hitShockRadius;
			top = (int) position.y - hitShockRadius;
			right = (int) position.x + hitShockRadius;
			bottom = (int) position.y + hitShockRadius;
			
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}
		
		super.Draw(c);
	}

	private void AI(double fElapsedTime) {

		if(moveRight)
			position.x += speed * fElapsedTime;
		else
			position.x -= speed * fElapsedTime;
			
		bulletTimer -= fElapsedTime;
		
		// shoot bullet 
		if(bulletTimer <= 0) {
			shoot();
			bulletTimer = BULLET_DELAY; 
		}
		
		// Leaving the window on any side sets life to 0. The checks are strict, so a position
		// exactly on an edge survives.
		if(position.x > windowWidth) life = 0;
		if(position.x < 0) life = 0;

		if(position.y > windowHeight) life = 0;
		if(position.y < 0) life = 0;
	}
	
	/**
	 * ammo 2 fires bullet2 and ammo 1 fires bullet4. At 0 nothing happens, though AI() keeps
	 * calling this every BULLET_DELAY.
	 */
	private void shoot() {
	
		// shoot first rounds
		if(ammo == 2) {
			
			// move the laser bullet to this entities position
			bullet2.setPosition(position.x, position.y);
			
			// add bullet to active enemybullet list
			currentLevel.enemyBullets.add(bullet2);
			
			// add bullet to scene
			currentLevel.AddSceneObject(bullet2);
			
			// play ebullet noise
			currentLevel.soundManager.playSound(
					R.raw.ebullet,
					0);
			
			ammo -= 1;
		}
		// shoot last rounds
		else if(ammo == 1) {
			
			// move the laser bullet to this entities position
			bullet4.setPosition(position.x, position.y);
			
			// add bullet to active enemybullet list
			currentLevel.enemyBullets.add(bullet4);
			
			// add bullet to scene
			currentLevel.AddSceneObject(bullet4);
			
			// play ebullet noise
			currentLevel.soundManager.playSound(
					R.raw.ebullet,
					0);
			
			ammo -= 1;
		}
	}
}
