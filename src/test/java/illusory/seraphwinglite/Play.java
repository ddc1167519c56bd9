package illusory.seraphwinglite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the game as a user runs it, with Robolectric as the host, and plays the input given in
 * the system property "play" (see README). It builds SeraphWingLite through its lifecycle, gives
 * its view a surface as a device does, and delivers each event through the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = DeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play
{
	/** The first exception that ended a game thread, if any. */
	static volatile Throwable died;

	/** Seconds the game runs after each input, about what a player takes to see its effect. */
	static final double SETTLE = 0.2;

	/** Seconds a key is held down. */
	static final double PRESS = 0.1;

	@Test
	public void play() throws Exception
	{
		ActivityController<SeraphWingLite> app = launch();
		System.out.println("start -> " + status(app.get()));
		for (String event : System.getProperty("play", "").trim().split("\\s+"))
		{
			if (event.isEmpty())
				continue;
			send(app.get(), event);
			System.out.println(event + " -> " + status(app.get()));
		}
		finish(app);
	}

	/** Builds the activity on a 480x800 screen and creates the surface of its game view. */
	static ActivityController<SeraphWingLite> launch()
	{
		died = null;
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> died = e);
		// The device gives the shown window focus.
		ActivityController<SeraphWingLite> app = Robolectric.buildActivity(SeraphWingLite.class).setup().windowFocusChanged(true);
		SeraphWingView view = view(app.get());
		DeviceSurface.of(view).create(view.getWidth(), view.getHeight());
		return app;
	}

	/** Pauses the activity, takes its surface away as a device does, then destroys it. */
	static void finish(ActivityController<SeraphWingLite> app)
	{
		app.pause();
		DeviceSurface.of(view(app.get())).destroy();
		app.stop().destroy();
		check();
	}

	static SeraphWingView view(SeraphWingLite activity)
	{
		return (SeraphWingView) activity.findViewById(R.id.seraphwinglite);
	}

	static SeraphWingView.SeraphWingThread thread(SeraphWingLite activity)
	{
		return (SeraphWingView.SeraphWingThread) view(activity).getThread();
	}

	/** Delivers one event of the "play" input through the activity. */
	static void send(SeraphWingLite activity, String event) throws Exception
	{
		String[] e = event.split(":", 2);
		String[] xy = e.length > 1 ? e[1].split(",") : new String[0];
		SeraphWingView view = view(activity);
		switch (e[0])
		{
		case "key":
			focus(view);
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + e[1]);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			// A finger holds a key down for a few frames.
			pass(PRESS);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			break;
		case "touch":
			float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
			activity.dispatchTouchEvent(motion(MotionEvent.ACTION_DOWN, x, y, InputDevice.SOURCE_TOUCHSCREEN));
			activity.dispatchTouchEvent(motion(MotionEvent.ACTION_UP, x, y, InputDevice.SOURCE_TOUCHSCREEN));
			break;
		case "ball":
			focus(view);
			if (e[1].equals("press"))
			{
				activity.dispatchTrackballEvent(motion(MotionEvent.ACTION_DOWN, 0, 0, InputDevice.SOURCE_TRACKBALL));
				activity.dispatchTrackballEvent(motion(MotionEvent.ACTION_UP, 0, 0, InputDevice.SOURCE_TRACKBALL));
			}
			else
				activity.dispatchTrackballEvent(motion(MotionEvent.ACTION_MOVE, Float.parseFloat(xy[0]),
						Float.parseFloat(xy[1]), InputDevice.SOURCE_TRACKBALL));
			break;
		case "wait":
			pass(Double.parseDouble(e[1]));
			break;
		case "shot":
			try (FileOutputStream out = new FileOutputStream(e[1]))
			{
				DeviceSurface.of(view).frame.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
			break;
		default:
			throw new IllegalArgumentException("unknown event " + event);
		}
		if (!e[0].equals("wait") && !e[0].equals("shot"))
			pass(SETTLE);
		check();
	}

	/** Lets the game run for the given seconds of real time. */
	static void pass(double seconds) throws InterruptedException
	{
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(Math.min(20, Math.max(0, end - System.currentTimeMillis())));
		}
		while (System.currentTimeMillis() < end && died == null);
	}

	/** Leaves touch mode and focuses the view, as a device's first D-pad press does. */
	private static void focus(SeraphWingView view) throws Exception
	{
		if (view.isFocused())
			return;
		java.lang.reflect.Method leave = android.view.ViewRootImpl.class.getDeclaredMethod("ensureTouchMode", boolean.class);
		leave.setAccessible(true);
		leave.invoke(view.getViewRootImpl(), false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MotionEvent motion(int action, float x, float y, int source)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent m = MotionEvent.obtain(now, now, action, x, y, 0);
		m.setSource(source);
		return m;
	}

	/** Fails the run if a game thread died. */
	static void check()
	{
		if (died != null)
		{
			died.printStackTrace();
			fail("the game thread died: " + died);
		}
	}

	/** One line of what a player would see. */
	static String status(SeraphWingLite activity)
	{
		SeraphWingView view = view(activity);
		SeraphWingView.SeraphWingThread t = thread(activity);
		synchronized (view.getHolder())
		{
			String s = "state " + t.gameState + ", scene "
					+ (t.currentScene == null ? "none" : t.currentScene.getClass().getSimpleName())
					+ ", lives chosen " + t.lives;
			if (t.currentScene instanceof Level)
			{
				Level level = (Level) t.currentScene;
				s += (level.isLoading ? ", loading" : "") + ", score " + level.hud.score + ", high score "
						+ level.hud.hiscore + ", ship lives " + level.player.getLives() + ", life "
						+ level.player.getLife() + ", enemies " + level.enemies.size();
			}
			return s;
		}
	}
}
