/*
 * Holds the active flag and position for collision shapes, and leaves the overlap test to
 * subclasses. setPosition stores the caller's Vector2f object itself, so later changes to that
 * vector move the skin too.
 */
package illusory.engine;

import java.io.Serializable;

// Base class for Collision Skins.
abstract class CollisionSkin implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected boolean isActive;
	protected Vector2f position;
	
	abstract boolean colliding(CollisionSkin target);
	
	public void SetActive(boolean active)
	{
		this.isActive = active;
	}
	
	public boolean isActive()
	{
		return this.isActive;
	}
	
	public void setPosition(Vector2f pos)
	{
		this.position = pos;
	}
	
	public Vector2f getPosition()
	{
		return position;
	}
	
}
