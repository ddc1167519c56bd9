/*
 * Unit tests for the engine classes, run under Robolectric. They cover circle collision, the
 * deferred add and remove of Scene, the file store, and SoundManager against a shadowed SoundPool.
 * The sound test reads the manager's private pool by reflection. It installs the Streams shadow so
 * it can see which stream IDs reach the pool's stop and volume calls.
 */
package illusory.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

import illusory.seraphwinglite.R;

@RunWith(RobolectricTestRunner.class)
public class EngineTest
{
	/**
	 * The Robolectric application, used as the Context for files and sounds.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	/** Counts the updates and draws that a scene gives it. */
	static class Counted extends SceneObject
	{
		int updates, draws;

		/**
		 * Sets the protected flags directly, because SceneObject has a setter for the active flag
		 * but none for visibility.
		 */
		Counted(boolean active, boolean visible)
		{
			isActive = active;
			isVisible = visible;
		}

		@Override
		public void Update(double deltaTime)
		{
			updates++;
		}

		@Override
		public void Draw(Canvas c)
		{
			draws++;
		}
	}

	/**
	 * Builds a collision circle at (x, y) with radius r. The active flag decides whether the
	 * circle takes part in colliding at all.
	 */
	static CollisionCircle circle(float x, float y, float r, boolean active)
	{
		CollisionCircle c = new CollisionCircle();
		c.setPosition(new Vector2f(x, y));
		c.SetRadius(r);
		c.SetActive(active);
		return c;
	}

	@Test
	public void circlesCollideOnlyWhenActiveAndOverlapping()
	{
		// 3-4-5 triangle: centres 5 apart.
		assertTrue(circle(0, 0, 3, true).colliding(circle(3, 4, 2.5f, true)));
		// Radii 3 + 2 = 5 equal the distance of 5, and the test expects no hit, so only a strict
		// overlap counts. With 2.5 the sum is 5.5, which is more than 5.
		assertFalse("exactly touching", circle(0, 0, 3, true).colliding(circle(3, 4, 2, true)));
		// Either circle being inactive cancels the hit, whichever side calls colliding.
		assertFalse(circle(0, 0, 3, true).colliding(circle(3, 4, 2.5f, false)));
		assertFalse(circle(0, 0, 3, false).colliding(circle(3, 4, 2.5f, true)));
	}

	@Test
	public void sceneAppliesAddsAndRemovesAtTheNextUpdateAndSkipsInactiveAndInvisible()
	{
		Scene scene = new Scene();
		Counted shown = new Counted(true, true), asleep = new Counted(false, true), hidden = new Counted(true, false);
		scene.AddSceneObject(shown);
		scene.AddSceneObject(asleep);
		scene.AddSceneObject(hidden);
		// A null canvas is enough because Counted.Draw never uses it. The objects are still
		// queued, so nothing is drawn.
		scene.Draw(null);
		assertEquals("not added before the update", 0, shown.draws);

		// The update moves the queued objects into the scene and updates the active ones in the
		// same call, so shown is updated once here.
		scene.Update(0.1);
		scene.Draw(null);
		assertEquals(1, shown.updates);
		assertEquals(1, shown.draws);
		// asleep is inactive, so it is drawn but never updated. hidden is invisible, so it is
		// updated but never drawn.
		assertEquals(0, asleep.updates);
		assertEquals(1, asleep.draws);
		assertEquals(1, hidden.updates);
		assertEquals(0, hidden.draws);

		scene.RemoveSceneObject(shown);
		scene.Draw(null);
		assertEquals("still there until the update", 2, shown.draws);
		scene.Update(0.1);
		// The removal took effect before the update loop ran, so shown was not updated a second
		// time.
		assertEquals(1, shown.updates);
		assertFalse(scene.sceneObjects.contains(shown));
	}

	/** Job 12's store: what is written reads back whole, short or long; a missing file reads as "". */
	@Test
	public void fileManagerRoundTripAndMissingFile()
	{
		// The trailing space must come back as written.
		FileManager.writeFile(context, "hiscore.txt", "1200 ");
		assertEquals("1200 ", FileManager.readFile(context, "hiscore.txt"));
		// A 300-character text checks that long content comes back whole and not just its first
		// part.
		String longText = "1234567890".repeat(30);
		FileManager.writeFile(context, "long.txt", longText);
		assertEquals(longText, FileManager.readFile(context, "long.txt"));
		assertEquals("", FileManager.readFile(context, "missing.txt"));
	}

	/** The pool a SoundManager plays on now. */
	public static SoundPool pool(SoundManager sound) throws Exception
	{
		// Reads the private soundPool field on every call, so after reInit it returns the new
		// pool.
		java.lang.reflect.Field f = SoundManager.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return (SoundPool) f.get(sound);
	}

	/** Records the streams that a pool stops or sets the volume of. */
	@Implements(SoundPool.class)
	public static class Streams extends ShadowSoundPool
	{
		/**
		 * Stream IDs in call order. The shadow replaces stop and _setVolume, so those calls only
		 * record their ID.
		 */
		final List<Integer> stopped = new ArrayList<>(), volumeSet = new ArrayList<>();

		@Implementation
		protected void stop(int streamID)
		{
			stopped.add(streamID);
		}

		@Implementation
		protected void _setVolume(int streamID, float left, float right)
		{
			volumeSet.add(streamID);
		}
	}

	/** Job 14: load once, play, sound off, unload, volume, stop, and a fresh pool after reInit. */
	@Test
	@Config(shadows = Streams.class)
	public void soundManagerLoadsOncePlaysAndReloadsIntoAFreshPool() throws Exception
	{
		SoundManager sound = new SoundManager(context);
		// Playing a resource that was never loaded returns 0 and plays nothing.
		assertEquals("never loaded", 0, sound.playSound(R.raw.laser, 0));
		sound.loadSound(R.raw.explode);
		// After explode is loaded, loading laser returns 2. A repeat load of laser returns 1 and
		// not a fresh ID.
		assertEquals(2, sound.loadSound(R.raw.laser));
		assertEquals("loaded once: no new sound ID", 1, sound.loadSound(R.raw.laser));
		int stream = sound.playSound(R.raw.laser, 0);
		assertNotEquals(0, stream);
		assertTrue(shadowOf(pool(sound)).wasResourcePlayed(R.raw.laser));
		sound.setVolume(R.raw.laser, 0.5f);
		sound.stopSound(R.raw.laser);
		Streams streams = Shadow.extract(pool(sound));
		// setVolume and stopSound take a resource ID, but the pool must receive the ID of the
		// playing stream.
		assertEquals("the stream played, not the sound ID 2", List.of(stream), streams.volumeSet);
		assertEquals(List.of(stream), streams.stopped);

		// With soundOn false, playSound returns 0 and the pool records no play. clearPlayed drops
		// the earlier laser play so the check means something.
		sound.soundOn = false;
		shadowOf(pool(sound)).clearPlayed();
		assertEquals(0, sound.playSound(R.raw.laser, 0));
		assertFalse(shadowOf(pool(sound)).wasResourcePlayed(R.raw.laser));
		sound.soundOn = true;

		// The first unload returns 1 and a second returns 0. After that the sound no longer plays.
		assertEquals(1, sound.unloadSound(R.raw.laser));
		assertEquals(0, sound.unloadSound(R.raw.laser));
		assertEquals(0, sound.playSound(R.raw.laser, 0));

		// reInit builds a new pool. Sounds loaded before it belong to the released pool, so
		// explode must be loaded again before it plays.
		SoundPool old = pool(sound);
		sound.reInit();
		assertNotSame(old, pool(sound));
		assertEquals("loaded into the released pool only", 0, sound.playSound(R.raw.explode, 0));
		sound.loadSound(R.raw.explode);
		sound.playSound(R.raw.explode, 0);
		assertTrue(shadowOf(pool(sound)).wasResourcePlayed(R.raw.explode));
	}
}
