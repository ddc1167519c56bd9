/*
 * A projectile that flies in a straight line at a constant velocity, loops its sprite frames and
 * dies on leaving the window. The first constructor uses a single default frame at the 12x12 size
 * from the field initializers; the second picks the draw size and frames from a sprite name.
 * Update moves the bullet, moves its collision circle, steps the frame, applies the window check
 * and then calls Projectile's Update; Draw centres the current frame on the position.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class EnemyBullet extends Projectile
{
	private static final long serialVersionUID = 1L;
	private int imageWidth = 12;
	private int imageHeight = 12;
	private Drawable[] sprite;
	private int spriteCount;
	private double spriteTimer;
	private Vector2f speed;
	private int windowHeight;
	private int windowWidth;
	
	public EnemyBullet(int windowHeight, int windowWidth, Context context, Vector2f position, Vector2f speed, float damage)
	{
		this.damage = damage;
		
		// The radius comes from the width alone, here 12/2 = 6.
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		life = 1;
		this.position = position;
		this.speed = speed;
		
		ttl = 10.0f; 
		
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		sprite = new Drawable[1];
		sprite[0] = context.getResources().getDrawable(R.drawable.ebullet_001);
		
		spriteCount = 0;
		spriteTimer = 0.0;
		
		isActive = true;
		isVisible = true;
	}
	
	/**
	 * Same setup as above, but the draw size and frames come from spriteName; any name not listed
	 * falls to the final branch, a 12x32 single frame.
	 */
	public EnemyBullet(int windowHeight, int windowWidth, Context context, Vector2f position, Vector2f speed, float damage, String spriteName)
	{
		this.damage = damage;
		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth / 2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		life = 1;
		this.position = position;
		this.speed = speed;
		
		ttl = 10.0f; 
		
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		// Each branch sets the draw size and the frame array; the array length decides how many
		// frames the animation loops through.
		if (spriteName == "Dart")
		{
			imageWidth = 12;
			imageHeight = 32;
			sprite = new Drawable[3];
			sprite[0] = context.getResources().getDrawable(R.drawable.dflylaser_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.dflylaser_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.dflylaser_003);
		}
		else if (spriteName == "Sweep")
		{
			imageWidth = 12;
			imageHeight = 32;
			sprite = new Drawable[3];
			sprite[0] = context.getResources().getDrawable(R.drawable.dflylaser_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.dflylaser_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.dflylaser_003);
		}
		else if (spriteName == "Burst")
		{
			imageWidth = 12;
			imageHeight = 12;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.dflyspray_001);
		}
		else if (spriteName == "BloodySkiesCrabTank")
		{
			imageWidth = 12;
			imageHeight = 12;
			sprite = new Drawable[2];
			sprite[0] = context.getResources().getDrawable(R.drawable.elaser_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.elaser_002);
		}
		else if (spriteName == "Salvo")
		{
			imageWidth = 21;
			imageHeight = 17;
			sprite = new Drawable[3];
			sprite[0] = context.getResources().getDrawable(R.drawable.metalmissile_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.metalmissile_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.metalmissile_003);
		}
		else if (spriteName == "Bubble")
		{
			imageWidth = 69;
			imageHeight = 69;
			sprite = new Drawable[3];
			sprite[0] = context.getResources().getDrawable(R.drawable.megabubble_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.megabubble_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.megabubble_003);
		}
		else if (spriteName == "ElecWaveUp")
		{
			imageWidth = 25;
			imageHeight = 8;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.elecwaveup);
		}
		else if (spriteName == "ElecWaveDown")
		{
			imageWidth = 25;
			imageHeight = 8;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.elecwavedown);
		}	
		else if (spriteName == "ElecWebR")
		{
			imageWidth = 18;
			imageHeight = 18;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.elecwebdr);
		}
		else if (spriteName == "ElecWebL")
		{
			imageWidth = 18;
			imageHeight = 18;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.elecwebl);
		}
		else if (spriteName == "ElecWebC")
		{
			imageWidth = 22;
			imageHeight = 31;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.elecwebc);
		}
		else if (spriteName == "ElecBit")
		{
			imageWidth = 18;
			imageHeight = 18;
			sprite = new Drawable[4];
			sprite[0] = context.getResources().getDrawable(R.drawable.eleceelbit_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.eleceelbit_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.eleceelbit_003);
			sprite[3] = context.getResources().getDrawable(R.drawable.eleceelbit_004);
		}
		else if (spriteName == "Hado")
		{
			imageWidth = 53;
			imageHeight = 53;
			sprite = new Drawable[4];
			sprite[0] = context.getResources().getDrawable(R.drawable.elechadou_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.elechadou_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.elechadou_003);
			sprite[3] = context.getResources().getDrawable(R.drawable.elechadou_004);
		}
		else if (spriteName == "HadoSpray")
		{
			imageWidth = 30;
			imageHeight = 30;
			sprite = new Drawable[4];
			sprite[0] = context.getResources().getDrawable(R.drawable.elechadou_001);
			sprite[1] = context.getResources().getDrawable(R.drawable.elechadou_002);
			sprite[2] = context.getResources().getDrawable(R.drawable.elechadou_003);
			sprite[3] = context.getResources().getDrawable(R.drawable.elechadou_004);
		}
		else
		{
			imageWidth = 12;
			imageHeight = 32;
			sprite = new Drawable[1];
			sprite[0] = context.getResources().getDrawable(R.drawable.ebullet_001);
		}
		
		// The radius is set again after the branch so it follows the chosen width, e.g. ElecWebC
		// 22 gives 11 and Bubble 69 gives 34.
		cCircle.SetRadius(imageWidth / 2);
		
		spriteCount = 0;
		spriteTimer = 0.0;
		
		isActive = true;
		isVisible = true;
	}
	
	public void Update(double deltaTime)
	{
		// Speed is in px per second; e.g. (110,110) with deltaTime 0.05 moves 5.5 px on each axis.
		position.x += speed.x * deltaTime;
		position.y += speed.y * deltaTime;
		
		cCircle.setPosition(this.position);
		
		// Steps one frame per whole period elapsed and wraps by the frame count; single-frame
		// sprites stay at index 0, since any count modulo 1 is 0.
		spriteTimer += deltaTime;
		if (spriteTimer > fps)
		{
			while (spriteTimer > 0.0)
			{
				spriteTimer -= fps;
				if (spriteTimer >= 0.0)
					spriteCount++;
			}
			spriteCount %= sprite.length; // Loop the animation
			spriteTimer = 0;
		}
		
		// Crossing any window edge sets life to 0.
		if (position.x > windowWidth)
			life = 0;
		if (position.x < 0)
			life = 0;
		if (position.y > windowHeight)
			life = 0;
		if (position.y < 0)
			life = 0;
		
		super.Update(deltaTime);
	}

	public void Draw(Canvas c)
	{
		// Halves use integer division, so a 21x17 Salvo sprite is drawn in a 20x16 rectangle.
		int left = (int) position.x - imageWidth / 2;
		int top = (int) position.y - imageHeight / 2;	
		int right = (int) position.x + imageWidth / 2;
		int bottom = (int) position.y + imageHeight / 2;
		
		sprite[spriteCount].setBounds(left, top, right, bottom);
		sprite[spriteCount].draw(c);
		
		super.Draw(c);
	}
	
	public void setVelocity(Vector2f velocity)
	{
		// Writes into the existing speed vector, so the Vector2f given to the constructor changes
		// too.
		speed.x = velocity.x;
		speed.y = velocity.y;
	}
}
