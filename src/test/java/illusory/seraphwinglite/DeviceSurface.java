package illusory.seraphwinglite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's surface stand-in, a host part and not the game's: Robolectric's own SurfaceView
 * holder hands out no canvas. This holder hands out a Canvas over a Bitmap of the view's size,
 * posts at most about 60 frames a second as a device's display does, and calls the callbacks
 * that the view registered when the surface is created, changed or destroyed.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView
{
	private static final long FRAME_NANOS = 1000000000L / 60;

	private final Holder holder = new Holder();

	@Override
	@Implementation
	protected SurfaceHolder getHolder()
	{
		return holder;
	}

	/** The surface of the given view, as the device hands it out. */
	public static Holder of(SurfaceView view)
	{
		return ((DeviceSurface) Shadow.extract(view)).holder;
	}

	public static class Holder extends FakeSurfaceHolder
	{
		private int width = 1, height = 1;
		private long lastPost;
		private Bitmap drawing;
		/** The frame posted last, or null before the first. */
		public volatile Bitmap frame;
		/** How many frames were posted. */
		public volatile int posted;

		/** The surface is created with the given size, then its size reaches the callbacks. */
		public void create(int w, int h)
		{
			width = w;
			height = h;
			for (SurfaceHolder.Callback c : getCallbacks())
				c.surfaceCreated(this);
			emitSurfaceChanged(0, w, h);
		}

		public void destroy()
		{
			for (SurfaceHolder.Callback c : getCallbacks())
				c.surfaceDestroyed(this);
		}

		@Override
		public Canvas lockCanvas(Rect dirty)
		{
			drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			return new Canvas(drawing);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			long wait = lastPost + FRAME_NANOS - System.nanoTime();
			if (wait > 0)
			{
				try
				{
					Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
			}
			lastPost = System.nanoTime();
			frame = drawing;
			posted++;
		}

		@Override
		public Rect getSurfaceFrame()
		{
			return new Rect(0, 0, width, height);
		}
	}
}
