/*
 * A projectile that moves straight up the screen at a fixed speed, cycles through five bullet
 * frames and sets its life to zero once outside the screen rectangle. Update moves it, keeps its
 * collision circle at the new position and advances the frame before calling Projectile's Update;
 * Draw paints the current frame centred on the position.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class PulseBlaster extends Projectile
{
	private static final long serialVersionUID = 1L;
	
	private Drawable sprite[];
	
	private int spriteCount;
	private float spriteTimer;
	
	private float speed = 240;
	private int windowHeight;
	private int windowWidth;
	
	private int imageWidth = 12;
	private int imageHeight = 12;
	
	public PulseBlaster(int screenH, int screenW, Context context, Vector2f position, float damage)
	{
		this.damage = damage;
	
		cCircle = new CollisionCircle();
	    // Radius is half the 12-pixel image width, so 6.
	    cCircle.SetRadius(imageWidth/2);
	    cCircle.setPosition(position);
	    cCircle.SetActive(true);
	    
		life = 1;
	    this.position = position;
		this.ttl = 10.0f;
		this.windowHeight = screenH;
		this.windowWidth = screenW;
		
		sprite = new Drawable[5];
		sprite[0] = context.getResources().getDrawable(R.drawable.bullet_001);
		sprite[1] = context.getResources().getDrawable(R.drawable.bullet_002);
		sprite[2] = context.getResources().getDrawable(R.drawable.bullet_003);
		sprite[3] = context.getResources().getDrawable(R.drawable.bullet_004);
		sprite[4] = context.getResources().getDrawable(R.drawable.bullet_005);
		this.spriteCount = 0;
		this.spriteTimer = 0.0f;
		
		isActive = true;
		isVisible = true;
	}

	@Override
	public void Update(double dt)
	{
		// move at constant speed "up" vertical axis
		
		position.y -= speed * dt;
		
		// The collision circle is moved after the bullet moves, so hits are tested at its new
		// position.
		cCircle.setPosition(position);

		this.spriteTimer += dt;
		if (this.spriteTimer > fps) {
			// Counts whole fps intervals in the elapsed time: with fps 0.1 and timer 0.25 it steps
			// to 0.15 and 0.05, two frames, then stops at -0.05 without counting.
			while (spriteTimer > 0.0f) {
				
			this.spriteTimer -=fps;
			if (spriteTimer >= 0.0f) {
				spriteCount++;
				}
			}
			
			// Keeps the index in 0..4 for the five-entry sprite array; any leftover time is
			// dropped.
			spriteCount = spriteCount%5;
			this.spriteTimer = 0.0f;
		}
		
		if (position.x > windowWidth) {
			life = 0.0f;
			}
		
		if (position.x < 0.0f) {
			life = 0.0f;
			}
		
		if (position.y > windowHeight) {
			life = 0.0f;
			}
		
		if (position.y < 0.0f) {
			life = 0.0f;
			}
		
		super.Update(dt);
	}

	@Override
	public void Draw(Canvas canvas)
	{
		// Centres the 12x12 box on the position, so x 100 gives left 94 and right 106.
		int l = (int)position.x-imageWidth/2;
		int t = (int)position.y-imageHeight/2;
		int r = (int)position.x+imageWidth/2;
		int b = (int)position.y+imageHeight/2;
		
		sprite[spriteCount].setBounds(l, t, r, b);
		sprite[spriteCount].draw(canvas);
		
		super.Draw(canvas);
	}
}
