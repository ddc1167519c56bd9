/*
 * Builds the enemy layout for one level by filling the inherited spawnList with SpawnNode entries,
 * each pairing a float with an enemy or power-up created right here in the constructor. Positions
 * are fixed fractions of the canvas, computed once as truncated integers, so the layout scales
 * with screen size. Entries are added in non-decreasing order of their float, from 2.0 up to 60.0,
 * and entries sharing a value form mirrored pairs or rows. Every object's drawables, and each
 * ElecLightnin's two bullets, are created when the script is.
 */
package illusory.seraphwinglite;

import android.content.Context;

import illusory.engine.Vector2f;

// level elec
public class ElecScript extends LevelScript {

	private static final long serialVersionUID = 1L;

	/**
	 * canvasHeight comes before canvasWidth, the same height-first order used for every enemy
	 * constructor call below.
	 */
	public ElecScript(int canvasHeight, int canvasWidth, Context context,
			Level currentLevel) {
		super(canvasHeight, canvasWidth, context, currentLevel);
		
		// The fractions read the inherited mCanvasWidth and mCanvasHeight after the super call,
		// not the parameters. Each cast truncates toward zero, so on a 481 wide canvas midScreenX
		// is 240.
		int midScreenX = (int) (mCanvasWidth / 2.0f);
		// Values are truncated before being multiplied below. With width 500, thirdScreenX is 166,
		// so thirdScreenX * 2 gives 332, not 333.
		int thirdScreenX = (int) (mCanvasWidth / 3.0f);
		int quarterScreenX = (int) (mCanvasWidth / 4.0f);
		int eighthScreenX = (int) (mCanvasWidth / 8.0f);
		
		// Vertical fractions set the rows for the side-entering ElecLightnin pairs; on an 800 high
		// canvas thirdScreenY is 266, quarterScreenY 200 and midScreenY 400.
		int midScreenY = (int) (mCanvasHeight / 2.0f);
		int thirdScreenY = (int) (mCanvasHeight / 3.0f);
		int quarterScreenY = (int) (mCanvasHeight / 4.0f);
		int eighthScreenY = (int) (mCanvasHeight / 8.0f);
				
		// Each ElecLightnin pair starts 20 px inside opposite edges. Its constructor compares x
		// with half the width, so x 20 flies right and mCanvasWidth - 20 flies left; at speed 80
		// on a 480 wide canvas each covers 460 px in 5.75 s before x > width or x < 0 sets its
		// life to 0.
		spawnList.add(new SpawnNode(2.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, thirdScreenY), 80,
				currentLevel)));
		// A fresh Vector2f per entry matters because ElecLightnin keeps the passed object as its
		// position and moves it in place, so a shared vector would drag both enemies together.
		spawnList.add(new SpawnNode(2.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						thirdScreenY), 80, currentLevel)));
		// This pair flies on the quarter row, above the third row used by the pair at 2.0, so the
		// two waves cross at different heights.
		spawnList.add(new SpawnNode(3.5f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, quarterScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(3.5f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						quarterScreenY), 80, currentLevel)));
		// Each ElecLightnin fires on its first update because bulletTimer starts at 0, then again
		// 1.75 s later; once ammo reaches 0 further timer expiries do nothing, so each ship drops
		// two bullets along its path.
		spawnList.add(new SpawnNode(5.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, thirdScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(5.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						thirdScreenY), 80, currentLevel)));	
		spawnList.add(new SpawnNode(6.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, thirdScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(6.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						thirdScreenY), 80, currentLevel)));
		// ElecEel, ElecSpider and ElecBee take the same argument order as ElecLightnin, starting
		// at y 20 near the top edge; their movement is decided in their own classes.
		spawnList.add(new SpawnNode(7.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		// Paired entries at thirdScreenX and thirdScreenX * 2 sit at one and two thirds of the
		// width.
		spawnList.add(new SpawnNode(8.0f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(8.0f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		// Bees reuse the thirds columns of the spiders added at 8.0.
		spawnList.add(new SpawnNode(9.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(9.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(13.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(15.5f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(15.5f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(19.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(22.5f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		// The three power-ups at 27.0 sit at quarter, half and three-quarter width, and PowerUp
		// takes no Level argument, unlike the enemies. With width 450 quarterScreenX is 112, so
		// quarterScreenX * 3 is 336 rather than 337.
		spawnList.add(new SpawnNode(27.0f, new PowerUp(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX, 20), 80)));
		spawnList.add(new SpawnNode(27.0f, new PowerUp(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80)));
		spawnList.add(new SpawnNode(27.0f, new PowerUp(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX * 3, 20), 80)));
		// midScreenY sends this ElecLightnin pair through the centre row, lower than any earlier
		// pair.
		spawnList.add(new SpawnNode(29.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, midScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(29.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						midScreenY), 80, currentLevel)));
		spawnList.add(new SpawnNode(31.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, thirdScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(31.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						thirdScreenY), 80, currentLevel)));
		spawnList.add(new SpawnNode(33.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(33.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(35.0f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		// eighthScreenX and eighthScreenX * 7 place the pair at one and seven eighths of the width.
		// On a 480 wide canvas that is 60 and 420.
		spawnList.add(new SpawnNode(36.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(eighthScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(36.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(eighthScreenX * 7, 20), 80,
				currentLevel)));
		// eighthScreenY puts this pair an eighth of the way down, 100 on an 800 high canvas.
		spawnList.add(new SpawnNode(38.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, eighthScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(38.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						eighthScreenY), 80, currentLevel)));
		spawnList.add(new SpawnNode(39.0f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(40.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(40.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX * 3, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(41.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, eighthScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(41.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						eighthScreenY), 80, currentLevel)));
		// Eels come as a pair here at the thirds columns, after appearing singly and centred at
		// 7.5, 13.5, 19.5, 35.0 and 39.0.
		spawnList.add(new SpawnNode(42.0f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(42.0f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(43.5f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(44.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(44.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX * 3, 20), 80,
				currentLevel)));
		// Three eels share 45.5, spread across eighth, half and seven-eighth width.
		spawnList.add(new SpawnNode(45.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(eighthScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(45.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(45.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(eighthScreenX * 7, 20), 80,
				currentLevel)));
		// Second power-up drop, two this time at the quarter columns.
		spawnList.add(new SpawnNode(47.0f, new PowerUp(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX, 20), 80)));
		spawnList.add(new SpawnNode(47.0f, new PowerUp(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX * 3, 20), 80)));
		spawnList.add(new SpawnNode(48.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(48.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(quarterScreenX * 3, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(49.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(20, midScreenY), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(49.0f, new ElecLightnin(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(mCanvasWidth - 20,
						midScreenY), 80, currentLevel)));
		spawnList.add(new SpawnNode(50.5f, new ElecEel(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(50.5f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(50.5f, new ElecSpider(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(55.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX, 20), 80,
				currentLevel)));
		spawnList.add(new SpawnNode(55.5f, new ElecBee(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(thirdScreenX * 2, 20), 80,
				currentLevel)));
		// ElecBoogaloo is added last and alone, with the largest value in the list, centred at
		// midScreenX.
		spawnList.add(new SpawnNode(60.0f, new ElecBoogaloo(mCanvasHeight,
				mCanvasWidth, context, new Vector2f(midScreenX, 20), 80,
				currentLevel)));
	}

}
