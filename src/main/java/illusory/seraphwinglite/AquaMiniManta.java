/*
 * Drives a small enemy that rises from its start point, hidden and unhittable for its first 2.5
 * seconds, then surfaces, turns on its collision circle and fires one bullet straight down. AI
 * moves it, handles surfacing, and sets life to 0 once it leaves the window. Update then
 * re-centres the collision circle, steps the frame counters and calls Enemy.Update. Draw picks the
 * sprite by isSubmerged and adds the hit shockwave while hitTimer is positive.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class AquaMiniManta extends Enemy {
	private static final long serialVersionUID = 1L;
	
	//ship dimensions
	private int imageHeight = 34;	//image height
	private int imageWidth = 42;	//image width
	
	//Game data
	private float submergedTime = 2.5f;
	/**
	 * Counts down from 2.5 seconds; isSubmerged stays true until the first AI call after the count
	 * reaches zero or below, and surfacing happens only once.
	 */
	private boolean isSubmerged = true;
	private float speed;	//ship speed
	private int windowHeight;	//Game window height
	private int windowWidth;	//Game window width
	private Level currentLevel;
	private Drawable[] spriteList;
	private int spriteCount;
	private double spriteTimer;
	/**
	 * Built once in the constructor and moved to the current position when fired.
	 */
	private EnemyBullet bullet1;

	public AquaMiniManta(int wH, int wW, Context c,Vector2f start,float speed, Level l) {
		enemyID = "AquaMiniManta";
		life = 3;
		this.speed = speed;
		position = start;
		points = 50;
		windowHeight = wH;
		windowWidth = wW;
		currentLevel = l;
		
		spriteList = new Drawable[2];
		spriteList[0] = c.getResources().getDrawable(R.drawable.aquaminimanta_001);
		spriteList[1] = c.getResources().getDrawable(R.drawable.aquaminimanta_002);
		spriteCount = 0;
		spriteTimer = 0;
		
		hitShock = new Drawable[3];
		hitShock[0] = c.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = c.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = c.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageWidth/2;
		hitTimer = 0;
		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(position);
		
		// Collision starts off, so nothing can hit the ship while it is submerged.
		cCircle.SetActive(false);
		isActive = true;
		isVisible = true;
		
		// Copies start so the bullet does not share the vector that becomes position.
		bullet1 = new EnemyBullet(wH,wW,c,new Vector2f(start.x,start.y),new Vector2f(0,110),1.0f);
	}
	
	@Override
	public void Update(double dt) {
		// Do AI Stuff
		AI(dt);
		
		//Update CCircle
		cCircle.setPosition(position);
		
		//Update spriteCount
		spriteTimer += dt;
		if (spriteTimer > fps) {
			while (spriteTimer > 0) {
				spriteTimer -= fps;
				if (spriteTimer >= 0) {
					spriteCount++;
					hitSprite++;
				}
			}
			spriteCount = (spriteCount % spriteList.length);
			hitSprite = (hitSprite % hitShock.length);
			spriteTimer = 0;
		}
		
		//Update Enemy
		super.Update(dt);
	}
	
	@Override
	public void Draw(Canvas c) {
		int left = ((int) position.x) - (imageWidth / 2);
		int top = ((int) position.y) - (imageHeight / 2);
		int right = ((int) position.x) + (imageWidth / 2);
		int bottom = ((int) position.y) + (imageHeight / 2);
		// Frame 002 is shown while submerged and frame 001 after surfacing; spriteCount does not
		// choose the frame here.
		if (isSubmerged) {
			spriteList[1].setBounds(left,top,right,bottom);
			spriteList[1].draw(c);
		} else {
			spriteList[0].setBounds(left,top,right,bottom);
			spriteList[0].draw(c);
		}
		
		if (hitTimer > 0) {
			// The shockwave is a square of side 2 * hitShockRadius = 42 around the centre.
			left = ((int) position.x) - hitShockRadius;
			top = ((int) position.y) - hitShockRadius;
			right = ((int) position.x) + hitShockRadius;
			bottom = ((int) position.y) + hitShockRadius;
			hitShock[hitSprite].setBounds(left,top,right,bottom);
			hitShock[hitSprite].draw(c);
		}
		
		//Draw Enemy
		super.Draw(c);
	}
	
	private void AI(double dt) {
		// y decreases each step, so a positive speed moves the ship toward the top of the screen.
		position.y -= speed * dt;
		// Example with dt 1.0: the countdown reads 1.5, 0.5, then -0.5, and on the fourth call the
		// else branch surfaces the ship.
		if (submergedTime > 0) {
			submergedTime -= dt;
		} else if (isSubmerged) {
			isSubmerged = false;
			cCircle.SetActive(true);
			shoot();
		}
		
		// Leaving the window on any side sets life to 0.
		if (position.x > windowWidth) {
			life = 0;
		}
		if (position.x < 0) {
			life = 0;
		}
		if (position.y > windowHeight) {
			life = 0;
		}
		if (position.y < 0) {
			life = 0;
		}		
	}
	
	private void shoot() {
		// Places the prebuilt bullet at the current position before adding it to the level's
		// bullet list and scene.
		bullet1.setPosition(position.x,position.y);
		currentLevel.enemyBullets.add(bullet1);
		currentLevel.AddSceneObject(bullet1);
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
}
