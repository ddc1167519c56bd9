/*
 * End-to-end tests that launch the activity through Play, give its view a 480 by 800 surface from
 * DeviceSurface, and drive the real game thread with key, touch and trackball events. Each send
 * goes through the activity and then lets the game run about 0.2 s, so most assertions read thread
 * or level state right after it. Reads and writes of level state that must not overlap a frame are
 * made while holding the view's holder. waitFor polls a condition until it holds; past the
 * deadline it fails with Play.status.
 */
package illusory.seraphwinglite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import illusory.engine.EngineTest;
import illusory.engine.FileManager;
import illusory.engine.SoundManager;

/** The jobs that go through the activity, its view and the game thread, run as Play runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest
{
	ActivityController<SeraphWingLite> app;
	SeraphWingView view;
	DeviceSurface.Holder surface;

	@Before
	public void launch()
	{
		app = Play.launch();
		view = Play.view(app.get());
		// The holder that the device shadow hands out. Tests use it to count posted frames and to
		// destroy or recreate the surface.
		surface = DeviceSurface.of(view);
	}

	@After
	public void finish()
	{
		if (app != null)
			Play.finish(app);
	}

	SeraphWingView.SeraphWingThread thread()
	{
		// Read on every call, because recreating the surface gives the view a new thread.
		return (SeraphWingView.SeraphWingThread) view.getThread();
	}

	void send(String... events) throws Exception
	{
		for (String e : events)
			Play.send(app.get(), e);
	}

	/** Waits, with the game running, until the condition holds between two frames. */
	void waitFor(String what, BooleanSupplier condition, double seconds) throws Exception
	{
		// The deadline is wall-clock time, since the game thread runs in real time.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (true)
		{
			// The condition is checked under the holder's monitor, the same lock the tests take
			// before changing level state.
			synchronized (view.getHolder())
			{
				if (condition.getAsBoolean())
					return;
			}
			// A dead game thread fails the test at once instead of waiting out the deadline.
			Play.check();
			if (System.currentTimeMillis() > end)
				fail("no " + what + " within " + seconds + " s: " + Play.status(app.get()));
			// Lets the main looper and the game thread run 50 ms before the next check.
			Play.pass(0.05);
		}
	}

	Level level()
	{
		return (Level) thread().currentScene;
	}

	/** From the intro picture or the title menu into ElecCity, past its loading screen. */
	Level playElecCity() throws Exception
	{
		// DPAD_UP leaves the intro picture for the title menu, and a touch at y 580 hits the
		// Arcade row.
		send("key:DPAD_UP", "touch:160,580");
		waitFor("ElecCity", () -> thread().currentScene instanceof ElecCityLevel, 5);
		// Loading may take up to 8 s more after the level appears.
		waitFor("the end of loading", () -> !level().isLoading, 8);
		return level();
	}

	static boolean played(SoundManager sound, int res) throws Exception
	{
		// Asks the shadow of the manager's current pool, so after reInit only plays on the new
		// pool count.
		return shadowOf(EngineTest.pool(sound)).wasResourcePlayed(res);
	}

	/** Job 1. */
	@Test
	public void launchStartsTheThreadThatDrawsTheIntroPicture() throws Exception
	{
		// More than two posted frames shows that the loop is drawing, not only started.
		waitFor("frames", () -> surface.posted > 2, 5);
		assertTrue(thread().isAlive());
		assertEquals(thread().GAMESTATE_CREATE, thread().gameState);
		Bitmap intro = BitmapFactory.decodeResource(app.get().getResources(), R.drawable.introscreen);
		// The w480dp mdpi qualifier gives 480 px. The pixel at (5, 5) must match the decoded intro
		// picture.
		assertEquals(480, surface.frame.getWidth());
		assertEquals(intro.getPixel(5, 5), surface.frame.getPixel(5, 5));
	}

	/** Job 2. */
	@Test
	public void startKeyBuildsTheStartScreen() throws Exception
	{
		send("key:S");
		waitFor("start screen", () -> thread().gameState == thread().GAMESTATE_START
				&& thread().currentScene instanceof StartScreen, 2);
	}

	/** Job 3: each page opens from its row, back returns, the Boss row does nothing, Arcade starts. */
	@Test
	public void titleMenuByTouch() throws Exception
	{
		send("key:DPAD_UP", "touch:160,660", "touch:160,580");
		// Rows by y: 580 Arcade, 620 options, 660 instructions, 700 Boss, and 760 is back on the
		// sub-pages. State 1 is the title menu.
		assertEquals("the instructions page ignores the Arcade row", 1, thread().gameState);
		send("touch:160,760", "touch:160,620", "touch:150,600");
		// The left arrow at x 150 lowers the chosen lives from 3 to 2.
		assertEquals("lives lowered on the options page", 2, thread().lives);
		send("touch:160,760", "touch:160,700");
		assertEquals(1, thread().gameState);
		send("touch:160,580");
		waitFor("the intro", () -> thread().gameState == thread().GAMESTATE_INTRO, 1);
	}

	/** Job 4: the highlight wraps from row 0 up to the Boss row and on from it to row 0. */
	@Test
	public void titleMenuByTrackball() throws Exception
	{
		// Moving up from row 0 wraps to the Boss row, and its press leaves the menu in state 1.
		send("key:DPAD_UP", "ball:0,-0.6", "ball:press");
		assertEquals(1, thread().gameState);
		// Two moves down go from the Boss row to row 0 and on to the options row. A touch at x 250
		// hits the right arrow and raises lives from 3 to 4.
		send("ball:0,0.6", "ball:0,0.6", "ball:press", "touch:250,600");
		assertEquals("lives raised on the options page", 4, thread().lives);
	}

	/** Job 5. */
	@Test
	public void optionsToggleSoundAndWrapLivesThatANewGameGives() throws Exception
	{
		// On the options page, a touch at y 400 toggles sound. The first touch turns it off, so a
		// loaded sound plays as 0.
		send("key:DPAD_UP", "touch:160,620", "touch:220,400");
		SoundManager sound = thread().soundManager;
		assertFalse(sound.soundOn);
		sound.loadSound(R.raw.laser);
		assertEquals(0, sound.playSound(R.raw.laser, 0));
		send("touch:220,400");
		assertTrue(sound.soundOn);

		// Lives wrap within 1 to 9. Three left presses take 3 to 2, to 1, then to 9. A right press
		// takes 9 to 1, and one more left press brings back 9, which the new game's ship gets.
		send("touch:150,600", "touch:150,600", "touch:150,600");
		assertEquals(9, thread().lives);
		send("touch:310,600");
		assertEquals("the right arrow, drawn at 288 to 336", 1, thread().lives);
		send("touch:150,600", "touch:160,760", "touch:160,580");
		waitFor("ElecCity", () -> thread().currentScene instanceof ElecCityLevel, 5);
		assertEquals(9, level().player.getLives());
	}

	/** Job 6. */
	@Test
	public void arcadeStartsANewGameInElecCity() throws Exception
	{
		// The stored score has a trailing space and still reads as 1234.
		FileManager.writeFile(app.get(), "hiscore.txt", "1234 ");
		send("key:DPAD_UP", "touch:160,580");
		assertTrue(thread().currentScene instanceof IntroScreen);
		waitFor("ElecCity", () -> thread().currentScene instanceof ElecCityLevel, 4);
		Level level = level();
		assertEquals(1234, level.hud.hiscore);
		assertEquals(480, level.mCanvasWidth);
		assertEquals(800, level.mCanvasHeight);
		// Right after the switch the new level is still on its loading screen.
		assertTrue(level.isLoading);
		waitFor("the end of loading", () -> !level.isLoading, 7);
		assertTrue("music", played(thread().soundManager, R.raw.aqua));
		waitFor("the script", () -> !level.enemies.isEmpty(), 5);
	}

	/** Job 7 through the view: keys, touch and trackball move the ship while the level runs on. */
	@Test
	public void theShipMovesByKeysTouchAndTrackball() throws Exception
	{
		// Text that is not a number must leave the high score at 0 instead of stopping the level.
		FileManager.writeFile(app.get(), "hiscore.txt", "junk");
		Level level = playElecCity();
		assertEquals("unreadable score file", 0, level.hud.hiscore);
		Seraph ship = level.player;
		float clock = level.levelTimer, x = ship.getPosition().x, y = ship.getPosition().y;
		send("key:DPAD_LEFT");
		assertTrue(ship.getPosition().x < x);
		x = ship.getPosition().x;
		send("key:D");
		assertTrue(ship.getPosition().x > x);
		x = ship.getPosition().x;
		send("key:W");
		assertTrue(ship.getPosition().y < y);
		y = ship.getPosition().y;
		send("key:S");
		assertTrue(ship.getPosition().y > y);
		// A trackball move of 0.5 to the right moves the ship about 20 px. x still holds the value
		// from before W and S, which changed only y.
		send("ball:0.5,0");
		assertEquals(x + 20, ship.getPosition().x, 1);
		send("touch:100,700");
		assertTrue(ship.getPosition().x < x);
		// Four key presses of about 0.3 s and two other inputs of about 0.2 s give roughly 1.6 s
		// of play. This shows that input does not stall the level clock.
		assertTrue("the level clock runs on", level.levelTimer - clock > 1);
		// Finishing here, with app then set to null, lets the test check that the wake lock was
		// released.
		Play.finish(app);
		app = null;
		assertFalse(thread().wakeLock.isHeld());
	}

	/**
	 * Kills what is on screen and empties the script, as a player who clears the level does. A
	 * power-up that a kill drops keeps the level open until it falls off the screen.
	 */
	void clear(Level level) throws Exception
	{
		// Holding the holder keeps the game thread from seeing a half-cleared level.
		synchronized (view.getHolder())
		{
			level.script.spawnList.clear();
			for (Enemy e : level.enemies)
				e.life = 0;
			for (Projectile p : level.enemyBullets)
				p.life = 0;
		}
	}

	/** Job 8. */
	@Test
	public void clearingBothLevelsLeadsBackToTheTitleMenu() throws Exception
	{
		clear(playElecCity());
		// Clearing ElecCity leads to Infernus, during which the thread reports state 6.
		waitFor("Infernus", () -> thread().gameState == 6 && thread().currentScene instanceof InfernusLevel, 15);
		Level infernus = level();
		// Once the HUD is in the scene, loading is over, so the score set next is not lost to
		// loading.
		waitFor("the HUD in the scene after loading", () -> infernus.sceneObjects.contains(infernus.hud), 7);
		synchronized (view.getHolder())
		{
			infernus.player.setScore(777);
		}
		clear(infernus);
		waitFor("the end screen", () -> thread().currentScene instanceof EndScreen, 15);
		assertTrue(infernus.hud.hiscore >= 777);
		// The saved file holds the high score followed by one space.
		assertEquals(infernus.hud.hiscore + " ", FileManager.readFile(app.get(), "hiscore.txt"));
		waitFor("the credits", () -> thread().currentScene instanceof CreditsScreen, 6);
		waitFor("the title menu", () -> thread().currentScene instanceof StartScreen, 6);
	}

	/** Job 9. */
	@Test
	public void losingTheLastLifeEndsTheGame() throws Exception
	{
		Level level = playElecCity();
		synchronized (view.getHolder())
		{
			level.player.setLife(0);
		}
		// One life lost: lives go from 3 to 2 and life is reset to 3, while the game stays in
		// state 7.
		waitFor("a life lost", () -> level.player.getLives() == 2 && level.player.getLife() == 3, 2);
		assertEquals(7, thread().gameState);
		synchronized (view.getHolder())
		{
			// At one life, losing it leads to the end screen, then the credits, then the title
			// menu.
			level.player.setLives(1);
			level.player.setLife(0);
		}
		waitFor("the end screen", () -> thread().gameState == thread().GAMESTATE_END, 2);
		waitFor("the credits", () -> thread().gameState == thread().GAMESTATE_CREDITS, 6);
		waitFor("the title menu", () -> thread().gameState == thread().GAMESTATE_START, 6);
	}

	/** Job 10. */
	@Test
	public void pauseAndResume() throws Exception
	{
		// MENU pauses the title menu, so the Arcade touch is ignored and the state stays 1. A
		// second MENU resumes the menu.
		send("key:DPAD_UP", "key:MENU", "touch:160,580");
		assertEquals("touch waits while paused", 1, thread().gameState);
		send("key:MENU", "touch:160,580");
		assertTrue(thread().currentScene instanceof IntroScreen);
		IntroScreen intro = (IntroScreen) thread().currentScene;

		// Losing window focus freezes the intro timer, a key press restarts it, and pausing the
		// activity freezes it again.
		app.windowFocusChanged(false);
		float timer = intro.timer;
		Play.pass(0.3);
		assertEquals(timer, intro.timer, 0);
		send("key:S");
		assertTrue(intro.timer > timer);

		app.pause();
		timer = intro.timer;
		Play.pass(0.3);
		assertEquals(timer, intro.timer, 0);
	}

	/** Job 11. */
	@Test
	public void leavingAndComingBackStartsANewThread() throws Exception
	{
		send("key:DPAD_UP");
		SeraphWingView.SeraphWingThread first = thread();
		// Destroying the surface ends the thread. Creating it again starts a new thread from state
		// 0, and the old thread's wake lock is no longer held.
		surface.destroy();
		assertFalse(first.isAlive());
		surface.create(480, 800);
		assertNotSame(first, thread());
		assertFalse(first.wakeLock.isHeld());
		// Copied into a local because the lambda needs an effectively final value.
		int posted = surface.posted;
		waitFor("frames", () -> surface.posted > posted + 2, 5);
		assertEquals(0, thread().gameState);
		send("key:DPAD_UP");
		assertTrue(thread().currentScene instanceof StartScreen);
		Play.finish(app);
		app = null;
		assertFalse(thread().wakeLock.isHeld());
	}

	/** Job 12, with the sounds of a second game on the fresh pool. */
	@Test
	public void highScoreIsKeptForTheNextGame() throws Exception
	{
		Level level = playElecCity();
		synchronized (view.getHolder())
		{
			level.player.setScore(4321);
			// A score of 4321 with one life left and life set to 0 ends the game, and the score is
			// on file by the time the end screen shows.
			level.player.setLives(1);
			level.player.setLife(0);
		}
		waitFor("the end screen", () -> thread().gameState == thread().GAMESTATE_END, 2);
		assertEquals("4321 ", FileManager.readFile(app.get(), "hiscore.txt"));
		waitFor("the title menu", () -> thread().gameState == thread().GAMESTATE_START, 12);
		Level next = playElecCity();
		// The second game builds a new level, reads 4321 back, and plays its music on the
		// manager's fresh pool.
		assertNotSame(level, next);
		assertEquals(4321, next.hud.hiscore);
		assertTrue("music on the new pool", played(thread().soundManager, R.raw.aqua));
	}
}
