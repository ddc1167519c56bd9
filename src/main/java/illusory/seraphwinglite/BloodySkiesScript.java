package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

/**
 * This is the level's spawn list. Every enemy and powerup is constructed here, when the script is
 * built, and each is paired with the time of its SpawnNode.
 */
public class BloodySkiesScript extends LevelScript 
{
	// Version ID - required
	private static final long serialVersionUID = 1L;

	// Constructor
	public BloodySkiesScript(int mCanvasHeight, int mCanvasWidth, Context context, Level parentLevel)
	{
		// Call base constructor
		super(mCanvasHeight, mCanvasWidth, context, parentLevel);
		
		// Add all of the spawn nodes for this level
		
		// Screen divisions
		int half = (int)(this.mCanvasWidth / 2f);
		int third = (int)(this.mCanvasWidth / 3f);
		int fourth = (int)(this.mCanvasWidth / 4f);
		// Multiplying a truncated value drifts from the exact fraction. With width 500, eighth is
		// 62, so eighth * 7 is 434 rather than 437.5, and third * 2 is 332 rather than 333.
		int eighth = (int)(this.mCanvasWidth / 8f);
		
		// Animation velocity for enemies falling down
		float fallRate = 80;

		// Add Spawn Nodes
		this.spawnList.add(new SpawnNode
		(
		// First wave
		3f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel													
			)																
		)); 				
		// Every node gets its own enemy instance, because each keeps its own position and life,
		// and each launcher keeps its own rocket and fired flag. Reusing one instance in two nodes
		// would share that state.
		this.spawnList.add(new SpawnNode
		(
		// First wave
		3f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,									 
			// Location
			new Vector2f(eighth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel													 
			)																 
		));
		this.spawnList.add(new SpawnNode
		(	
		// First wave
		3f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,									
			// Location
			new Vector2f(eighth * 5, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																
		));
		// eighth * 7 is the rightmost column, 420 at width 480, which is 60 inside the right edge.
		this.spawnList.add(new SpawnNode
		(	
		// First wave
		3f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,								
			// Location
			new Vector2f(eighth * 7, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		// Crab tanks always spawn on the centre column.
		this.spawnList.add(new SpawnNode
		(
		// Second Wave
		5.5f, new BloodySkiesCrabTank
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,					 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel													 
			)																 
		));
		// Bursters at fourth and fourth * 3 (120 and 360 at width 480) sit symmetrically either
		// side of the centre.
		this.spawnList.add(new SpawnNode
		(
		// Second Wave
		9.5f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,								
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Second Wave
		9.5f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,						
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																
		));
		// A launcher at half is never left of windowWidth / 2, so after firing it slides right.
		// This holds for odd widths too: with 481, both values are 240.
		this.spawnList.add(new SpawnNode
		(
		// Third Wave
		11.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																
		));
		// Launchers at eighth and eighth * 3 slide left after firing, and those at eighth * 5 and
		// eighth * 7 slide right, so this group of four splits outwards.
		this.spawnList.add(new SpawnNode
		(
		// Third Wave
		12.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(eighth, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												 
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Third Wave
		12.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(eighth * 3, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Third Wave
		12.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(eighth * 5, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												 
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Third Wave
		12.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(eighth * 7, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		// PowerUp takes no parent level, unlike the enemies. The integer 16 widens to 16f, the
		// same time as the two powerups that follow.
		this.spawnList.add(new SpawnNode
		(
		// Early Powerup
		16, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(fourth, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Early Powerup
		16f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Early Powerup
		16f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(fourth * 3, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fourth Wave
		17f, new BloodySkiesCrabTank
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fourth Wave
		19f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fourth Wave
		20f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fourth Wave
		20f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fifth Wave
		23f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fifth Wave
		23f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Fifth Wave
		24f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Sixth Wave
		29f, new BloodySkiesCrabTank
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		// The launchers at third and third * 2 slide to opposite sides. The one at half, half a
		// time unit later, slides right.
		this.spawnList.add(new SpawnNode
		(
		// Sixth Wave
		31f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(third, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Sixth Wave
		31f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,						
			// Start Location
			new Vector2f(third * 2, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Sixth Wave
		31.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		// Six bursters arrive together on the quarter and odd-eighth columns. At width 480 their x
		// values are 180, 300, 120, 360, 60 and 420.
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		35f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		35f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 5, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		35f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		35f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		35f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		35f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 7, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Seventh Wave
		36f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Eighth Wave
		38f, new BloodySkiesCrabTank
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		// The mid powerups use the same three columns as the early trio: fourth, half and fourth *
		// 3.
		this.spawnList.add(new SpawnNode
		(
		// Mid Powerup
		41f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(fourth, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Mid Powerup
		41f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Mid Powerup
		41f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(fourth * 3, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		// The ninth wave uses the same six columns as the six bursters at 35, with no centre
		// burster after them.
		this.spawnList.add(new SpawnNode
		(
		// Ninth Wave
		43f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Ninth Wave
		43f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Ninth Wave
		43f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Ninth Wave
		43f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 5, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Ninth Wave
		43f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Ninth Wave
		43f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 7, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Tenth Wave
		49f, new BloodySkiesCrabTank
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Tenth Wave
		52f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(third, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		// This launcher at half slides right after firing, between the bursters at third and third
		// * 2.
		this.spawnList.add(new SpawnNode
		(
		// Tenth Wave
		52f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		// Tenth Wave
		52f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(third * 2, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		// These three bursters at 58 use the quarter, half and three-quarter columns, the same as
		// the eleventh wave at 62.
		this.spawnList.add(new SpawnNode
		(
		58f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		58f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		this.spawnList.add(new SpawnNode
		(
		58f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		// Eleventh Wave
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(fourth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		// Of the four launchers at 62.5, those at eighth * 7 and eighth * 5 slide right and those
		// at eighth and eighth * 3 slide left.
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(eighth * 7, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(eighth * 5, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(eighth, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Eleventh Wave
		62.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(eighth * 3, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		// The late powerups repeat the fourth, half and fourth * 3 columns of the earlier
		// powerups.
		this.spawnList.add(new SpawnNode
		(
		// Late Powerup
		66f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(fourth, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Late Powerup
		66f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate									
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Late Powerup
		66f, new PowerUp
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,									
			// Start Location
			new Vector2f(fourth * 3, 20), 					
			// Animation Speed
			fallRate								
			)																 
		));
		
		// The four bursters at 68 take the odd-eighth columns. The launchers half a time unit
		// later sit at fourth, fourth * 3 and half.
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 3, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 5, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(eighth * 7, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		// The launcher at fourth slides left after firing, while those at fourth * 3 and half
		// slide right.
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(fourth, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(fourth * 3, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Twelfth Wave
		68.5f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(half, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		// The two final-wave launchers sit on the outer columns and each slides toward the nearer
		// edge. At width 480 and speed 80, the one at 420 passes x = 480 0.75 seconds after
		// firing.
		this.spawnList.add(new SpawnNode
		(
		// Final Wave
		73f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(eighth * 7, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Final Wave
		73f, new BloodySkiesLauncher
			(
			// Canvas height
			mCanvasHeight, 	
			// Canvas width
			mCanvasWidth, 		
			// Context
			context,					
			// Start Location
			new Vector2f(eighth, 20), 					
			// Animation Speed
			fallRate,									
			// Current Level
			parentLevel												
			)																 
		));
		
		// This is the only crab tank that shares its time with launchers.
		this.spawnList.add(new SpawnNode
		(
		// Final Wave
		73f, new BloodySkiesCrabTank
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Final Wave
		73.5f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(third * 2, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		this.spawnList.add(new SpawnNode
		(
		// Final Wave
		73.5f, new BloodySkiesBurster
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(third, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
		
		// The Dragonfly is the last node, ten time units after the final wave begins.
		this.spawnList.add(new SpawnNode
		(
		// Mini Boss
		83f, new Dragonfly
			(
			// Canvas height
			this.mCanvasHeight, 	
			// Canvas width
			this.mCanvasWidth, 		
			// Context
			context,							 
			// Location
			new Vector2f(half, 20),												
			// Animation rate
			fallRate,													
			// Parent level
			parentLevel												
			)																 
		));
	}
}
