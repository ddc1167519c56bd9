/*
 * Implements a projectile that first plays a five-frame charge animation in place, then travels at
 * a constant speed while looping a six-frame shot animation. Update calls updateFrame first, which
 * advances the timer, switches state from CHARGE to SHOT when the charge frames are spent and
 * stores the current frame in sprite. Update then moves the gust (only in SHOT) and sets life to 0
 * outside the window. Draw renders the stored frame centred on position, so at least one Update
 * must run before the first Draw.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class Gust extends Projectile {
	private static final long serialVersionUID = 1L;
	//Projectile Sprite
	private final int CHARGE = 0;
	private final int SHOT = 1;
	/**
	 * Frame picked by updateFrame for Draw. It stays null until the first Update, so calling Draw
	 * earlier fails.
	 */
	private Drawable sprite;
	private Drawable[] charge;
	private Drawable[] shot;
	/**
	 * Either CHARGE or SHOT. It only ever moves from CHARGE to SHOT.
	 */
	private int state;
	private int spriteCount;
	private double spriteTimer;
	
	private Vector2f speed;
	
	//Dimensions of the Projectile Image
	private int imageWidth = 90;
	private int imageHeight = 57;
	
	//Dimensions of the Game Window
	private int windowHeight;
	private int windowWidth;
	
	public Gust(int screenHeight, int screenWidth, Context context, Vector2f position, Vector2f speed,
			float damage) {
		this.damage = damage;
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		life = 1;
		this.position = position;
		this.speed = speed;
		ttl = 10;
		windowHeight = screenHeight;
		windowWidth = screenWidth;
		charge = new Drawable[5];
		charge[0] = context.getResources().getDrawable(R.drawable.gustcharge_001);
		charge[1] = context.getResources().getDrawable(R.drawable.gustcharge_002);
		charge[2] = context.getResources().getDrawable(R.drawable.gustcharge_003);
		charge[3] = context.getResources().getDrawable(R.drawable.gustcharge_004);
		charge[4] = context.getResources().getDrawable(R.drawable.gustcharge_005);
		
		shot = new Drawable[6];
		shot[0] = context.getResources().getDrawable(R.drawable.gustshot_001);
		shot[1] = context.getResources().getDrawable(R.drawable.gustshot_002);
		shot[2] = context.getResources().getDrawable(R.drawable.gustshot_003);
		shot[3] = context.getResources().getDrawable(R.drawable.gustshot_004);
		shot[4] = context.getResources().getDrawable(R.drawable.gustshot_005);
		shot[5] = context.getResources().getDrawable(R.drawable.gustshot_006);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		state = CHARGE;
		isActive = true;
		isVisible = true;
	}
	
	public Gust(int screenHeight, int screenWidth, Context context, Vector2f position, Vector2f speed,
			float damage, float scale) {
		this.damage = damage;
		// Scaling happens before the radius is derived, and the casts truncate. A scale of 1.5
		// gives 135 by 85 (57 * 1.5 = 85.5) and a radius of 67, compared with 90 by 57 and radius
		// 45 unscaled.
		imageHeight = (int)(imageHeight * scale);
		imageWidth = (int)(imageWidth * scale);
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		life = 1;
		this.position = position;
		this.speed = speed;
		ttl = 10;
		windowHeight = screenHeight;
		windowWidth = screenWidth;
		charge = new Drawable[5];
		charge[0] = context.getResources().getDrawable(R.drawable.gustcharge_001);
		charge[1] = context.getResources().getDrawable(R.drawable.gustcharge_002);
		charge[2] = context.getResources().getDrawable(R.drawable.gustcharge_003);
		charge[3] = context.getResources().getDrawable(R.drawable.gustcharge_004);
		charge[4] = context.getResources().getDrawable(R.drawable.gustcharge_005);
		
		shot = new Drawable[6];
		shot[0] = context.getResources().getDrawable(R.drawable.gustshot_001);
		shot[1] = context.getResources().getDrawable(R.drawable.gustshot_002);
		shot[2] = context.getResources().getDrawable(R.drawable.gustshot_003);
		shot[3] = context.getResources().getDrawable(R.drawable.gustshot_004);
		shot[4] = context.getResources().getDrawable(R.drawable.gustshot_005);
		shot[5] = context.getResources().getDrawable(R.drawable.gustshot_006);
		
		spriteCount = 0;
		spriteTimer = 0;
		
		state = CHARGE;
		isActive = true;
		isVisible = true;
	}
	
	/**
	 * Moves and animates the Projectile
	 */
	public void Update(double deltaTime){
		updateFrame(deltaTime);
		// Position changes only after charging ends. Because updateFrame runs first, the call that
		// performs the switch already moves the gust.
		if (state == SHOT)
		{
			//Updates position
			position.x += speed.x * deltaTime;
			position.y += speed.y * deltaTime;
			cCircle.setPosition(position);
		}
		
		//If it is outside the window, it deletes the projectile
		if (position.x > windowWidth) life = 0;
		if (position.x < 0) life = 0;
		if (position.y > windowHeight) life = 0;
		if (position.y < 0) life = 0;
		
		super.Update(deltaTime);
	}
	/**
	 * Updates the sprite frame that is being displayed
	 */
	private void updateFrame(double deltaTime)
	{
		//Sprites
		spriteTimer += deltaTime;
		if (state == CHARGE)
		{
			if (spriteTimer > fps)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps;
					if (spriteTimer >= 0) spriteCount++;
				}
				spriteTimer = 0;
				// After the fifth charge frame the gust switches to SHOT. Resetting the count to 0
				// keeps charge[spriteCount] below within range. Setting spriteTimer to deltaTime
				// lets the SHOT block in this same call advance the animation if enough time
				// passed.
				if (spriteCount >= charge.length)
				{
					state = SHOT;					
					spriteCount = 0;
					spriteTimer = deltaTime;
				}				
			}
			sprite = charge[spriteCount];
		}
		// This is a separate if rather than else, so a switch made just above takes effect in the
		// same call and sprite ends up as a shot frame.
		if (state == SHOT)
		{
			if (spriteTimer > fps)
			{
				while (spriteTimer > 0)
				{
					spriteTimer -= fps;
					if (spriteTimer >= 0) spriteCount++;
				}
				// Shot frames loop: the modulo wraps the index, so 7 becomes 1 with six frames.
				spriteCount %= shot.length;
				spriteTimer = 0;
			}
			sprite = shot[spriteCount];
		}
	}
	public void Draw(Canvas c) {
		int left = (int)position.x - imageWidth/2;
		int top = (int)position.y - imageHeight/2;
		int right = (int)position.x + imageWidth/2;
		int bottom = (int)position.y + imageHeight/2;
		sprite.setBounds(left,top,right,bottom);
		sprite.draw(c);
		super.Draw(c);
	}
}
