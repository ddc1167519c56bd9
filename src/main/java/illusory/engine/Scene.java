package illusory.engine;

import android.graphics.Canvas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stores all drawn objects in the level.
public class Scene implements Serializable
{

	private static final long serialVersionUID = 1772421170298748369L;

	// Synchronized lists of SceneObjects in this scene.
	public List<SceneObject> sceneObjects = Collections.synchronizedList( new ArrayList<SceneObject>() );
	public List<SceneObject> pendingAdds = Collections.synchronizedList(new ArrayList<SceneObject>());
	public List<SceneObject> pendingRemoves = Collections.synchronizedList(new ArrayList<SceneObject>());
	
	// Adds given object to the scene.
	public boolean AddSceneObject( SceneObject s )
	{
		// Changes are queued and applied at the start of the next Update, so sceneObjects is not
		// changed while it is being iterated.
		return pendingAdds.add(s);
	}
	
	// Removes given object from the scene.
	public boolean RemoveSceneObject( SceneObject s )
	{
		return pendingRemoves.add(s);
	}
	
	// Updates all active SceneObjects and also adds and removes objects.
	public synchronized void Update(double deltaTime)
	{
		// Adds are applied before removes, so an object queued for both in one frame ends up out
		// of the scene.
		while( !pendingAdds.isEmpty() )
		{
			SceneObject s = pendingAdds.get(0);
			sceneObjects.add(s);
			pendingAdds.remove(0);
		}
		
		while(!pendingRemoves.isEmpty() )
		{
			SceneObject s = pendingRemoves.get(0);
			// Removes only the first matching entry.
			sceneObjects.remove(s);
			pendingRemoves.remove(0);
		}
		
		for( SceneObject curObj : sceneObjects)
		{
			if( curObj == null ) continue;
			if( curObj.getIsActive() == false) continue;
			curObj.Update(deltaTime);
		}
	}
	
	// Draws all visible SceneObjects
	public void Draw(Canvas c)
	{
		for( SceneObject curObj : sceneObjects )
		{
			if(curObj == null ) continue;
			if( curObj.getIsVisible() == false) continue;
			curObj.Draw(c);
		}
	}
	
}
