/*
 * Shows one full-window image and counts elapsed update time until it reaches TOTAL_TIME, then
 * sets the public screenDone flag.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.Scene;

public class IntroScreen extends Scene {

	public IntroScreen(Context context, int mCanvasHeight, int mCanvasWidth)
	{
		// Choose appropriate screen
		this.windowHeight = mCanvasHeight;
		this.windowWidth = mCanvasWidth;
		this.screen = context.getResources().getDrawable(R.drawable.introstory);
		
	}
	
	public void Update(double deltaTime)
	{
		this.timer += deltaTime;
		
		// The timer is never reset, so the flag stays true once set; for example, steps of 1.0,
		// 1.0 and 0.5 reach 2.5 and pass.
		if(this.timer >= TOTAL_TIME)
			this.screenDone = true;
		
		super.Update(deltaTime);
	}
	
	public void Draw(Canvas c)
	{
		// The bounds span the whole window size from the constructor, so the image is stretched to
		// fill it.
		int left = 0;
		int top = 0;
		int right = this.windowWidth;
		int bottom = this.windowHeight;
		
		this.screen.setBounds(left, top, right, bottom);
		this.screen.draw(c);
		
		super.Draw(c);
	}
	
	// Window size
	private int windowHeight;
	private int windowWidth;
	
	public boolean screenDone = false;
	public final float TOTAL_TIME = 2.5f;
	public float timer = 0;
	
	// Images
	private Drawable screen;	
	
	// SERIALIZE
	private static final long serialVersionUID = 1L;

}
