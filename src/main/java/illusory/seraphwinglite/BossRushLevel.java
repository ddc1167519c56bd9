/*
 * A level that runs the boss-rush script over a blood-red backdrop: a fixed base image with two
 * pairs of cloud layers that scroll down at different rates. load picks the music, the script and
 * the drawables before calling the base class load. Update and Draw touch the backdrop only once
 * isLoading is false, but they call the base class in both cases.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SoundManager;

public class BossRushLevel extends Level {
    private static final long serialVersionUID = 1L;

    private Drawable background0;
	private Drawable background1;
	private Drawable background2;
	private Drawable background3;
	private Drawable background4;
	private float med1y = 0;
	private float med2y;
	private float big1y;
	private float big2y;

	public BossRushLevel(Seraph player, Context context, int windowHeight, int windowWidth, SoundManager soundManager, Hud hud) {
		super(player, context, windowHeight, windowWidth, soundManager, hud);
		// Each layer pair starts one window height apart, one on screen and one just above it, so
		// the pair covers the screen without a gap as it scrolls.
		med2y = -1 * windowHeight;
		big1y = 0;
		big2y = -1 * windowHeight;
	}

	public void load() {
		bg_music = R.raw.aqua;
		soundManager.loadSound(bg_music);
	    
		script = new BossRushScript(mCanvasHeight,mCanvasWidth,context,this);
		background0 = context.getResources().getDrawable(R.drawable.bg_blood);
		background1 = context.getResources().getDrawable(R.drawable.bloodcloud_01);
		background2 = context.getResources().getDrawable(R.drawable.bloodcloud_01);
		background3 = context.getResources().getDrawable(R.drawable.bloodcloud_02);
		background4 = context.getResources().getDrawable(R.drawable.bloodcloud_02);
		super.load();
	}
	
	public void Update(double deltaTime) {
		if (!isLoading)
		{
			//Scroll the cloud layers at different speeds and wrap them around
			med1y += (45*deltaTime);
			med2y += (45*deltaTime);
			big1y += (30*deltaTime);
			big2y += (30*deltaTime);
			// Wrapping keeps the overshoot: with a height of 800, a layer at 805 moves to -795,
			// which is one height above its partner.
			if (med1y > mCanvasHeight)
				med1y = -1*mCanvasHeight + (med1y - mCanvasHeight);
			if (med2y > mCanvasHeight)
				med2y = -1*mCanvasHeight + (med2y - mCanvasHeight);
			if (big1y > mCanvasHeight)
				big1y = -1*mCanvasHeight + (big1y - mCanvasHeight);
			if (big2y > mCanvasHeight)
				big2y = -1*mCanvasHeight + (big2y - mCanvasHeight);
			super.Update(deltaTime);
		}
		else
		{
			super.Update(deltaTime);
		}
	}

	public void Draw(Canvas c) {
		if (!isLoading)
		{
			background0.setBounds(0, 0, mCanvasWidth, mCanvasHeight);
			background0.draw(c);
			// The slower big clouds are drawn before the faster medium ones, so the medium clouds
			// appear on top.
			background1.setBounds(0, (int)big1y, mCanvasWidth, mCanvasHeight + (int)big1y);
			background1.draw(c);
			background2.setBounds(0, (int)big2y, mCanvasWidth, mCanvasHeight + (int)big2y);
			background2.draw(c);
			background3.setBounds(0, (int)med1y, mCanvasWidth, mCanvasHeight + (int)med1y);
			background3.draw(c);
			background4.setBounds(0, (int)med2y, mCanvasWidth, mCanvasHeight + (int)med2y);
			background4.draw(c);
			super.Draw(c);
		}
		else
		{
			super.Draw(c);
		}
	}


}
