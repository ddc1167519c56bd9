/*
 * Drives a small enemy that moves vertically at a fixed speed, fires a bullet at a steady interval
 * and sets its life to 0 once its position leaves the window. Update adds time to bulletTimer
 * before AI reads it, keeps the collision circle on the position, steps the hit-shock animation
 * and then calls Enemy.Update. Draw shows the head sprite and, while hitTimer is positive, the
 * current hit-shock frame.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class ElecEel extends Enemy{
	private static final long serialVersionUID = 1L;
	private int imageHeight = 28;
	private int imageWidth = 18;
	
	private Level level;
	private Context context;
	
	private int windowHeight;
	private int windowWidth;
	
	private float speed;
	
	/**
	 * bulletTimer starts at 0, so the first shot comes after 0.3 s of updates; it resets to 0
	 * after each shot, dropping any leftover time.
	 */
	private final float BULLET_DELAY = 0.3f;
	private float bulletTimer = 0;
	
	private Drawable sprite;
	private double spriteTimer;
	
	public ElecEel(int windowheight, int windowwidth, Context context,
			Vector2f pos, float spd, Level l){
		enemyID = "ElecEel";
		life = 5;
		speed = spd;
		
		position = pos;
		points = 250;
		level = l;
		this.context = context;
		
		windowHeight = windowheight;
		windowWidth = windowwidth;

		sprite = context.getResources().getDrawable(R.drawable.eleceelhead);
		spriteTimer = 0;
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		// 18/2 = 9, so the overlay is 18 px square, matching the collision radius set below.
		hitShockRadius = imageWidth/2;
		hitTimer = 0;

		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		isActive = true;
		isVisible = true;
	}
	
	public void Update(double deltaTime){
		bulletTimer += deltaTime;
		AI(deltaTime);
		cCircle.setPosition(position);
		spriteTimer += deltaTime;
		// Advances hitSprite once per whole fps interval after more than one has built up, wraps
		// it over the three frames and drops the remainder.
		if(spriteTimer > fps){
			while(spriteTimer > 0){
				spriteTimer -= fps;
				if(spriteTimer >= 0){
					hitSprite++;
				}
			}
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}
		
		super.Update(deltaTime);
	}
	
	public void Draw(Canvas c){
		int left = (int)position.x - imageWidth/2;
		int top = (int)position.y - imageHeight/2;
		int right = (int)position.x + imageWidth/2;
		int bottom = (int)position.y + imageHeight/2;
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(c);
		
		if(hitTimer > 0){
			left = (int)position.x - hitShockRadius;
			top = (int)position.y - hitShockRadius;
			right = (int)position.x + hitShockRadius;
			bottom = (int)position.y + hitShockRadius;
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(c);
		}
		super.Draw(c);
	}
	
	private void AI(double deltaTime){
		if(bulletTimer >= BULLET_DELAY){
			EnemyBullet bullet = new EnemyBullet(windowHeight, windowWidth,
					context, new Vector2f(position.x,position.y),
					new Vector2f(0,-80), 1.0f, "ElecBit");
			level.enemyBullets.add(bullet);
			level.AddSceneObject(bullet);
			bulletTimer = 0;
		}
		position.y += speed*deltaTime;//Move vertically at the given speed
		//Remove the eel once it leaves the window
		if(position.x > windowWidth){
			life = 0;
		}
		if(position.x < 0){
			life = 0;
		}
		if(position.y > windowHeight){
			life = 0;
		}
		if(position.y < 0){
			life = 0;
		}
		
	}
	
}
