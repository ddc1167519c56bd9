/*
 * Builds the whole spawn schedule for this level inside the constructor by appending SpawnNode
 * entries to the inherited spawnList. Each node pairs a numeric first argument with an entity
 * object that is created right away. Every entity starts at y = 20, with an x taken from integer
 * fractions of the canvas width, and receives the canvas height and width, the Context and the
 * value 80. The Chopper, TriSerpent, Dragon and DragonEye kinds also receive the Level. Nodes are
 * appended in non-decreasing order of their first argument, from 2 up to 83, so the constructor
 * reads top to bottom in schedule order; a new node should be inserted where its value fits to
 * keep that order.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

/**
 * Infernus level.
 */
public class InfernusScript extends LevelScript {

   /**
    * Serialization version id for this class; changing it makes previously serialized forms of the
    * class unreadable by Java serialization.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Constructs a new <code>InfernusScript</code>
    * @param cHeight canvas height.
    * @param cWidth canvas width.
    * @param con context used by the spawned entities.
    * @param l level the script belongs to.
    */
   public InfernusScript(int cHeight, int cWidth, Context con, Level l) {
      // Java requires this call to come first. The lines below read the inherited mCanvasWidth and
      // mCanvasHeight rather than cWidth and cHeight, so the layout follows whatever LevelScript's
      // constructor leaves in those fields. The parameters come height first, then width, and that
      // same order is passed on to every entity below; swapping them here or in any one call would
      // swap that entity's dimensions.
      super(cHeight, cWidth, con, l);
      // Column positions use int division, which truncates each fraction before any
      // multiplication. For a 480-wide canvas this gives w2 = 240, w3 = 160, w4 = 120 and w8 = 60.
      // For a 100-wide canvas, w8 = 12, so w8 * 7 gives 84 rather than 87.5, and w3 * 2 gives 66
      // rather than about 66.7. A canvas narrower than 8 makes w8 zero and puts every w8-based
      // spawn at x = 0.
      final int w2 = mCanvasWidth / 2;
      final int w3 = mCanvasWidth / 3;
      final int w4 = mCanvasWidth / 4;
      final int w8 = mCanvasWidth / 8;
      
      
      // Opening pair: two invaders sharing first argument 2, placed at the one-third and
      // two-thirds columns (160 and 320 on a 480 canvas). Every entity in this schedule is
      // constructed here, when the level script is built, not when its node comes due.
      spawnList.add(new SpawnNode(2, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(2, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80))); 
      spawnList.add(new SpawnNode(3, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(3, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80)));
      // InfernusChopper is one of the kinds whose constructor also takes the Level l, unlike
      // InfernusInvader, InfernusTank and PowerUp. Keep that extra argument when moving or copying
      // such a node.
      spawnList.add(new SpawnNode(3.5f, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80, l)));
      spawnList.add(new SpawnNode(3.5f, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80, l)));
      spawnList.add(new SpawnNode(4.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(4.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80)));      
      // These two nodes match in type, position and first argument, yet each holds a distinct
      // InfernusInvader object, so two entities share the same starting point. Merging them into
      // one node would halve this group.
      spawnList.add(new SpawnNode(5.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(5.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(6.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(7.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80)));
      // First tanks, placed at the quarter and three-quarter columns (120 and 360 on a 480
      // canvas), followed at 10.5 by two invaders on those same columns.
      spawnList.add(new SpawnNode(9.5f, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(9.5f, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4 * 3, 20), 80)));
      spawnList.add(new SpawnNode(10.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(10.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4 * 3, 20), 80)));





      // Three nodes share 11.5: choppers on the thirds and a tank between them on the half column.
      spawnList.add(new SpawnNode(11.5f, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80, l)));
      spawnList.add(new SpawnNode(11.5f, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80, l)));
      spawnList.add(new SpawnNode(11.5f, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80)));
      // Four invaders at 12.5 on columns one, two, six and seven eighths, leaving the centre open.
      // The second uses w4, which equals w8 * 2 only when the width divides evenly: width 100
      // gives 25 versus 24.
      spawnList.add(new SpawnNode(12.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(12.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4, 20), 80)));
      // w8 * 6 is nominally the same column as w4 * 3 used elsewhere, but truncation can split
      // them: width 100 gives 72 here versus 75.
      spawnList.add(new SpawnNode(12.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w8 * 6, 20), 80)));
      spawnList.add(new SpawnNode(12.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w8 * 7, 20), 80)));

      // Two tanks at three and five eighths, flanking the centre column.
      spawnList.add(new SpawnNode(14, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w8 * 3, 20), 80)));
      spawnList.add(new SpawnNode(14, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w8 * 5, 20), 80)));



      // PowerUp nodes use the same constructor shape as the enemies, without the Level. This trio,
      // and the ones at 43 and 67, sit on the quarter, half and three-quarter columns.
      spawnList.add(new SpawnNode(16, new PowerUp(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(16, new PowerUp(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(16, new PowerUp(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4 * 3, 20), 80)));

      // TriSerpent nodes follow one pattern: one at the centre, then a pair on the thirds 0.5 to
      // 1.5 later. Here the gap is 17 to 18.5; the pattern repeats at 29.5/30, 40.5/41 and
      // 45.5/46.
      spawnList.add(new SpawnNode(17, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80, l)));      


      spawnList.add(new SpawnNode(18.5f, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3, 20), 80, l)));
      spawnList.add(new SpawnNode(18.5f, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80, l)));

      // From 19 to 26 there is exactly one node per whole value, and each lands on a different
      // column from the one before it.
      spawnList.add(new SpawnNode(19, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));      
      spawnList.add(new SpawnNode(20, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80)));      
      spawnList.add(new SpawnNode(21, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      spawnList.add(new SpawnNode(22, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));      
      spawnList.add(new SpawnNode(23, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));      
      spawnList.add(new SpawnNode(24, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80, l)));      
      spawnList.add(new SpawnNode(25, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));      
      spawnList.add(new SpawnNode(26, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80, l)));
      // Three tanks together at 28, on the quarter, half and three-quarter columns.
      spawnList.add(new SpawnNode(28, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(28, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(28, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w4 * 3, 20), 80)));
      
      // Centre TriSerpent opening the second serpent pattern, followed by a pair on the thirds at
      // 30.
      spawnList.add(new SpawnNode(29.5f, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w2, 20), 80, l)));     
      
      spawnList.add(new SpawnNode(30, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3, 20), 80, l)));      
      spawnList.add(new SpawnNode(30, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con, 
         new Vector2f(w3 * 2, 20), 80, l)));      

      // Six-node row at 32: invaders on the outer eighths and quarters, choppers at three and five
      // eighths, and the centre left open.
      spawnList.add(new SpawnNode(32, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(32, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));      
      spawnList.add(new SpawnNode(32, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80, l)));
      spawnList.add(new SpawnNode(32, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80, l)));
      spawnList.add(new SpawnNode(32, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      spawnList.add(new SpawnNode(32, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      // Single centre tank at 34, then a run of invaders that steps outward from the centre over
      // 35 to 37.
      spawnList.add(new SpawnNode(34, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(35, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(36, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80)));
      spawnList.add(new SpawnNode(36, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80)));
      spawnList.add(new SpawnNode(37, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(37, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      
      // Choppers on the two outermost eighth columns, w8 and w8 * 7 (60 and 420 on a 480 canvas).
      spawnList.add(new SpawnNode(38, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80, l)));
      spawnList.add(new SpawnNode(38, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80, l)));
      
      spawnList.add(new SpawnNode(40.5f, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80, l)));
      
      spawnList.add(new SpawnNode(41, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80, l)));
      spawnList.add(new SpawnNode(41, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80, l)));
      
      // Second PowerUp trio, on the same three columns as the first.
      spawnList.add(new SpawnNode(43, new PowerUp(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(43, new PowerUp(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(43, new PowerUp(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      
      
      spawnList.add(new SpawnNode(45.5f, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80, l)));
      
      spawnList.add(new SpawnNode(46, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80, l)));
      spawnList.add(new SpawnNode(46, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80, l)));
      
      // Full seven-column row at 47, covering one, three, five and seven eighths plus the quarter,
      // half and three-quarter columns. Here choppers take the quarters and invaders the rest. The
      // same row layout returns at 62 (all invaders), 69 (choppers on the quarters again) and 73
      // (all invaders).
      spawnList.add(new SpawnNode(47, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(47, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80, l)));
      spawnList.add(new SpawnNode(47, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80)));
      spawnList.add(new SpawnNode(47, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(47, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80)));
      spawnList.add(new SpawnNode(47, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80, l)));
      spawnList.add(new SpawnNode(47, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      // Two tanks on the thirds at 48, then a single centre tank at 49.
      spawnList.add(new SpawnNode(48, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(48, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80)));
      
      spawnList.add(new SpawnNode(49, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      
      
      spawnList.add(new SpawnNode(52.5f, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80, l)));
      
      // Four invaders at 54.5 on the outer eighths and quarters, again leaving the middle empty.
      spawnList.add(new SpawnNode(54.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(54.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(54.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      spawnList.add(new SpawnNode(54.5f, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      // TriSerpent pair on the quarter columns; unlike the earlier serpent groups, it has no
      // centre serpent before it.
      spawnList.add(new SpawnNode(56, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80, l)));
      spawnList.add(new SpawnNode(56, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80, l)));
      
      // Tank on the centre column between two invaders on the thirds, all sharing 59.
      spawnList.add(new SpawnNode(59, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(59, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(59, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80)));
      
      spawnList.add(new SpawnNode(61, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80, l)));
      spawnList.add(new SpawnNode(61, new InfernusTriSerpent(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80, l)));
      
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80)));
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80)));
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      spawnList.add(new SpawnNode(62, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      // Three tanks at 64 on the quarter, half and three-quarter columns, immediately before the
      // third PowerUp trio.
      spawnList.add(new SpawnNode(64, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(64, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(64, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      
      spawnList.add(new SpawnNode(67, new PowerUp(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(67, new PowerUp(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(67, new PowerUp(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      
      spawnList.add(new SpawnNode(69, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(69, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80, l)));
      spawnList.add(new SpawnNode(69, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80)));
      spawnList.add(new SpawnNode(69, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(69, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80)));
      spawnList.add(new SpawnNode(69, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80, l)));
      spawnList.add(new SpawnNode(69, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      // The five-wide rows at 71 and 75 use the outer eighths with the thirds and the centre,
      // instead of the quarters. At 75 the centre slot is a chopper.
      spawnList.add(new SpawnNode(71, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(71, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(71, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(71, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80)));
      spawnList.add(new SpawnNode(71, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4, 20), 80)));
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 3, 20), 80)));
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80)));
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 5, 20), 80)));
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w4 * 3, 20), 80)));
      spawnList.add(new SpawnNode(73, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      spawnList.add(new SpawnNode(75, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(75, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(75, new InfernusChopper(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80, l)));
      spawnList.add(new SpawnNode(75, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80)));
      spawnList.add(new SpawnNode(75, new InfernusInvader(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));
      
      // Four tanks at 77, on the outer eighths and the thirds.
      spawnList.add(new SpawnNode(77, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8, 20), 80)));
      spawnList.add(new SpawnNode(77, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80)));
      spawnList.add(new SpawnNode(77, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80)));
      spawnList.add(new SpawnNode(77, new InfernusTank(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w8 * 7, 20), 80)));

      // Dragon, like the chopper and serpent kinds, takes the Level. Two are placed on the thirds
      // with the same first argument, 82, and the two-thirds column is added first.
      spawnList.add(new SpawnNode(82, new Dragon(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3 * 2, 20), 80, l)));
      
      spawnList.add(new SpawnNode(82, new Dragon(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w3, 20), 80, l)));      
      
      // DragonEye on the centre column is the last node and carries the largest first argument,
      // 83, so it ends the schedule.
      spawnList.add(new SpawnNode(83, new DragonEye(
         mCanvasHeight, mCanvasWidth, con,
         new Vector2f(w2, 20), 80, l)));
      
   }
}
