/*
 * Base for invisible effect objects that do not collide: the constructor sets life 1 and points 0,
 * disables the collision circle and hides the object, and Update adds elapsed time to spriteTimer
 * after the base update so subclasses can time their actions.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class Effect extends Enemy
{
	private static final long serialVersionUID = 1L;
	protected Level level;
	protected Context context;
	protected float spriteTimer = 0;

	
	public Effect(Context context, Vector2f position, Level level)
	{
		enemyID = "Effect";
		life = 1;
		this.position = position;
		points = 0;
		this.level = level;
		this.context = context;
		cCircle = new CollisionCircle();
		cCircle.SetActive(false);
		isVisible = false;		
        setIsActive(true);
	}

	@Override
	public void Update(double elapsedTime) {
		super.Update(elapsedTime);
		
		spriteTimer += elapsedTime;
	}
}
