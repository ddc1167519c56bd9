/*
 * Builds one level's fixed spawn schedule. The constructor passes the canvas size, context and
 * level to LevelScript, then appends SpawnNode entries to the inherited spawnList. Each entry
 * pairs a float, rising from 2 to 83 down the list, with an enemy or PowerUp object created right
 * away. Every object starts at y 20 in a lane derived from the canvas width, so the layout scales
 * with the width. The class defines only this constructor, so it sets up data and adds no
 * behaviour of its own.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

/**
 * Declares no fields beyond its serialization id, so all of its level data goes into the spawnList
 * it inherits.
 */
public class OrbitScript extends LevelScript
{
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Height comes before width here, and the same height-then-width order is repeated in the
     * super call and in every enemy and PowerUp constructor below, so swapping the two anywhere
     * would feed a height where a width is expected.
     */
    public OrbitScript(int canvasHeight, int canvasWidth, Context context, Level level)
    {
        // Must come first, as Java requires, and the lane arithmetic below reads the mCanvasWidth
        // field rather than the canvasWidth parameter.
        super(canvasHeight, canvasWidth, context, level);

        // Lane widths, truncated to int. For a 480-wide canvas: halfWidth 240 is the centre,
        // thirdWidth 160 gives thirds at 160 and 320, quarterWidth 120 gives quarters at 120 and
        // 360, and eighthWidth 60 gives eighths, used at 60, 180, 300 and 420.
        int halfWidth = mCanvasWidth / 2;
        int thirdWidth = mCanvasWidth / 3;
        int quarterWidth = mCanvasWidth / 4;
        // Integer division truncates, so on a 500-wide canvas eighthWidth is 62 and 7 *
        // eighthWidth is 434, which leaves the far-right lane 66 px from the edge while the
        // far-left one is 62 px in.
        int eighthWidth = mCanvasWidth / 8;
        // Passed to every MetalBattery, MetalBlaster, MetalSpine, MetalBuster and MetalScythe in
        // this level; PowerUps get the literal 80f instead, so changing this value alone leaves
        // the pickups at their old speed.
        int moveSpeed = 80;

        //Simple robot swarm.
        spawnList.add(new SpawnNode(2f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level)));
        // Each entry builds a fresh Vector2f instead of sharing one, because PowerUp keeps the
        // vector it is given as its position and moves it in place, so a shared vector would move
        // every holder together.
        spawnList.add(new SpawnNode(2f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level)));
        // MetalBlaster and MetalSpine take an extra boolean, set call by call: usually true on the
        // left lane of a mirrored pair and false on the right, but not at 5.5 or on the centre
        // blasters at 23 and 26, so check each call when editing.
        spawnList.add(new SpawnNode(3f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(3f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(3.5f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(3.5f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(4.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(4.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level, false)));
        // 3 * eighthWidth and 5 * eighthWidth sit either side of the centre, at 186 and 310 on a
        // 500-wide canvas, so truncation puts the left one 64 px from the centre (250) and the
        // right one 60 px.
        spawnList.add(new SpawnNode(5.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(3 * eighthWidth, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(5.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(5 * eighthWidth, 20), moveSpeed, level, true)));

        // The schedule value jumps from 5.5 to 9.5 before these quarter-lane busters, the widest
        // break before the first row of pickups.
        spawnList.add(new SpawnNode(9.5f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(9.5f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        // The outer lanes at 1/8 and 7/8 of the width mirror each other about the centre, apart
        // from the truncation offset.
        spawnList.add(new SpawnNode(10.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(10.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        spawnList.add(new SpawnNode(11f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(12.5f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(12.5f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        spawnList.add(new SpawnNode(14f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 3, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(14f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 5, 20), moveSpeed, level)));

        //Powerup
        spawnList.add(new SpawnNode(16f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), 80f)));
        // Middle pickup of a row of three that share the value 16. Each uses the PowerUp
        // constructor that rolls its mode at random, so the icon is fixed when this script is
        // built, not when the pickup appears.
        spawnList.add(new SpawnNode(16f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), 80f)));
        spawnList.add(new SpawnNode(16f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), 80f)));

        //Ambush.
        spawnList.add(new SpawnNode(17f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        // Ambush spawns arrive one or two at a time at 18.5, 19, 22, 23 and 26, not in large
        // simultaneous groups.
        spawnList.add(new SpawnNode(18.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(18.5f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(19f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        // Mirrors the left-edge blaster at 19 on the opposite edge three units later, so the two
        // sides are not hit together.
        spawnList.add(new SpawnNode(22f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(23f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(26f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level, true)));

        //Medley.
        spawnList.add(new SpawnNode(28f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        // Three busters at one value on the quarter, half and three-quarter lanes, at 125, 250 and
        // 375 on a 500-wide canvas.
        spawnList.add(new SpawnNode(28f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(28f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(30f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(30f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        // The four entries at 32 form a row of batteries on the quarter lanes and spines on the
        // 3/8 and 5/8 lanes between them, at 125, 186, 310 and 375 left to right on a 500-wide
        // canvas.
        spawnList.add(new SpawnNode(32f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(32f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 3, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(32f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 5, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(32f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(34f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        //Battery train.
        spawnList.add(new SpawnNode(38f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(38f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(40.5f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        //Spine pincers.
        spawnList.add(new SpawnNode(41f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(41f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        //Powerup
        spawnList.add(new SpawnNode(43f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), 80f)));
        // The second pickup row uses the same lanes and 80f speed as the row at 16, and its icons
        // are also rolled at construction.
        spawnList.add(new SpawnNode(43f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), 80f)));
        spawnList.add(new SpawnNode(43f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), 80f)));

        // A dense stretch from 45.5 to 49, with spawns never more than 1.5 units apart.
        spawnList.add(new SpawnNode(45.5f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(46f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(46f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(47f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(47f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        // Busters on the thirds lanes come half a unit after blasters on the outer eighths, so the
        // lanes used at 47 and 47.5 are distinct.
        spawnList.add(new SpawnNode(47.5f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(47.5f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(thirdWidth * 2, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(49f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(52.5f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(54.5f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(54.5f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level, false)));

        spawnList.add(new SpawnNode(56f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(56f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(59f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(61f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(61f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        // Blasters on the outer eighths flank a centre buster, all at 62.
        spawnList.add(new SpawnNode(62f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(62f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(62f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        spawnList.add(new SpawnNode(64f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(64f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(64f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        //Powerup
        spawnList.add(new SpawnNode(67f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), 80f)));
        spawnList.add(new SpawnNode(67f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), 80f)));
        spawnList.add(new SpawnNode(67f, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), 80f)));

        //Spines and Blasters with Busters.
        spawnList.add(new SpawnNode(69f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        // The same shape repeats two units apart: an outer-edge pair around a centre buster,
        // spines at 69, then blasters at 71.
        spawnList.add(new SpawnNode(69f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(69f, new MetalSpine(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));
        spawnList.add(new SpawnNode(71f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level, true)));
        spawnList.add(new SpawnNode(71f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(71f, new MetalBlaster(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level, false)));

        //Buster train w/ Battery.
        spawnList.add(new SpawnNode(73f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(75f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(75f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
        spawnList.add(new SpawnNode(75f, new MetalBattery(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighthWidth * 7, 20), moveSpeed, level)));

        spawnList.add(new SpawnNode(77f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth, 20), moveSpeed, level)));
        // Last regular entry; the value then jumps six units to the boss, the longest gap in the
        // list.
        spawnList.add(new SpawnNode(77f, new MetalBuster(mCanvasHeight, mCanvasWidth, context, new Vector2f(quarterWidth * 3, 20), moveSpeed, level)));

        //Level boss.
        spawnList.add(new SpawnNode(83f, new MetalScythe(mCanvasHeight, mCanvasWidth, context, new Vector2f(halfWidth, 20), moveSpeed, level)));
    }
}
