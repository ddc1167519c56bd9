package illusory.engine;

import android.graphics.Canvas;

import java.io.Serializable;

// Base class for everything a Scene updates and draws.
public abstract class SceneObject implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected Vector2f position = new Vector2f();
	// Scene skips updating inactive objects and drawing invisible ones.
	protected boolean isActive;
	protected boolean isVisible;

	public void Update(double deltaTime)
	{
	}

	public void Draw(Canvas c)
	{
	}

	public boolean getIsActive()
	{
		return isActive;
	}

	public void setIsActive(boolean active)
	{
		isActive = active;
	}

	public boolean getIsVisible()
	{
		return isVisible;
	}

	public Vector2f getPosition()
	{
		return position;
	}

	// Replaces the position vector with a new one.
	public void setPosition(float x, float y)
	{
		position = new Vector2f(x, y);
	}

	// Keeps the given reference, as CollisionSkin.setPosition does.
	public void setPosition(Vector2f pos)
	{
		position = pos;
	}
}
