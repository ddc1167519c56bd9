/*
 * Drives one link of the same falling chain. Each link moves down, fires a single horizontal
 * bullet on reaching its firing height, and has its life set to zero when it leaves past the
 * bottom or sides. The bullet is built in the constructor but handed to the level only the first
 * time AI finds the link at or below firingPosition.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class MetalSpineLink extends Enemy{
	private static final long serialVersionUID = 1L;
	
	private float speed;
	
	private Level level;
	
	private Drawable sprite;
	
	/**
	 * This is static and public because MetalSpineButt also uses it to place the tail beyond the
	 * links.
	 */
	public static int imageHeight = 10;
	private int imageWidth = 20;
	
	private int windowHeight;
	private int windowWidth;
	
	private int firingPosition;
	private boolean hasFired = false;
	
	private EnemyBullet bullet1;
	
	public MetalSpineLink(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level, boolean orientation, int segmentNum)
	{
		enemyID = "MetalSpineLink";
		life = 3;
		
		this.speed = speed;
		this.position = new Vector2f(position.x, position.y - (imageHeight*segmentNum + 9 + 9));
		
		points = 50;
		
		this.level = level;
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		
		// The spawn offset and this height shift by the same 10 px per segment, so every link
		// travels the same distance before firing. With windowHeight 800 and spawn y 0, segment 0
		// goes from -18 to 400 and segment 2 goes from -38 to 380, which is 418 px each.
		firingPosition = windowHeight/2 - imageHeight*segmentNum;
		
		sprite = context.getResources().getDrawable(R.drawable.metalspinelink_001);
		
		cCircle = new CollisionCircle();
		cCircle.SetActive(false);
		
		isActive = true;
		isVisible = true;
		
		int bSpeed = -110;
		// When orientation is true the bullet goes right at 110; when false it goes left at -110.
		if(orientation) bSpeed = -bSpeed;
		
		bullet1 = new EnemyBullet(windowHeight, windowWidth, context, new Vector2f(position.x, position.y), new Vector2f(bSpeed, 0), 1.0f);
	}
	
	public void Update(double deltaTime)
	{
		AI(deltaTime);
		
	    super.Update(deltaTime);
	}
	
	public void Draw(Canvas c)
	{
		int left = (int) position.x - imageWidth/2;
		int top = (int) position.y - imageHeight/2;
		int right = (int) position.x + imageWidth/2;
		int bottom = (int) position.y + imageHeight/2;
		
		sprite.setBounds(left,top,right,bottom);
		sprite.draw(c);
		
		super.Draw(c);
	}
	
	private void AI(double deltaTime)
	{
		position.y += speed*deltaTime;
	
		if(position.y >= firingPosition && !hasFired)
		{
			// The bullet was created at the spawn point, so it is moved to the link's current spot
			// before joining the level.
			bullet1.setPosition(position.x,position.y);
			level.enemyBullets.add(bullet1);
			level.AddSceneObject(bullet1);
			
			hasFired = true;
		}
		
		if(position.x > windowWidth) life = 0;
		if(position.x < 0) life = 0;
		if(position.y > windowHeight) life = 0;
	}
	
	public void collide(float damage)
	{
	}
}
