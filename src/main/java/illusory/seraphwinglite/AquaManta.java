/*
 * Drives a boss enemy that sinks toward the upper quarter of the window and then sweeps left and
 * right. While it moves, it cycles between a three-second idle pause and one of three three-second
 * attack phases picked at random. Update starts the level music once, runs AI, moves the collision
 * circle below the sprite centre, steps the frame counters and then calls Enemy.Update. Each
 * shooting method builds bullets, adds them to both the level's enemyBullets list and its scene
 * objects, and plays one shot sound.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class AquaManta extends Enemy {
	private static final long serialVersionUID = 1L;
	
	//ship dimensions
	private int imageHeight = 260;	//image height
	private int imageWidth = 376;	//image width
	private final int hitshockWidth = 76;	//hit shockwave width
	private final int hitshockHeight = 99;	//hit shockwave height
	
	//Game data
	private int state = 1;	//0=idle, 1=spread fire, 2=beam fire, 3=bolt fire
	/**
	 * state begins at STATE_SPRAY rather than STATE_IDLE, so the boss opens with a spread volley
	 * instead of a pause; AI compares state against these four codes.
	 */
	private final int STATE_IDLE = 0;
	private final int STATE_SPRAY = 1;
	private final int STATE_BEAM = 2;
	private final int STATE_BOLT = 3;
	private final int IDLE_PANLEFT = 0;
	private final int IDLE_PANRIGHT = 1;
	/**
	 * Panning starts leftward; AI flips this flag when the ship crosses either horizontal limit.
	 */
	private int idle_mode = IDLE_PANLEFT;	//0=pan left, 1=pan right
	private final int collisionOffset = 35;	//collision circle vertical offset
	/**
	 * Every phase, idle included, lasts while attack_timer stays below this many seconds.
	 */
	private final float ATTACK_TIME = 3.0f;
	private float attack_timer = 0;
	private final float SPRAY_DELAY = 1.33f;
	private final float BEAM_DELAY = 0.6f;
	private final float BOLT_DELAY = 1.000f;
	/**
	 * Seconds since the last shot; it is not reset on a phase change, so time left over from one
	 * attack carries into the next.
	 */
	private float shoot_time = 0;
	/**
	 * Cleared after the first Update so the level music is requested just once.
	 */
	private boolean playTheme = true;
	
	private float speed;	//ship speed
	private int windowHeight;	//Game window height
	private int windowWidth;	//Game window width
	private Level currentLevel;
	private Drawable[] spriteList;
	private int spriteCount;
	private double spriteTimer;
	
	/**
	 * Stores the window size for the movement limits and the level for spawning bullets and
	 * playing sounds.
	 */
	public AquaManta(int wH, int wW, Context c,Vector2f start,float speed, Level l) {
		enemyID = "Boss";
		life = 90;
		this.speed = speed;
		// start is kept as the same object, so AI moving position also changes the vector the
		// caller passed in.
		position = start;
		points = 800;
		windowHeight = wH;
		windowWidth = wW;
		currentLevel = l;
		
		spriteList = new Drawable[1];
		spriteList[0] = c.getResources().getDrawable(R.drawable.megamantamatrix);
		spriteCount = 0;
		spriteTimer = 0;
		
		hitShock = new Drawable[1];
		hitShock[0] = c.getResources().getDrawable(R.drawable.megamantamatrixhitshock);
		// With imageWidth 376 this gives a radius of 188.
		hitShockRadius = imageWidth/2;
		hitTimer = 0;
		
		cCircle = new CollisionCircle();
		// The hit area is a 25-pixel circle, much smaller than the 376 by 260 image, placed 35
		// pixels below the centre.
		cCircle.SetRadius(25);
		cCircle.setPosition(new Vector2f(position.x,position.y + collisionOffset));
		
		cCircle.SetActive(true);
		isActive = true;
		isVisible = true;
	}
	
	@Override
	public void Update(double dt) {
		if (playTheme) {
			currentLevel.soundManager.playSound(currentLevel.bg_music, 0);
			playTheme = false;
		}		
		
		// Do AI Stuff
		AI(dt);
		
		//Update CCircle
		cCircle.setPosition(new Vector2f(position.x,position.y + collisionOffset));
		
		//Update spriteCount
		spriteTimer += dt;
		// Counts whole fps intervals in the elapsed time: a timer holding 2.5 intervals is reduced
		// three times, but the third pass goes negative and is not counted, so both counters
		// advance by two; the remainder is then dropped by the reset to 0.
		if (spriteTimer > fps) {
			while (spriteTimer > 0) {
				spriteTimer -= fps;
				if (spriteTimer >= 0) {
					spriteCount++;
					hitSprite++;
				}
			}
			// Wrapping keeps both indices inside their arrays; with one body frame and one
			// shockwave frame each always ends at 0.
			spriteCount = (spriteCount % spriteList.length);
			hitSprite = (hitSprite % hitShock.length);
			spriteTimer = 0;
		}
		
		//Update Enemy
		super.Update(dt);
	}
	
	@Override
	public void Draw(Canvas c) {
		// Bounds centre the 376 by 260 image on position; the integer halves are 188 and 130.
		int left = ((int) position.x) - (imageWidth / 2);
		int top = ((int) position.y) - (imageHeight / 2);
		int right = ((int) position.x) + (imageWidth / 2);
		int bottom = ((int) position.y) + (imageHeight / 2);
		spriteList[0].setBounds(left,top,right,bottom);
		spriteList[0].draw(c);
		
		if (hitTimer > 0) {
			left = ((int) position.x) - (hitshockWidth / 2);
			// The shockwave is a fixed 76 by 99 box centred 80 pixels below the ship's centre,
			// using frame hitSprite.
			top = ((int) position.y) - (hitshockHeight / 2) + 80;
			right = ((int) position.x) + (hitshockWidth / 2);
			bottom = ((int) position.y) + (hitshockHeight / 2) + 80;
			hitShock[hitSprite].setBounds(left,top,right,bottom);
			hitShock[hitSprite].draw(c);
		}
				
		//Draw Enemy
		super.Draw(c);
	}
	
	/**
	 * Moves the ship, then runs the attack state machine; the state blocks are checked in sequence
	 * within one call, so a phase that ends here falls into the idle block straight away in the
	 * same call.
	 */
	private void AI(double dt) {
		//AI MOVEMENT
		if (position.y <= (windowHeight / 4)) {
			// Sinks at speed until y passes a quarter of the window height, independently of the
			// horizontal sweep.
			position.y += speed * dt;
		}
		if (idle_mode == IDLE_PANRIGHT) {
			// The right limit is three quarters of the width, with integer division first: for a
			// 480-wide window, (480/4)*3 = 360.
			if (position.x <= ((windowWidth / 4) * 3)) {
				position.x += speed * dt;
			} else {
				idle_mode = IDLE_PANLEFT;
			}
		} else if (idle_mode == IDLE_PANLEFT) {
			// The left limit is imageWidth/4 = 94 pixels from the left edge.
			if (position.x >= imageWidth / 4) {
				position.x -= speed * dt;
			} else {
				idle_mode = IDLE_PANRIGHT;
			}
		}		
		
		//AI SHOOTING
		if (state == STATE_SPRAY) { //STATE 1
			attack_timer += dt;
			// With SPRAY_DELAY 1.33, a three-second phase that starts with shoot_time at 0 fires
			// about two volleys, at 1.33 and 2.66 seconds.
			if (attack_timer < ATTACK_TIME) {
				shoot_time += dt;
				if (shoot_time >= SPRAY_DELAY) {
					shootSpray();
					shoot_time = 0;
				}
			}
			else {
				state = STATE_IDLE;
				attack_timer = 0;
			}
		}
		if (state == STATE_BEAM) { //STATE 2
			attack_timer += dt;
			if (attack_timer < ATTACK_TIME) {
				shoot_time += dt;
				// With BEAM_DELAY 0.6, about four bubbles fall per phase, at 0.6, 1.2, 1.8 and 2.4
				// seconds from a zero shoot_time.
				if (shoot_time >= BEAM_DELAY) {
					shootBeam();
					shoot_time = 0;
				}
			}
			else {
				state = STATE_IDLE;
				attack_timer = 0;
			}
		}
		if (state == STATE_BOLT) { //STATE 3
			attack_timer += dt;
			if (attack_timer < ATTACK_TIME) {
				shoot_time += dt;
				// BOLT_DELAY 1.0 gives about two bolt pairs per phase, at 1 and 2 seconds.
				if (shoot_time >= BOLT_DELAY) {
					shootBolt();
					shoot_time = 0;
				}
			}
			else {
				state = STATE_IDLE;
				attack_timer = 0;
			}
		}
		if (state == STATE_IDLE) { //STATE 0
			attack_timer += dt;
			if (attack_timer < ATTACK_TIME) {}
			else {				
				// Math.random() is in [0,1), so the expression lies in [1,4) and the cast yields
				// 1, 2 or 3; for example, 0.7 gives 3.1, which becomes STATE_BOLT.
				state = (int)((Math.random() * 3) + 1);
				attack_timer = 0;
			}
		}
	}
	
	private void shootBolt() {
		// Two bolts start 30 pixels either side of the centre, both with velocity (10,160).
		BoltBullet bullet1 = new BoltBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x + 30,position.y),new Vector2f(10,160),1.0f);
		currentLevel.enemyBullets.add(bullet1);
		currentLevel.AddSceneObject(bullet1);
		bullet1 = new BoltBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x - 30,position.y),new Vector2f(10,160),1.0f);
		currentLevel.enemyBullets.add(bullet1);
		currentLevel.AddSceneObject(bullet1);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
	
	private void shootBeam() {
		// One bubble bullet starts 90 pixels below the centre and moves straight down at 110.
		EnemyBullet bullet1 = new EnemyBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x,position.y + 90),new Vector2f(0,110),1.0f,"Bubble");
		currentLevel.enemyBullets.add(bullet1);
		currentLevel.AddSceneObject(bullet1);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
	
	private void shootSpray() {
		// Five bullets leave the centre with a downward speed of 200 and sideways speeds of 0, ±40
		// and ±80, forming a fan.
		EnemyBullet bullet1 = new EnemyBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x,position.y),new Vector2f(0,200),1.0f);
		EnemyBullet bullet2 = new EnemyBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x,position.y),new Vector2f(80,200),1.0f);
		EnemyBullet bullet3 = new EnemyBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x,position.y),new Vector2f(-80,200),1.0f);
		EnemyBullet bullet4 = new EnemyBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x,position.y),new Vector2f(40,200),1.0f);
		EnemyBullet bullet5 = new EnemyBullet(windowHeight,windowWidth,currentLevel.context,new Vector2f(position.x,position.y),new Vector2f(-40,200),1.0f);
		currentLevel.enemyBullets.add(bullet1);
		currentLevel.enemyBullets.add(bullet2);
		currentLevel.enemyBullets.add(bullet3);
		currentLevel.enemyBullets.add(bullet4);
		currentLevel.enemyBullets.add(bullet5);
		currentLevel.AddSceneObject(bullet1);
		currentLevel.AddSceneObject(bullet2);
		currentLevel.AddSceneObject(bullet3);
		currentLevel.AddSceneObject(bullet4);
		currentLevel.AddSceneObject(bullet5);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
}
