/*
 * Spawns five Explosion2 effects around its position, at most one per Update, the first at once
 * and then one every 0.75 of elapsed time, and sets life to 0 on the update after the last one.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

public class EffectSpiralExplosion extends Effect
{
	private static final long serialVersionUID = 1L;
	private int explosions;
	private float delay = .75f;
	private int[] xPos;
	private int[] yPos;
	private float releaseTimer;
	
	public EffectSpiralExplosion(Context context, Vector2f position, Level level)
	{
		super(context, position, level);
		releaseTimer = 0;
		explosions = 4;
		xPos = new int[]{0, 58, 15, -15, -58};
		yPos = new int[]{58, 0, -29, -29, 0};
		enemyID = "Effect";
	}
	
	@Override
	public void Update(double elapsedTime) {
		super.Update(elapsedTime);
		
		if (explosions > -1)
		{
			if(spriteTimer >= releaseTimer)
			{
				// Offsets are used from index 4 down to 0: (-58,0), (-15,-29), (15,-29), (58,0),
				// then (0,58); each explosion goes into both pending level lists.
				Explosion2 explosion = new Explosion2(context, new Vector2f(position.x + xPos[explosions],position.y + yPos[explosions]));
				level.pendingAdds.add(explosion);
				level.pendingNewEnemies.add(explosion);
				
				releaseTimer += delay;
				explosions--;
			}
		}
		else
		{
			life = 0;
		}
	}
}
