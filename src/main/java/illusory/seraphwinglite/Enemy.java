/*
 * A base for enemies holding life, score points, a collision circle, an animation frame period and
 * hit-flash state. collide subtracts damage and starts a hit stun of HITSTUN seconds, which Update
 * counts down before passing control to SceneObject; subclasses draw the flash while hitTimer is
 * positive.
 */
package illusory.seraphwinglite;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.SceneObject;

public abstract class Enemy extends SceneObject
{
	private static final long serialVersionUID = 1L;
	protected String enemyID; // For enemy identification
	public float life;
	public int points;
	
	public CollisionCircle cCircle;
	
	// Animation of the enemy
	protected float fps;
	protected int hitSprite;
	
	// Time hit properties
	protected final float HITSTUN;
	protected float hitTimer;
	protected Drawable[] hitShock;
	protected int hitShockRadius;

	public Enemy()
	{
		// fps holds a frame duration, 1/30 s, that subclasses subtract from their own timers to
		// step frames.
		fps = (1.0f / 30.0f);
		hitSprite = 0;
		HITSTUN = 0.2f;
		hitTimer = 0.0f;
		hitShockRadius = 10;
	}

	public void Update(double deltaTime)
	{			
		// hitTimer can end slightly below zero; the checks only test for greater than 0.
		if (hitTimer > 0.0f)
		{
			hitTimer -= deltaTime;
		}

		super.Update(deltaTime);
	}
	
	public void Draw(Canvas c)
	{
		super.Draw(c);
	}
	
	public void setEnemyID(String enemyID)
	{
		this.enemyID = enemyID;
	}
	
	public String getEnemyID()
	{
		return this.enemyID;
	}
	
	public void collide(float damage)
	{
		life -= damage;
		// A new hit restarts the full stun rather than adding to what is left.
		hitTimer = HITSTUN;
	}
	
	public float getLife()
	{
		return life;
	}
}
