/*
 * A scene that stretches one image over the whole canvas and sets the public screenDone flag once
 * TOTAL_TIME seconds of deltaTime have built up; nothing here resets timer, so the flag stays true
 * and the caller must poll it.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.Scene;

public class EndScreen extends Scene
{
	private static final long serialVersionUID = 1L;
	private Drawable screen;
	
	public boolean screenDone = false;
	
	public final float TOTAL_TIME = 4.0f;
	public float timer = 0.0f;
	
	private int windowHeight;
	private int windowWidth;
	
	// The End Screen
	public EndScreen(Context context, int mCanvasHeight, int mCanvasWidth)
	{
		this.windowHeight = mCanvasHeight;
		this.windowWidth = mCanvasWidth;
		
		screen = context.getResources().getDrawable(R.drawable.sellscreen);
	}
	
	public void Update(double deltaTime)
	{
		// Time adds up across updates; e.g. 4 s takes 120 updates of 1/30 s.
		timer += deltaTime;
		if (timer >= TOTAL_TIME)
			screenDone = true;
		
		super.Update(deltaTime);
	}

	public void Draw(Canvas c)
	{
		// The image fills the canvas exactly, ignoring its own aspect ratio.
		int left = 0;
		int top = 0;
		int right = windowWidth;
		int bottom = windowHeight;
		
		screen.setBounds(left, top, right, bottom);
		screen.draw(c);
		
		super.Draw(c);	
	}
}
