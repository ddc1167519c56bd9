/*
 * Builds one fixed spawn schedule: the constructor creates every enemy and power-up at once and
 * appends each to the inherited spawnList, wrapped in a SpawnNode. The first SpawnNode argument
 * never decreases down the list, running from 2 to 83, and entries that share a value form a
 * group. Each x position is a fraction of the canvas width, and each y is either the full canvas
 * height or a fixed offset from the top. All entries share one moveSpeed, and every entity except
 * PowerUp also gets the same Level.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

public class AquaScript extends LevelScript {
	private static final long serialVersionUID = 1L;

	/**
	 * Positions come from the inherited mCanvasWidth and mCanvasHeight, read after super returns,
	 * not from the mWindowWidth and mWindowHeight parameters. Every entity takes height before
	 * width, matching this constructor. Each AquaShark keeps mCurrentLevel and reads
	 * currentLevel.player's y on every update until it fires sideways, so that level needs a
	 * player by the time sharks start updating.
	 */
	public AquaScript(int mWindowHeight, int mWindowWidth, Context context, Level mCurrentLevel) {
		super(mWindowHeight, mWindowWidth, context, mCurrentLevel);
		// Each fraction is truncated to an int before any multiple is taken, so multiples can fall
		// short of the exact fraction. With width 480 the values are fourth 120, third 160, half
		// 240 and eighth 60. With width 500, third is 166, so third*2 is 332, not 333.
		final int fourth = (int)(mCanvasWidth/4.0f);
		final int third = (int)(mCanvasWidth/3.0f);
		final int half = (int)(mCanvasWidth/2.0f);
		final int eighth = (int)(mCanvasWidth/8.0f);
		// bottom is the full canvas height and top is a fixed 20 whatever the canvas size. An
		// AquaShark moves toward larger y and is killed once y leaves 0 to window height, so the
		// sharks spawned at top start 20 inside the top edge.
		final int bottom = mCanvasHeight;
		final int top = 20;
		// AquaShark adds moveSpeed times the elapsed value to y on each update. With an elapsed
		// value of 0.5 a shark moves 40 units down per update.
		final float moveSpeed = 80;
		// Each entry gets its own new Vector2f. AquaShark stores the passed vector as its position
		// and changes its y in place, so sharing one vector between entries would make them move
		// as one. The first pair sits at one third and two thirds, mirrored about the centre.
		spawnList.add(new SpawnNode(2, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(third, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(2, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(third*2, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(3, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(3, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, bottom), moveSpeed, mCurrentLevel)));
		// With width 480 this pair sits at 60 and 420, the outermost columns in the schedule.
		spawnList.add(new SpawnNode(3.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(3.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, bottom), moveSpeed, mCurrentLevel)));
		// Three mantas in one group, at third, half and third*2, give 160, 240 and 320 for width
		// 480.
		spawnList.add(new SpawnNode(5.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(third, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(5.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(5.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(third*2, bottom), moveSpeed, mCurrentLevel)));
		// Sharks start at top. They fire one bullet along +y on their first update and a
		// sideways pair once they reach the player's y.
		spawnList.add(new SpawnNode(7.5f, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(7.5f, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, top), moveSpeed, mCurrentLevel)));
		// Stars reuse the same quarter columns as the shark pair before them.
		spawnList.add(new SpawnNode(10.5f, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(10.5f, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, top), moveSpeed, mCurrentLevel)));
		// This group of four uses eighth, fourth, eighth*6 and eighth*7. Since eighth*6 is 6/8 of
		// the width, the group mirrors about the centre.
		spawnList.add(new SpawnNode(12.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(12.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(12.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*6, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(12.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, bottom), moveSpeed, mCurrentLevel)));
		// PowerUp takes no Level argument. This row of three spans fourth, half and fourth*3 from
		// the bottom edge.
		spawnList.add(new SpawnNode(16, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, bottom), moveSpeed)));
		spawnList.add(new SpawnNode(16, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, bottom), moveSpeed)));
		spawnList.add(new SpawnNode(16, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, bottom), moveSpeed)));
		// From 19 to 26 one manta is added per step, at half, eighth*5, fourth*3, eighth*7, half,
		// eighth*3, fourth and eighth. With width 480 that is 240, 300, 360, 420, 240, 180, 120
		// and 60.
		spawnList.add(new SpawnNode(19, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(20, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*5, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(21, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(22, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(23, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(24, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*3, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(25, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(26, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, bottom), moveSpeed, mCurrentLevel)));
		// First AquaGammie, alone at the centre of the top row.
		spawnList.add(new SpawnNode(32, new AquaGammie(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(34, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(35, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		// Three mirrored shark pairs at 36, 37 and 38 widen step by step: with width 480 they sit
		// at 180 and 300, then 120 and 360, then 60 and 420. Each shark fires forward on its first
		// update, so these groups put six forward bullets out in three steps.
		spawnList.add(new SpawnNode(36, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*3, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(36, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*5, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(37, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(37, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(38, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(38, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, top), moveSpeed, mCurrentLevel)));
		// This power-up row uses top, where the row at 16 used bottom.
		spawnList.add(new SpawnNode(43, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, top), moveSpeed)));
		spawnList.add(new SpawnNode(43, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed)));
		spawnList.add(new SpawnNode(43, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, top), moveSpeed)));
		// At 47 four bottom mantas on the odd eighths surround a Gammie at the top centre.
		spawnList.add(new SpawnNode(47, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(47, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*3, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(47, new AquaGammie(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(47, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*5, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(47, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(48, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(third, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(48, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(third*2, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(49, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		// At 54.5 the mantas at the edges sit at bottom and the quarter-column sharks sit at top.
		spawnList.add(new SpawnNode(54.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(54.5f, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(54.5f, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(54.5f, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(59, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(third, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(59, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(59, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(third*2, bottom), moveSpeed, mCurrentLevel)));
		// The group at 62 is the largest, with seven entries. Sharks take the outer columns eighth
		// and eighth*7, four mantas fill the columns between, and a star sits at half.
		spawnList.add(new SpawnNode(62, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(62, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(62, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*3, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(62, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(62, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*5, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(62, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(62, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, top), moveSpeed, mCurrentLevel)));
		// Third power-up row, at the same columns and y as the one at 43.
		spawnList.add(new SpawnNode(67, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth, top), moveSpeed)));
		spawnList.add(new SpawnNode(67, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed)));
		spawnList.add(new SpawnNode(67, new PowerUp(mCanvasHeight, mCanvasWidth, context, new Vector2f(fourth*3, top), moveSpeed)));
		spawnList.add(new SpawnNode(69, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, bottom), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(69, new AquaGammie(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(69, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, bottom), moveSpeed, mCurrentLevel)));
		// Here two stars take the outer columns, with one shark at half between them.
		spawnList.add(new SpawnNode(72, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(72, new AquaShark(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(72, new AquaStar(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, top), moveSpeed, mCurrentLevel)));
		// These two mini mantas start at top, while every other AquaMiniManta in the list
		// starts at bottom.
		spawnList.add(new SpawnNode(75, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(75, new AquaGammie(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(75, new AquaMiniManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, top), moveSpeed, mCurrentLevel)));
		// Two Gammies at the outer columns, the last group before the final AquaManta.
		spawnList.add(new SpawnNode(77, new AquaGammie(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth, top), moveSpeed, mCurrentLevel)));
		spawnList.add(new SpawnNode(77, new AquaGammie(mCanvasHeight, mCanvasWidth, context, new Vector2f(eighth*7, top), moveSpeed, mCurrentLevel)));
		// top*-2.5f gives y = -50, outside the 0 to canvas height range. This is the only spawn
		// with a negative y and the last entry in the schedule.
		spawnList.add(new SpawnNode(83, new AquaManta(mCanvasHeight, mCanvasWidth, context, new Vector2f(half, top*-2.5f), moveSpeed, mCurrentLevel)));
	}
}
