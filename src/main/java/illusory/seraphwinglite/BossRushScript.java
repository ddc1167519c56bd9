/*
 * Schedules a single boss-rush controller, centred at the top of the screen, with a spawn time of
 * 2. That controller then releases the individual bosses itself.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

public class BossRushScript extends LevelScript {
    private static final long serialVersionUID = 1L;

    public BossRushScript(int windowHeight, int windowWidth, Context context, Level level) {
        super(windowHeight, windowWidth, context, level);
        
        //"Master Enemy" - respective of number of mini-enemies left
        float spawnTime = 2;
        BossRushMaster enemy1 = new BossRushMaster(mCanvasHeight,mCanvasWidth,context, 
                new Vector2f((int)(mCanvasWidth/2.0f), 20), 80, level);
        SpawnNode node1 = new SpawnNode(spawnTime, enemy1);
        spawnList.add(node1);
    }
}
