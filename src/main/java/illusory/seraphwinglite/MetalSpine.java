/*
 * Acts as the leading tip of a falling enemy chain. On its first update it creates four
 * MetalSpineLink segments (indices 0 to 3) and a MetalSpineButt (index 4) and queues them in the
 * Level's pending lists. Each update moves it down at a constant speed and sets life to 0 once it
 * leaves the window on any side. When damage brings its life to 0, collide also sets every
 * segment's life to 0, so the chain dies together.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class MetalSpine extends Enemy
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public and static, so other classes can read the tip height without an instance.
	 */
	public static final int imageHeight = 36;
	private final int imageWidth = 25;

	private float speed;
	private Context context;
	private Level level;
	private boolean isLeft;
	private int windowHeight;
	private int windowWidth;
	
	private MetalSpineLink link1;
	private MetalSpineLink link2;
	private MetalSpineLink link3;
	private MetalSpineLink link4;
	private MetalSpineButt butt;
	
	/**
	 * Makes the segment creation in Update run only once.
	 */
	private boolean madeSpines = false;
	
	private Drawable sprite;
	
	/**
	 * MetalSpine object class constructor
	 */
	public MetalSpine(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level, boolean isLeft)
	{
		// Give enemy object an ID, a health value, and points for killing it
		enemyID = "MetalSpine";
		life = 4.0f;
		this.speed = speed;
		this.position = position;
		points = 50;
		this.context = context;
		this.level = level;
		this.isLeft = isLeft;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		// Initialize sprite
		sprite = context.getResources().getDrawable(R.drawable.metalspinetip_001);
		
		hitShock = new Drawable[3];
		hitShock[0] = context.getResources().getDrawable(R.drawable.ehitshock_001);
		hitShock[1] = context.getResources().getDrawable(R.drawable.ehitshock_002);
		hitShock[2] = context.getResources().getDrawable(R.drawable.ehitshock_003);
		
		hitShockRadius = imageWidth/2;
		hitTimer = 0.0f;
		
		cCircle = new CollisionCircle();
		cCircle.SetRadius(imageWidth/2);
		cCircle.setPosition(this.position);
		cCircle.SetActive(true);
		
		// Set conditions
		isActive = true;
		isVisible = true;
	}
	
	@Override
	public void Update(double deltaTime)
	{
		AI(deltaTime);
		
		cCircle.setPosition(position);
		
		// Segments are queued in pendingAdds and pendingNewEnemies instead of being added to the
		// scene directly, and each receives this tip's position, speed and side.
		if(madeSpines==false)
		{
			link1 = new MetalSpineLink(windowHeight, windowWidth, context, position, speed, level, isLeft, 0);
			link2 = new MetalSpineLink(windowHeight, windowWidth, context, position, speed, level, isLeft, 1);
			link3 = new MetalSpineLink(windowHeight, windowWidth, context, position, speed, level, isLeft, 2);
			link4 = new MetalSpineLink(windowHeight, windowWidth, context, position, speed, level, isLeft, 3);
			butt = new MetalSpineButt(windowHeight, windowWidth, context, position, speed, 4);
			
			level.pendingAdds.add(link1);
			level.pendingAdds.add(link2);
			level.pendingAdds.add(link3);
			level.pendingAdds.add(link4);
			level.pendingAdds.add(butt);
			
			level.pendingNewEnemies.add(link1);
			level.pendingNewEnemies.add(link2);
			level.pendingNewEnemies.add(link3);
			level.pendingNewEnemies.add(link4);
			level.pendingNewEnemies.add(butt);
			
			madeSpines = true;
			
		}
		
		
		super.Update(deltaTime);
	}
	
	@Override
	public void Draw(Canvas canvas)
	{
		int left = (int) position.x - imageWidth/2;
		int top = (int) position.y - imageHeight/2;
		int right = (int) position.x + imageWidth/2;
		int bottom = (int) position.y + imageHeight/2;
		
		sprite.setBounds(left, top, right, bottom);
		sprite.draw(canvas);
		
		// The hit shock is a square of side 2·hitShockRadius, which is 24 pixels, since
		// imageWidth/2 is 12 after integer division.
		if(hitTimer > 0)
		{
			left = (int) position.x - hitShockRadius;
			top = (int) position.y - hitShockRadius;
			right = (int) position.x + hitShockRadius;
			bottom = (int) position.y + hitShockRadius;
			
			hitShock[hitSprite].setBounds(left, top, right, bottom);
			hitShock[hitSprite].draw(canvas);
		}
		
		super.Draw(canvas);
	}
	
	private void AI(double deltaTime)
	{
		
		position.y = (float) (position.y + speed*deltaTime);
		
		// Each edge test sets life to 0 on its own, so the tip dies as soon as its centre leaves
		// any side of the window.
		if(position.x > windowWidth)
		{
			life = 0.0f;		
		}
		
		if(position.x < 0)
		{
			life = 0.0f;
		}
		
		if(position.y > windowHeight)
		{
			life = 0.0f;		
		}
		
		if(position.y < 0)
		{
			life = 0.0f;
		}
		
		
	}
	
	/**
	 * The segments are killed only after the base collide has applied the damage, so one hit that
	 * takes life from 4 to 0 also ends every link and the butt.
	 */
	@Override
	public void collide(float damage)
	{
		super.collide(damage);
		
		if(life <= 0)
		{
			link1.life = 0;
			link2.life = 0;
			link3.life = 0;
			link4.life = 0;
			
			butt.life = 0;
		}
	}

}
