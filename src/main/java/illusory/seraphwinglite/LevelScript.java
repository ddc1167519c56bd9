package illusory.seraphwinglite;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class LevelScript.
 */
public class LevelScript implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The spawn list. */
	protected List <SpawnNode> spawnList;
	/** The canvas height. */
	protected int mCanvasHeight;
	/** The canvas width. */
	protected int mCanvasWidth;
	/** The level. */
	protected Level level;
	/** The context. */
	protected Context context;
	
	/**
	 * Instantiates a new level script.
	 *
	 * @param cHeight the canvas height
	 * @param cWidth the canvas width
	 * @param con the application context
	 * @param lvl the level script is intended for
	 */
	public LevelScript ( int cHeight, int cWidth, Context con, Level lvl )
	{
		mCanvasHeight = cHeight;
		mCanvasWidth = cWidth;
		context = con;
		level = lvl;
		// Only the head node is ever read, so nodes must be stored in ascending time order.
		spawnList = Collections.synchronizedList( new ArrayList <SpawnNode>() );
	}
	
	/**
	 * Peeks the time stamp for the next spawn.
	 *
	 * @return the spawn time stamp of the next node.
	 */
	public float peekNextTime(){
		// Returns -1 when empty, which would always count as due against a non-negative timer, so
		// callers check isEmpty first.
		return spawnList.isEmpty() ? -1 : spawnList.get( 0 ).time;
	}
	
	/**
	 * Checks if the script is empty or not.
	 *
	 * @return true, if is empty.
	 */
	public boolean isEmpty(){
		return spawnList.isEmpty() ? true : false;
	}
	
	/**
	 * Gets the next node.
	 *
	 * @return the next node.
	 */
	public SpawnNode getNextNode(){
		// Removes and returns the head node, or null when the list is empty.
		return spawnList.isEmpty() ? null : spawnList.remove( 0 );
	}
}
