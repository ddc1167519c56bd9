/*
 * Drives a boss enemy that moves down until it passes a quarter of the window height, pans back
 * and forth, and cycles between an idle pause and one of three attacks. Each Update plays the
 * level's music once and runs AI, which moves the boss and advances the attack state machine. It
 * then re-centres the collision circle, steps the animation and calls Enemy.Update. AI and
 * updateDraw share state and spriteCount: AI resets spriteCount on every state change, so the new
 * animation starts at its first frame. Attacks add bullets to the level's enemyBullets list and to
 * its scene, and collide ignores damage while isInvulnerable is set.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class ElecBoogaloo extends Enemy{
	private static final long serialVersionUID = 1L;
	private final int imageHeight = 150;
	private final int imageWidth = 170;
	/**
	 * Starts at 1, the hado attack, so the boss fires before its first idle pause; isInvulnerable
	 * starts false, so this first attack can take damage.
	 */
	private int state = 1;
	/**
	 * The hit-shock overlay for this boss uses this fixed box in Draw rather than hitShockRadius.
	 */
	private final int hitshockWidth = 31;
	private final int hitshockHeight = 31;
	
	private final int STATE_IDLE = 0;
	private final int STATE_HADO = 1;
	private final int STATE_SPRAY = 2;
	private final int STATE_SHOCK = 3;
	
	private final int IDLE_PANLEFT = 0;
	private final int IDLE_PANRIGHT = 1;
	/**
	 * Starts at 0, IDLE_PANLEFT, so the boss first slides left.
	 */
	private int idle_mode = 0;
	
	private final int collisionOffset = 35;
	/**
	 * Seconds spent in the current state; reset to 0 on every state change.
	 */
	private float state_timer = 0;
	
	/**
	 * Each attack fires once when state_timer reaches its DELAY and returns to idle at its TIME;
	 * hado, for example, fires at 0.33 s and ends at 0.53 s, leaving 0.2 s after the shot.
	 */
	private final float SPRAY_DELAY = 0.26f;
	private final float HADO_DELAY = 0.33f;
	private final float IDLE_TIME = 2.5f;
	private final float SPRAY_TIME = 0.47f;
	private final float HADO_TIME = 0.53f;
	private final float SHOCK_TIME = 0.33f;
	/**
	 * Limits each attack to one shot; cleared on every state change.
	 */
	private boolean hasFired = false;
	/**
	 * Set when an attack is chosen and kept for the whole attack; the idle branch clears it on its
	 * first tick.
	 */
	private boolean isInvulnerable = false;

	
	private Level currentLevel;
	
	private float speed;
	private int windowHeight;
	private int windowWidth;
	
	private Drawable[] idleSprites;
	private Drawable[] hadoSprites;
	private Drawable[] spraySprites;
	private Drawable[] shockSprites;
	
	private int spriteCount;
	private double spriteTimer;
	private Drawable sprite;
	
	/**
	 * Cleared after the first Update so the music starts only once.
	 */
	public boolean playTheme = true;
	
	public ElecBoogaloo(int window_height, int window_width, Context context,
			Vector2f pos, float spd, Level level){
		enemyID = "Boss";
		life = 80;
		speed = spd;
		position = pos;
		points = 800;
		windowHeight = window_height;
		windowWidth = window_width;
		currentLevel = level;
		
		idleSprites = new Drawable[4];
		idleSprites[0] = context.getResources().getDrawable(R.drawable.elecboogalooidle_001);
		idleSprites[1] = context.getResources().getDrawable(R.drawable.elecboogalooidle_002);
		idleSprites[2] = context.getResources().getDrawable(R.drawable.elecboogalooidle_003);
		idleSprites[3] = context.getResources().getDrawable(R.drawable.elecboogalooidle_004);
		
		hadoSprites = new Drawable[8];
		hadoSprites[0] = context.getResources().getDrawable(R.drawable.elecboogaloohadoucharge_001);
		hadoSprites[1] = context.getResources().getDrawable(R.drawable.elecboogaloohadoucharge_002);
		hadoSprites[2] = context.getResources().getDrawable(R.drawable.elecboogaloohadoucharge_003);
		hadoSprites[3] = context.getResources().getDrawable(R.drawable.elecboogaloohadoucharge_004);
		hadoSprites[4] = context.getResources().getDrawable(R.drawable.elecboogaloohadoushot_001);
		hadoSprites[5] = context.getResources().getDrawable(R.drawable.elecboogaloohadoushot_002);
		hadoSprites[6] = context.getResources().getDrawable(R.drawable.elecboogaloohadoushot_003);
		hadoSprites[7] = context.getResources().getDrawable(R.drawable.elecboogaloohadoushot_004);
		
		spraySprites = new Drawable[7];
		spraySprites[0] = context.getResources().getDrawable(R.drawable.elecboogaloospraycharge_001);
		spraySprites[1] = context.getResources().getDrawable(R.drawable.elecboogaloospraycharge_002);
		spraySprites[2] = context.getResources().getDrawable(R.drawable.elecboogaloospraycharge_003);
		spraySprites[3] = context.getResources().getDrawable(R.drawable.elecboogaloosprayshot_001);
		spraySprites[4] = context.getResources().getDrawable(R.drawable.elecboogaloosprayshot_002);
		spraySprites[5] = context.getResources().getDrawable(R.drawable.elecboogaloosprayshot_003);
		spraySprites[6] = context.getResources().getDrawable(R.drawable.elecboogaloosprayshot_004);
		
		shockSprites = new Drawable[4];
		shockSprites[0] = context.getResources().getDrawable(R.drawable.elecboogalooshock_001);
		shockSprites[1] = context.getResources().getDrawable(R.drawable.elecboogalooshock_002);
		shockSprites[2] = context.getResources().getDrawable(R.drawable.elecboogalooshock_003);
		shockSprites[3] = context.getResources().getDrawable(R.drawable.elecboogalooshock_004);

		spriteCount = 0;
		spriteTimer = 0;
		
		hitShock = new Drawable[1];
		hitShock[0] = context.getResources().getDrawable(R.drawable.elecboogaloohitshock);
		// This gives 85, but Draw sizes this boss's overlay from hitshockWidth and hitshockHeight
		// instead.
		hitShockRadius = imageWidth/2;
		hitTimer = 0;
		
		cCircle = new CollisionCircle();
		// A 25 px circle around a point collisionOffset (35 px) below the sprite centre.
		cCircle.SetRadius(25);
		cCircle.setPosition(new Vector2f(position.x,position.y + collisionOffset));
		cCircle.SetActive(true);
		isActive = true;
		isVisible = true;
		
		sprite = idleSprites[0];
	}
	
	public void Update(double deltaTime){
		if(playTheme){
			currentLevel.soundManager.playSound(currentLevel.bg_music, 0);
			playTheme = false;
		}
		// AI runs first so the collision circle follows this frame's movement and updateDraw picks
		// the animation of any state AI switched to.
		AI(deltaTime);
		cCircle.setPosition(new Vector2f(position.x,position.y + collisionOffset));
		updateDraw(deltaTime);
		super.Update(deltaTime);
	}
	
	/**
	 * Advances spriteCount and hitSprite by one for each whole fps*2 interval in spriteTimer, once
	 * more than one interval has built up. If fps*2 were 0.1 and spriteTimer 0.25, the loop goes
	 * to 0.15 and 0.05 (two frames), then to -0.05 (no frame). The remainder is then dropped by
	 * the reset to 0.
	 */
	private void updateDraw(double deltaTime){
		spriteTimer += deltaTime;
		if(spriteTimer > (fps*2)){
			while(spriteTimer > 0){
				spriteTimer -= fps*2;
				if(spriteTimer >= 0){
					spriteCount++;
					hitSprite++;
				}
			}
			// spriteCount wraps by the current state's array length, e.g. 0..7 for the eight hado
			// frames.
			switch(state){
			case STATE_IDLE:
				spriteCount %= idleSprites.length;
				sprite = idleSprites[spriteCount];
				break;
			case STATE_HADO:
				spriteCount %= hadoSprites.length;
				sprite = hadoSprites[spriteCount];
				break;
			case STATE_SPRAY:
				spriteCount %= spraySprites.length;
				sprite = spraySprites[spriteCount];
				break;
			case STATE_SHOCK:
				spriteCount %= shockSprites.length;
				sprite = shockSprites[spriteCount];
				break;
			}
			// hitShock holds a single frame, so this keeps hitSprite at 0.
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}
	}
	
	public void Draw(Canvas c){
		// The sprite is drawn 170 by 150, centred on position; at x=160, y=120 it spans 75..245
		// across and 45..195 down.
		int left = (int)position.x - imageWidth/2;
		int top = (int)position.y - imageHeight/2;
		int right = (int)position.x + imageWidth/2;
		int bottom = (int)position.y + imageHeight/2;
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);
		
		if(hitTimer > 0){
			// While hitTimer is positive the overlay is drawn 30 px square (31/2 truncates to 15),
			// shifted 10 px below centre.
			left = (int)position.x - hitshockWidth/2;
			top = (int)position.y - hitshockHeight/2 + 10;
			right = (int)position.x + hitshockWidth/2;
			bottom = (int)position.y + hitshockHeight/2 + 10;
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}
		super.Draw(c);
	}
	
	private void AI(double deltaTime){
		//Move down into position
		if(position.y <= windowHeight/4){
			// Integer division: with windowHeight 480 the boss moves down until y passes 120, and
			// the last step can overshoot that line.
			position.y += speed*deltaTime;
		}
		//Slide left and right
		if(idle_mode == IDLE_PANRIGHT){
			// Turn points are (windowWidth/4)*3, e.g. 240 for width 320, and imageWidth/4 = 42.
			// The mode flips instead of clamping, so x can end slightly past either limit.
			if(position.x <= (windowWidth/4)*3){
				position.x += speed*deltaTime;
			}
			else{
				idle_mode = IDLE_PANLEFT;
			}
		}
		else if (idle_mode == IDLE_PANLEFT){
			if(position.x >= imageWidth/4){
				position.x -= speed*deltaTime;
			}
			else{
				idle_mode = IDLE_PANRIGHT;
			}
		}
		//Fire Bullets
		if(state == STATE_HADO){
			state_timer += deltaTime;
			if(state_timer < HADO_TIME){
				if(state_timer >= HADO_DELAY && !hasFired){
					shootHado();
					hasFired = true;
				}
			}
			else{
				state = STATE_IDLE;
				state_timer = 0;
				hasFired = false;
				spriteCount = 0;
			}
		}
		if(state == STATE_SPRAY){
			state_timer += deltaTime;
			if(state_timer < SPRAY_TIME){
				if(state_timer >= SPRAY_DELAY && !hasFired){
					shootSpray();
					hasFired = true;
				}
			}
			else{
				state = STATE_IDLE;
				state_timer = 0;
				hasFired = false;
				spriteCount = 0;
			}
		}
		//Do Shockwave
		if(state == STATE_SHOCK){
			state_timer += deltaTime;
			if(state_timer < SHOCK_TIME){
				// Shock fires nothing; it only holds invulnerability for SHOCK_TIME while its
				// animation plays.
				isInvulnerable = true;
			} 
			else{
				state = STATE_IDLE;
				state_timer = 0;
				hasFired = false;
				spriteCount = 0;
				isInvulnerable = false;
			}
		}
		//Get ready to attack
		if(state == STATE_IDLE){
			state_timer += deltaTime;
			if(state_timer < IDLE_TIME){
				isInvulnerable = false;
			}
			else{
				// Math.random()*3 lies in [0,3), so the cast gives 0..2 and the new state is 1..3
				// (hado, spray or shock), never idle. Idle is the last block, so the attack's
				// timer first advances on the next call.
				state = (int)(Math.random()*3)+1;
				state_timer = 0;
				hasFired = false;
				spriteCount = 0;
				isInvulnerable = true;
			}
			
		}
	}
	
	private void shootHado(){
		// One Hado bullet from the boss centre with vector (0,200), registered both in
		// enemyBullets and as a scene object.
		EnemyBullet bullet = new EnemyBullet(windowHeight, windowWidth,
				currentLevel.context, new Vector2f(position.x,position.y),
				new Vector2f(0,200), 1.0f, "Hado");
		currentLevel.enemyBullets.add(bullet);
		currentLevel.AddSceneObject(bullet);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
	private void shootSpray(){
		// Five HadoSpray bullets from the centre whose vectors share y 200 and differ only in x
		// (0, 80, -80, 40, -40), forming a symmetric fan.
		EnemyBullet bullet = new EnemyBullet(windowHeight, windowWidth,
				currentLevel.context, new Vector2f(position.x,position.y),
				new Vector2f(0,200), 1.0f, "HadoSpray");
		
		EnemyBullet bullet2 = new EnemyBullet(windowHeight, windowWidth,
				currentLevel.context, new Vector2f(position.x,position.y),
				new Vector2f(80,200), 1.0f, "HadoSpray");
		
		EnemyBullet bullet3 = new EnemyBullet(windowHeight, windowWidth,
				currentLevel.context, new Vector2f(position.x,position.y),
				new Vector2f(-80,200), 1.0f, "HadoSpray");
		
		EnemyBullet bullet4 = new EnemyBullet(windowHeight, windowWidth,
				currentLevel.context, new Vector2f(position.x,position.y),
				new Vector2f(40,200), 1.0f, "HadoSpray");
		
		EnemyBullet bullet5 = new EnemyBullet(windowHeight, windowWidth,
				currentLevel.context, new Vector2f(position.x,position.y),
				new Vector2f(-40,200), 1.0f, "HadoSpray");
		
		currentLevel.enemyBullets.add(bullet);
		currentLevel.enemyBullets.add(bullet2);
		currentLevel.enemyBullets.add(bullet3);
		currentLevel.enemyBullets.add(bullet4);
		currentLevel.enemyBullets.add(bullet5);
		currentLevel.AddSceneObject(bullet);
		currentLevel.AddSceneObject(bullet2);
		currentLevel.AddSceneObject(bullet3);
		currentLevel.AddSceneObject(bullet4);
		currentLevel.AddSceneObject(bullet5);
		// The sound plays once per volley, not once per bullet.
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
	
	public void collide(float damage){
		// While invulnerable the damage is dropped, not deferred.
		if(!isInvulnerable){
			super.collide(damage);
		}
	}
	
}
