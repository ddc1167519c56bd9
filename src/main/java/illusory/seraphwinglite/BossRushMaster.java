/*
 * A controller enemy that runs a boss rush: it holds five bosses built up front and releases them
 * one at a time, each with three power-ups. AI is called on every Update before the base class
 * update, and it walks a state counter from 1 to 5. In each state it first spawns that state's
 * boss into the level, then waits for the boss's life to reach 0 before moving on. Its own life
 * counts the bosses still left to beat and drops by one per defeat.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class BossRushMaster extends Enemy {
    private static final long serialVersionUID = 1L;

    private Level level;
    private Context context;
    /**
     * hasSpawned splits each state into one spawn frame followed by waiting frames. It is cleared
     * on every advance, so the next state spawns exactly once.
     */
    private boolean hasSpawned = false;
    private int windowWidth, windowHeight;
    
    /**
     * state starts at the first boss and only ever increases. After the fifth boss it becomes 6,
     * which matches no case, so AI then does nothing.
     */
    private int state = 1;
    private final int
        STATE_BOOGALOO = 1,
        STATE_DRAGONFLY = 2,
        STATE_DRAGONEYE = 3,
        STATE_MANTA = 4,
        STATE_SCYTHE = 5
    ;
    
    private Enemy enemy1, enemy2, enemy3, enemy4, enemy5;
    
    public BossRushMaster(int windowHeight, int windowWidth, Context context, Vector2f position, float speed, Level level) {
        enemyID = "BossRushMaster";
        // Five lives, one per boss; after the fifth boss falls, life is 0.
        life = 5;
        this.position = position;
        points = 5000;
        
        this.level = level;
        this.windowHeight = windowHeight;
        this.windowWidth = windowWidth;
        this.context = context;
        
        // The collision circle sits at the controller's position but is set inactive. Life is
        // lowered in AI as the bosses fall.
        cCircle = new CollisionCircle();
        cCircle.setPosition(this.position);
        cCircle.SetActive(false);
        
        // All five bosses are built now, each starting centred at the top, 20 pixels down, with
        // the same speed argument of 80. They join the level only when their state is reached.
        enemy1 = new ElecBoogaloo(windowHeight, windowWidth, context, 
                new Vector2f(windowWidth / 2, 20), 80, level);
        enemy2 = new Dragonfly(windowHeight, windowWidth, context, 
                new Vector2f(windowWidth / 2, 20), 80, level);
        enemy3 = new DragonEye(windowHeight, windowWidth, context, 
                new Vector2f(windowWidth / 2, 20), 80, level);
        enemy4 = new AquaManta(windowHeight, windowWidth, context, 
                new Vector2f(windowWidth / 2, 20), 80, level);
        enemy5 = new MetalScythe(windowHeight, windowWidth, context, 
                new Vector2f(windowWidth / 2, 20), 80, level);
        
        ((ElecBoogaloo)enemy1).playTheme = false;
        
        isActive = true;
        isVisible = true;
    }
    
    /**
     * AI runs first on each frame, so a spawn or a state advance happens before the base class
     * update.
     */
    public void Update(double deltaTime) {   
        AI(deltaTime);
        super.Update(deltaTime);
    }
    
    public void Draw(Canvas c) {
        super.Draw(c);
    }
    
    private void AI(double deltaTime) {
        
        //Spawn sequentially. When each enemy is dead, spawn the next one.
        switch(state) {
        case STATE_BOOGALOO:
            if (!hasSpawned) {
                //Spawn
                level.AddSceneObject(enemy1);
                level.pendingNewEnemies.add(enemy1);
                
                // The power-ups appear across the top at one half, one quarter and three quarters
                // of the width. With a width of 480, that is x = 240, 120 and 360, all at y 20.
                PowerUp p1 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 2, 20), 80);
                PowerUp p2 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4, 20), 80);
                PowerUp p3 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4 * 3, 20), 80);
                level.AddSceneObject(p1);
                level.pendingNewEnemies.add(p1);
                level.AddSceneObject(p2);
                level.pendingNewEnemies.add(p2);
                level.AddSceneObject(p3);
                level.pendingNewEnemies.add(p3);
                
                hasSpawned = true;
            } else {
                // Advancing waits until the boss's life is 0 or below. It then steps to the next
                // state, removes one of the controller's lives and re-arms spawning.
                if (enemy1.life <= 0) {
                    state++;
                    life -= 1;
                    hasSpawned = false;
                }
            }
            break;
        // The second boss, Dragonfly, arrives with a fresh set of three power-ups.
        case STATE_DRAGONFLY:
            if (!hasSpawned) {
                //Spawn
                level.AddSceneObject(enemy2);
                level.pendingNewEnemies.add(enemy2);
                
                PowerUp p1 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 2, 20), 80);
                PowerUp p2 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4, 20), 80);
                PowerUp p3 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4 * 3, 20), 80);
                level.AddSceneObject(p1);
                level.pendingNewEnemies.add(p1);
                level.AddSceneObject(p2);
                level.pendingNewEnemies.add(p2);
                level.AddSceneObject(p3);
                level.pendingNewEnemies.add(p3);
                
                hasSpawned = true;
            } else {
                if (enemy2.life <= 0) {
                    state++;
                    life -= 1;
                    hasSpawned = false;
                }
            }
            break;
        // The third boss, DragonEye, arrives with the same spawn and wait steps.
        case STATE_DRAGONEYE:
            if (!hasSpawned) {
                //Spawn
                level.AddSceneObject(enemy3);
                level.pendingNewEnemies.add(enemy3);
                
                PowerUp p1 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 2, 20), 80);
                PowerUp p2 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4, 20), 80);
                PowerUp p3 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4 * 3, 20), 80);
                level.AddSceneObject(p1);
                level.pendingNewEnemies.add(p1);
                level.AddSceneObject(p2);
                level.pendingNewEnemies.add(p2);
                level.AddSceneObject(p3);
                level.pendingNewEnemies.add(p3);
                
                hasSpawned = true;
            } else {
                if (enemy3.life <= 0) {
                    state++;
                    life -= 1;
                    hasSpawned = false;
                }
            }
            break;
        // The fourth boss, AquaManta, arrives with the same spawn and wait steps.
        case STATE_MANTA:
            if (!hasSpawned) {
                //Spawn
                level.AddSceneObject(enemy4);
                level.pendingNewEnemies.add(enemy4);
                
                PowerUp p1 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 2, 20), 80);
                PowerUp p2 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4, 20), 80);
                PowerUp p3 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4 * 3, 20), 80);
                level.AddSceneObject(p1);
                level.pendingNewEnemies.add(p1);
                level.AddSceneObject(p2);
                level.pendingNewEnemies.add(p2);
                level.AddSceneObject(p3);
                level.pendingNewEnemies.add(p3);
                
                hasSpawned = true;
            } else {
                if (enemy4.life <= 0) {
                    state++;
                    life -= 1;
                    hasSpawned = false;
                }
            }
            break;
        // The last boss. Defeating it sets state to 6 and life to 0, which ends the sequence.
        case STATE_SCYTHE:
            if (!hasSpawned) {
                //Spawn
                level.AddSceneObject(enemy5);
                level.pendingNewEnemies.add(enemy5);
                
                PowerUp p1 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 2, 20), 80);
                PowerUp p2 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4, 20), 80);
                PowerUp p3 = new PowerUp(windowHeight, windowWidth, context, 
                        new Vector2f(windowWidth / 4 * 3, 20), 80);
                level.AddSceneObject(p1);
                level.pendingNewEnemies.add(p1);
                level.AddSceneObject(p2);
                level.pendingNewEnemies.add(p2);
                level.AddSceneObject(p3);
                level.pendingNewEnemies.add(p3);
                
                hasSpawned = true;
            } else {
                if (enemy5.life <= 0) {
                    state++;
                    life -= 1;
                    hasSpawned = false;
                }
            }
            break;
        }//switch
    }
}
