/*
 * Decides whether two circular skins overlap by comparing the distance between their centres with
 * the sum of their radii, and only when both skins are active.
 */
package illusory.engine;

// Represents a Circular Collision Skin.
public class CollisionCircle extends CollisionSkin
{
	private static final long serialVersionUID = 1L;
	
	protected float radius;
	
	public CollisionCircle()
	{
		super();
		
		isActive = false;
		radius = 0;
		position = new Vector2f();
	}
	
	public void SetRadius(float r)
	{
		radius = r;
	}
	
	public float GetRadius()
	{
		return radius;
	}

	@Override
	public boolean colliding(CollisionSkin target)
	{
		boolean collide;
		if(isActive && target.isActive)
		{
			float distance = this.getPosition().Distance(target.getPosition());
			
			// The target must be a CollisionCircle or this cast throws. The test is strict, so
			// with radii 14 and 5, a distance of 19 is no hit and 18.9 is a hit.
			float colDistance = radius + ((CollisionCircle)target).radius;
			
			if( colDistance > distance)
			{
				collide = true;
			}
			else
			{
				collide = false;
			}
		}
		else
		{
			collide = false;
		}
		return collide;
	}

}
