package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

/**
 * Moves by speed scaled by deltaTime, loops four frames and dies when it leaves the screen.
 */
public class Fireball extends Projectile {
	
	private static final long serialVersionUID = 1L;
	
	//Image Dimensions
	private int windowWidth;
	private int windowHeight;
	private int imageWidth = 24;
	private int imageHeight = 32;
	
	private Vector2f speed;
	
	//Sprite
	private Drawable[] sprite;	
	private int spriteCount;
	private double spriteTimer;
	
	/**
	 * @param screenHeight int of the screen height
	 * @param screenWidth int of the screen width
	 * @param context Context 
	 * @param position Position of Fireball
	 * @param speed Speed of Fireball
	 * @param damage Damage of Fireball
	 */
	public Fireball(int screenHeight, int screenWidth, Context context, Vector2f position, Vector2f speed, float damage) {
		/*Constructor to assign the variables*/
		this.damage = damage;
		cCircle = new CollisionCircle();
		// Collision radius is half the image width, 12 px, so hits use a circle smaller than the
		// 32 px tall image.
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(position);
		cCircle.SetActive(true);
		
		life = 1;
		this.position = position;
		this.speed = speed;
		ttl = 10;
		windowHeight = screenHeight;
		windowWidth = screenWidth;
		sprite = new Drawable[4];
		sprite[0] = context.getResources().getDrawable(R.drawable.fireball_001);
		sprite[1] = context.getResources().getDrawable(R.drawable.fireball_002);
		sprite[2] = context.getResources().getDrawable(R.drawable.fireball_003);
		sprite[3] = context.getResources().getDrawable(R.drawable.fireball_004);
		spriteCount = 0;
		spriteTimer = 0;
		isActive = true;
		isVisible = true;
	}
	
	/**Updates Fireball 
	 * @param deltaTime 
	 * */
	@Override
	public void Update(double deltaTime) {
		/*Updates the position based on the speed and frame rate*/
		position.x += speed.x * deltaTime;
		position.y += speed.y * deltaTime;
		// The collision circle is updated after every move so hits are tested at the new position.
		cCircle.setPosition(position);
		
		//Animates Sprite
		spriteTimer += deltaTime;
		if (spriteTimer > fps)
		{
			// fps is used as a frame period here. Only whole periods advance the frame, and any
			// remainder is dropped at the reset.
			while (spriteTimer > 0)
			{
				spriteTimer -= fps;
				if (spriteTimer >= 0) spriteCount++;
			}
			// Unlike the explosions, the animation wraps instead of ending, so it loops until the
			// fireball goes off screen.
			spriteCount %= sprite.length;
			spriteTimer = 0;
		}
		
		/*If the Fireball is off the screen, it sets its life to 0*/
		if (position.x > windowWidth) life = 0;
		if (position.x < 0) life = 0;
		if (position.y > windowHeight) life = 0;
		if (position.y < 0) life = 0;
		super.Update(deltaTime);
	}
	
	/**Draws the Fireball
	 * @param c Canvas that the Fireball will be drawn on
	 */
	@Override
	public void Draw(Canvas c) {
		int left = (int)position.x - imageWidth/2;
		int top = (int)position.y - imageHeight/2;
		int right = (int)position.x + imageWidth/2;
		int bottom = (int)position.y + imageHeight/2;
		sprite[spriteCount].setBounds(left,top,right,bottom);
		sprite[spriteCount].draw(c);
		super.Draw(c);
	}
}
