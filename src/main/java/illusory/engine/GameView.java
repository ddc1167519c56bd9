package illusory.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

// A SurfaceView whose game loop runs in a GameThread. The view is the callback of its own holder,
// so the surface's creation, size and destruction reach the subclass and its thread.
public abstract class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	/** The thread that runs the game loop. */
	protected GameThread thread;

	/** The view that shows status messages. */
	protected TextView mStatusText;

	protected Context mContext;

	public GameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		getHolder().addCallback(this);
	}

	public GameThread getThread()
	{
		return thread;
	}

	public abstract void setTextView(TextView tv);

	// The game loop. Subclasses draw to mSurfaceHolder's canvas and time frames from mLastTime.
	public abstract class GameThread extends Thread
	{
		protected SurfaceHolder mSurfaceHolder;
		protected Handler mHandler;
		protected Context mContext;
		/** Whether the loop keeps running. */
		protected boolean mRun;
		/** Time of the last update, in ms. */
		protected long mLastTime;
		protected int mCanvasHeight;
		protected int mCanvasWidth;

		public GameThread(SurfaceHolder surfaceHolder, Context context, Handler handler)
		{
			mSurfaceHolder = surfaceHolder;
			mContext = context;
			mHandler = handler;
		}

		public abstract void doStart();

		public abstract void pause();

		public abstract void unpause();

		public abstract void restoreState(Bundle savedState);

		public abstract Bundle saveState(Bundle map);

		public abstract void setRunning(boolean b);

		public abstract void setSurfaceSize(int width, int height);

		protected abstract void Draw(Canvas canvas);
	}
}
