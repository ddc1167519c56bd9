package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Enemy that moves along y at a fixed speed. It fires one bullet along +y on its first update and
 * one sideways pair once level with or past the player. It is given life 0 when it leaves the
 * window.
 */
public class AquaShark extends Enemy{
	
	private static final long serialVersionUID = 1L;
    /** How long will the enemy wait between bullet shots */
	private static final float BULLET_DELAY = 3.5f;
	
	/**
	 * imageHeight/2 truncates to 24, so the sprite is drawn 48 tall and hitShockRadius is 24.
	 * imageWidth/2 gives a collision radius of 13.
	 */
	private int imageHeight = 49;
	private int imageWidth = 26;
	private final int thrusterHeight = 30;
	private final int thrusterWidth = 30;
	private Drawable sprite;
	private Drawable thrusterSprite[];
	private int spriteCount = 0;
	private double spriteTimer;
	
	private float speed;
	private float bulletTimer;
	private boolean hasFiredForward = false;
	private boolean hasFiredSide = false;
	private int windowHeight;
	private int windowWidth;
	private Level currentLevel;
	
	private EnemyBullet bullet1;
	private EnemyBullet bullet2;
	private EnemyBullet bullet3;
	
	public AquaShark(int height, int width, Context context, Vector2f startPosition, float moveSpeed, Level level){
		enemyID = "AquaShark";
		life = 6;
		speed = moveSpeed;
		// position is the caller's vector, and AI changes it in place. The bullets below get fresh
		// copies so they do not share it.
		position = startPosition;
		points = 200;
		windowHeight = height;
		windowWidth = width;
		currentLevel = level;
		bulletTimer = 0;
		
		sprite = context.getResources().getDrawable(R.drawable.aquashark_001);
		thrusterSprite = new Drawable[6];
		thrusterSprite[0] = context.getResources().getDrawable(R.drawable.aquabubbles_001);
		thrusterSprite[1] = context.getResources().getDrawable(R.drawable.aquabubbles_002);
		thrusterSprite[2] = context.getResources().getDrawable(R.drawable.aquabubbles_003);
		thrusterSprite[3] = context.getResources().getDrawable(R.drawable.aquabubbles_004);
		thrusterSprite[4] = context.getResources().getDrawable(R.drawable.aquabubbles_005);
		thrusterSprite[5] = context.getResources().getDrawable(R.drawable.aquabubbles_006);
		spriteTimer = 0;
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		hitShockRadius = imageHeight / 2;
		hitTimer = 0f;
		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		isActive = true;
		isVisible = true;
		
		// The bullets are built once here. Each flag in AI lets shoot use them at most once, so no
		// bullet is added to the level twice.
		bullet1 = new EnemyBullet(height, width, context, new Vector2f(startPosition.x, startPosition.y), new Vector2f(0,110), 1);
		bullet2 = new EnemyBullet(height, width, context, new Vector2f(startPosition.x, startPosition.y), new Vector2f(110,0), 1);
		bullet3 = new EnemyBullet(height, width, context, new Vector2f(startPosition.x, startPosition.y), new Vector2f(-110,0), 1);
	}
	
	public void Update(double l_Elapsed){
		// AI moves the shark first so the collision circle takes this frame's position.
		AI(l_Elapsed);
		//Update position
		cCircle.setPosition(position);
		
		//the shark has a constant animated bubble trail
		//behind it so the sprite needs updating
		spriteTimer += l_Elapsed;
		//is it time to change the sprite?
		if(spriteTimer > fps){
			// Advances one frame per whole fps interval and drops the remainder, so a timer of 2.5
			// times fps advances two frames. fps must be positive or this loop never ends.
			while(spriteTimer > 0)
			{
				spriteTimer -= fps;
				if(spriteTimer >= 0){ //if one still remains up the hit sprite
					hitSprite++;
					spriteCount++;
				}
			}
			// Keeps both indices inside the arrays that Draw reads.
			spriteCount %= thrusterSprite.length;
			hitSprite %= hitShock.length;
			spriteTimer = 0;
		}
		
		super.Update(l_Elapsed);
	}

	public void Draw(Canvas canvas){
		//draw the bubble trail first so it sits beneath the shark
		int l_Left = ((int)position.x - thrusterWidth/2);
		// The -24 places the bubbles on the smaller-y side of the centre, behind a shark moving
		// toward larger y.
		int l_Top = ((int)position.y - thrusterHeight/2)-24;
		int l_Right = ((int)position.x + thrusterWidth/2);
		int l_Bottom = ((int)position.y + thrusterHeight/2)-24;
		
		thrusterSprite[spriteCount].setBounds(l_Left, l_Top, l_Right, l_Bottom);
		thrusterSprite[spriteCount].draw(canvas);
		
		//now draw the sprite
		l_Left = ((int)position.x - imageWidth/2);
		l_Top = ((int)position.y - imageHeight/2);
		l_Right = ((int)position.x + imageWidth/2);
		l_Bottom = ((int)position.y + imageHeight/2);
		
		sprite.setBounds(l_Left, l_Top, l_Right, l_Bottom);
		sprite.draw(canvas);
		
		if(hitTimer > 0){
			//same for hitshock, it is a square icon
    		l_Left = ((int)position.x - hitShockRadius);
    		l_Top = ((int)position.y - hitShockRadius);
    		l_Right = ((int)position.x + hitShockRadius);
    		l_Bottom = ((int)position.y + hitShockRadius);
    		
    		hitShock[hitSprite].setBounds(l_Left, l_Top, l_Right, l_Bottom);
    		hitShock[hitSprite].draw(canvas);
    	}
		
		super.Draw(canvas);
	}
	
	private void AI(double l_Elapsed){
		position.y += (float)(speed* l_Elapsed);
		
		//count down the time till fireing
		bulletTimer -= l_Elapsed;
		// bulletTimer starts at 0, so the forward shot fires on the very first update.
		if(bulletTimer <= 0 && !hasFiredForward){
			shoot(true);
			bulletTimer = BULLET_DELAY;
			hasFiredForward = true;
		}
		
		//and if it's at or below the players y position it will fire to the sides too
		if(!hasFiredSide && position.y >= currentLevel.player.getPosition().y){
			shoot(false);
			hasFiredSide = true;
		}
		
		//the shark only dies when it goes off a screen boundary
        //if the position goes off the right edge of the map
        if(position.x > windowWidth)
        {
            // The comparisons are strict, so x or y exactly at 0 or at the window size stays
            // alive. A shark placed at negative y dies on its first update.
            life = 0;
        }

        //if the position goes off the left edge of the map
        if(position.x < 0)
        {
            life = 0;
        }

        //if the position goes off the bot of the map
        if(position.y > windowHeight)
        {
            life = 0;
        }

        //if the position goes off the top of the map
        if(position.y < 0)
        {
            life = 0;
        }
	}
	
	private void shoot(boolean forward){
		if(forward){
			bullet1.setPosition(this.position.x, this.position.y);
			//add the bullet to the enemy bullets list and the scene objects list
			currentLevel.enemyBullets.add(bullet1);
			currentLevel.AddSceneObject(bullet1);
		} else {
			bullet2.setPosition(this.position.x, this.position.y);
			bullet3.setPosition(this.position.x, this.position.y);
			//add the bullets to the enemy bullets list and the scene objects list
			currentLevel.enemyBullets.add(bullet2);
			currentLevel.enemyBullets.add(bullet3);
			currentLevel.AddSceneObject(bullet2);
			currentLevel.AddSceneObject(bullet3);
		}
		// One sound per call, so the sideways pair plays it only once.
		currentLevel.soundManager.playSound(R.raw.ebullet, 0);
	}
}
