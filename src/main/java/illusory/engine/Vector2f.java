package illusory.engine;

import java.io.Serializable;

// A point or direction in screen space.
public class Vector2f implements Serializable
{
	private static final long serialVersionUID = 1L;

	public float x;
	public float y;

	public Vector2f()
	{
		this(0, 0);
	}

	public Vector2f(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	// Euclidean distance to the given point.
	public float Distance(Vector2f v)
	{
		float dx = v.x - x;
		float dy = v.y - y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
