/*
 * Tests of level logic driven by calling Update directly with fixed time steps, without a game
 * thread or surface. Levels are built by reflection through their shared constructor and bound to
 * one ship. level() gives a bare Level with a hand-made spawn script and loading skipped, so
 * timings can be traced exactly. Sounds go to a real SoundManager, and plays are checked through
 * the shadow of its pool.
 */
package illusory.seraphwinglite;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import illusory.engine.SoundManager;
import illusory.engine.Vector2f;

/** The levels, their scripts and the ship, the HUD and the title menu, driven as the thread drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelTest
{
	/**
	 * Canvas size in px, matching the 480 by 800 qualifier.
	 */
	static final int H = 800, W = 480;
	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh sound manager, HUD and
	 * ship.
	 */
	final SoundManager sound = new SoundManager(context);
	final Hud hud = new Hud(H, W, context);
	final Seraph player = new Seraph(H, W, context, 3);

	Level build(Class<? extends Level> type) throws Exception
	{
		// Each level class must have this constructor. The ship is told its level before any
		// update.
		Level level = type.getConstructor(Seraph.class, Context.class, int.class, int.class, SoundManager.class, Hud.class)
				.newInstance(player, context, H, W, sound, hud);
		player.setCurrentLevel(level);
		return level;
	}

	/** A level past its loading screen whose script holds the given nodes. */
	Level level(SpawnNode... nodes) throws Exception
	{
		Level level = build(Level.class);
		// A fresh script replaces the level's own, so only the given nodes spawn.
		level.script = new LevelScript(H, W, context, level);
		level.script.spawnList.addAll(List.of(nodes));
		// Skipping the loading screen makes the first Update run the level itself.
		level.isLoading = false;
		return level;
	}

	/** An invader that stays where it is put, with life 4 and 50 points. */
	Enemy invader(float x, float y)
	{
		return new InfernusInvader(H, W, context, new Vector2f(x, y), 0);
	}

	void run(Level level, double seconds)
	{
		// Steps of 1/30 s until t reaches seconds. The float sum may add one step, so 0.4 s gives
		// 12 or 13 steps.
		for (double t = 0; t < seconds; t += 1 / 30.0)
			level.Update(1 / 30.0);
	}

	/** Job 7: the script spawns, the ship fires by itself, shots kill, kills score and explode. */
	@Test
	public void aLevelSpawnsFightsAndScores() throws Exception
	{
		Enemy enemy = invader(W / 2, 300);
		Level level = level(new SpawnNode(0.5f, enemy));
		// The node is due at 0.5 s, so after 0.4 s nothing has spawned, though the ship has
		// already fired. The 0.2 s that follow pass 0.5.
		run(level, 0.4);
		assertTrue(level.enemies.isEmpty());
		assertFalse("the ship fires by itself", level.playerBullets.isEmpty());
		run(level, 0.2);
		assertTrue(level.enemies.contains(enemy));
		// Allows up to 90 frames, three seconds, for the automatic shots to bring life 4 down to
		// 0.
		for (int frame = 0; enemy.life > 0 && frame < 90; frame++)
			level.Update(1 / 30.0);
		assertFalse(level.enemies.contains(enemy));
		assertEquals(50, player.getScore());
		// The kill leaves an explosion in the enemy list and adds the invader's 50 points.
		assertTrue(level.enemies.get(0) instanceof ExplosionYellow);
		assertTrue(GameTest.played(sound, R.raw.laser) && GameTest.played(sound, R.raw.explode));

		// A type-2 power-up and a 1-damage enemy shot, both placed on the ship, are taken in one
		// update. The weapon becomes 2 and life goes from 3 to 2.
		level.enemies.add(new PowerUp(H, W, context, new Vector2f(player.getPosition().x, player.getPosition().y), 0, 2));
		EnemyBullet shot = new EnemyBullet(H, W, context, new Vector2f(player.getPosition().x, player.getPosition().y),
				new Vector2f(), 1);
		level.enemyBullets.add(shot);
		level.Update(1 / 30.0);
		assertEquals("the weapon changes", 2, player.bulletType);
		assertEquals(2, player.getLife());
		assertTrue(GameTest.played(sound, R.raw.powerup));
	}

	@Test
	public void scriptNodesDueByTheLevelTimeSpawnTogetherAndLaterOnesWait() throws Exception
	{
		Level level = level(new SpawnNode(0.1f, invader(100, 100)), new SpawnNode(0.2f, invader(200, 100)),
				new SpawnNode(0.5f, invader(300, 100)));
		// At 0.3 s the nodes due at 0.1 and 0.2 spawn in one update. At 0.4 s the node due at 0.5
		// still waits, and at 0.5 s it spawns.
		level.Update(0.3);
		assertEquals(2, level.enemies.size());
		level.Update(0.1);
		assertEquals(2, level.enemies.size());
		level.Update(0.1);
		assertEquals(3, level.enemies.size());
	}

	@Test
	public void playerShotsHurtEnemiesByTheirDamageAndAreSpent() throws Exception
	{
		Enemy enemy = invader(W / 2, 100);
		Level level = level();
		level.enemies.add(enemy);
		PulseBlaster shot = new PulseBlaster(H, W, context, new Vector2f(W / 2, 100), 1.5f);
		level.playerBullets.add(shot);
		// A tiny step checks the hit without moving anything far. Life 4 minus damage 1.5 leaves
		// 2.5, and the shot is removed.
		level.Update(0.001);
		assertEquals(2.5f, enemy.life, 0.001);
		assertFalse(level.playerBullets.contains(shot));
	}

	@Test
	public void enemiesThatDieOffScreenGiveNoScore() throws Exception
	{
		// Spawned 5 px below the bottom edge, the invader is removed without adding score.
		Level level = level(new SpawnNode(0, invader(W / 2, H + 5)));
		level.Update(0.1);
		level.Update(0.1);
		assertTrue(level.enemies.isEmpty());
		assertEquals(0, player.getScore());
	}

	@Test
	public void touchingAnEnemyHurtsTheShipOnceInItsHitStun() throws Exception
	{
		Enemy enemy = invader(player.getPosition().x, player.getPosition().y);
		// Life 100 keeps the enemy alive through repeated contact.
		enemy.life = 100;
		Level level = level(new SpawnNode(0, enemy));
		level.Update(0.01);
		level.Update(0.01);
		// Two contacts 0.01 s apart cost only one point of life. After 0.6 s more the stun is over
		// and a second point is lost.
		assertEquals(2, player.getLife());
		run(level, 0.6);
		assertEquals(1, player.getLife());
	}

	@Test
	public void aLevelEndsOnlyWhenScriptEnemiesAndEnemyShotsAreGone() throws Exception
	{
		// The node is due at 1 s. At 0.5 s the script still holds it, and at 1.1 s the spawned
		// enemy is present. At 1.2 s only the enemy shot keeps the level open, and once the shot's
		// life is 0 the next update ends the level.
		Level level = level(new SpawnNode(1, invader(W / 2, -5)));
		EnemyBullet shot = new EnemyBullet(H, W, context, new Vector2f(10, 10), new Vector2f(), 1);
		level.enemyBullets.add(shot);
		level.Update(0.5);
		assertFalse("script", level.levelDone);
		level.Update(0.6);
		assertFalse("enemy", level.levelDone);
		level.Update(0.1);
		assertFalse("enemy shot", level.levelDone);
		shot.life = 0;
		level.Update(0.1);
		assertTrue(level.levelDone);
	}

	@Test
	public void theShipStaysInsideTheWindow() throws Exception
	{
		level();
		player.setPosition(-100, H + 100);
		player.Update(0.01);
		// Positions outside the window are clamped to 21 px from the sides and 14 px from the top
		// and bottom.
		assertEquals(21, player.getPosition().x, 0);
		assertEquals(H - 14, player.getPosition().y, 0);
		player.setPosition(W + 100, -100);
		player.Update(0.01);
		assertEquals(W - 21, player.getPosition().x, 0);
		assertEquals(14, player.getPosition().y, 0);
	}

	/** A touch in line with the ship on one axis holds that axis; 40 px away or more is fast. */
	@Test
	public void touchSteersTheShipOnEachAxis() throws Exception
	{
		level();
		float x = player.getPosition().x, y = player.getPosition().y;
		// A touch 40 px straight above holds x and moves y at 3000 px/s, so 0.1 s gives 300 px.
		player.moveToTouch(new Vector2f(x, y - 40));
		player.Update(0.1);
		assertEquals(x, player.getPosition().x, 0);
		assertEquals(y - 300, player.getPosition().y, 0.01);
	}

	/** The Dragonfly comes home on both axes before it idles or bursts; a battery's pair flies apart. */
	@Test
	public void bossesAttackFromTheirPlaces() throws Exception
	{
		Level level = level();
		Dragonfly fly = new Dragonfly(H, W, context, new Vector2f(W / 2, 400), 100, level);
		fly.Update(0.1);
		// Entering from y 400, the Dragonfly moves 10 px in 0.1 s.
		assertEquals("entering", 390, fly.getPosition().y, 0.01);
		java.lang.reflect.Field state = Dragonfly.class.getDeclaredField("state");
		state.setAccessible(true);
		// The private state field is set to 2 by reflection. The burst waits until the Dragonfly
		// is back at y 100, then fires 5 shots.
		state.set(fly, 2);
		fly.Update(0.1);
		assertTrue("no burst away from home", level.enemyBullets.isEmpty());
		for (int frame = 0; frame < 100 && level.enemyBullets.isEmpty(); frame++)
			fly.Update(0.1);
		assertEquals(100, fly.getPosition().y, 0);
		assertEquals(5, level.enemyBullets.size());

		level.enemyBullets.clear();
		// One update of a battery fires a pair of shots 20 px either side of its x, the right one
		// first.
		new MetalBattery(H, W, context, new Vector2f(W / 2, H / 3), 50, level).Update(0.01);
		assertEquals(2, level.enemyBullets.size());
		assertEquals(W / 2 + 20, level.enemyBullets.get(0).getPosition().x, 0);
		assertEquals(W / 2 - 20, level.enemyBullets.get(1).getPosition().x, 0);
	}

	/** Job 13's backdrops scroll at 60 frames a second: one second moves a 30 px/s layer 30 px. */
	@Test
	public void backdropsScrollAtSixtyFramesASecond() throws Exception
	{
		for (Class<? extends Level> type : List.of(ElecCityLevel.class, OrbitLevel.class, BloodySkiesLevel.class,
				AquaLevel.class, BossRushLevel.class))
		{
			Level level = build(type);
			while (level.isLoading)
				level.Update(1 / 60.0);
			java.lang.reflect.Field layer = type.getDeclaredField("med1y");
			layer.setAccessible(true);
			// Read through Number so the check works whatever numeric type the field has.
			float start = ((Number) layer.get(level)).floatValue();
			for (int frame = 0; frame < 60; frame++)
				level.Update(1 / 60.0);
			// 29.9 allows for rounding over sixty steps of 1/60 s.
			assertTrue(type.getSimpleName(), ((Number) layer.get(level)).floatValue() - start >= 29.9);
		}
	}

	@Test
	public void weaponsChangeAndOneUpAddsLifeUpToSix() throws Exception
	{
		level();
		// Power-up 6 sets the weapon. Power-up 7 leaves the weapon and adds one life, 3 to 4, but
		// never goes above 6.
		player.powerUp(6);
		assertEquals(6, player.bulletType);
		player.powerUp(7);
		assertEquals(6, player.bulletType);
		assertEquals(4, player.getLife());
		player.setLife(6);
		player.powerUp(7);
		assertEquals(6, player.getLife());
	}

	@Test
	public void hudHighScoreFollowsTheScoreUpOnly()
	{
		// The high score only rises. A score of 50 leaves it at 100, and 150 raises it to 150 once
		// Update runs.
		hud.hiscore = 100;
		hud.setScore(50);
		hud.Update(0.1);
		assertEquals(100, hud.hiscore);
		hud.setScore(150);
		hud.Update(0.1);
		assertEquals(150, hud.hiscore);
	}

	@Test
	public void titleRowsAnswerInsideTheirBandsOnly()
	{
		StartScreen menu = new StartScreen(context, H, W, null);
		// Touches at y 560, or at x 69 or x 256, fall outside the Arcade band. (70, 561) is
		// inside, so only it starts the game on the next Update.
		menu.touch(new Vector2f(160, 560));
		menu.touch(new Vector2f(69, 580));
		menu.touch(new Vector2f(256, 580));
		menu.Update(0.1);
		assertFalse(menu.getStartGame());
		menu.touch(new Vector2f(70, 561));
		menu.Update(0.1);
		assertTrue(menu.getStartGame());
	}

	/** Job 13, with ElecCity and Infernus: each level plays its script to the end. */
	@Test
	public void everyLevelPlaysItsScriptToTheEnd() throws Exception
	{
		Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
		for (Class<? extends Level> type : List.of(ElecCityLevel.class, InfernusLevel.class, OrbitLevel.class,
				BloodySkiesLevel.class, AquaLevel.class, BossRushLevel.class))
		{
			Level level = build(type);
			int frames = 0;
			// Capped at 30 * 600 frames, ten minutes of play.
			while (!level.levelDone && frames < 30 * 600)
			{
				level.Update(1 / 30.0);
				// Drawing every tenth frame checks that drawing works mid-level.
				if (frames % 10 == 0)
					level.Draw(canvas);
				// Resetting life every frame keeps the ship alive, so the level runs to its end.
				player.setLife(3);
				// After a minute a boss that is still there is shot down, so every level ends.
				if (frames > 30 * 60 && frames % 30 == 0)
					for (Enemy e : level.enemies)
						if ("Boss".equals(e.enemyID))
							e.collide(1000);
				frames++;
			}
			// The level must also report its script as empty, not only its screen as clear.
			assertTrue(type.getSimpleName(), level.levelDone && level.script.isEmpty());
			assertTrue("enemy shots sound", GameTest.played(sound, R.raw.ebullet));
		}
	}
}
