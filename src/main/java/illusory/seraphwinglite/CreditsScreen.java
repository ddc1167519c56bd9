/*
 * Shows the credits image stretched over the whole window and sets screenDone once the accumulated
 * update time reaches TOTAL_TIME, which is 4 seconds.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.Scene;

public class CreditsScreen extends Scene {
    private static final long serialVersionUID = 1L;

    private Drawable screen;
	private int windowWidth, windowHeight;

    //Seconds for the screen to be displayed.
	public final float TOTAL_TIME = 4;
	public float timer = 0;
	public boolean screenDone = false;
	
	public CreditsScreen(Context context, int windowHeight, int windowWidth) {
		this.windowHeight = windowHeight;
		this.windowWidth = windowWidth;
		screen = context.getResources().getDrawable(R.drawable.credits_screen);
	}
	
	@Override
    public void Update(double deltaTime) {
	    timer += deltaTime;
	    // timer is never reset here, so once screenDone is set it stays true until outside code
	    // changes these public fields.
	    if (timer >= TOTAL_TIME)
	        screenDone = true;
		super.Update(deltaTime);
	}
	
	@Override
	public void Draw(Canvas c) {
		screen.setBounds(0,0,windowWidth, windowHeight);
		screen.draw(c);
		super.Draw(c);
	}
}
