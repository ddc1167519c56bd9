/*
 * Runs the lava stage. load sets its music, script and background before the base Level loads, and
 * Update scrolls two copies of the lava image down the screen as an endless loop whenever the
 * level is not loading.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SoundManager;

public class InfernusLevel extends Level{
	private Drawable lavaBanks;
	private float med1y = 0;
	private float med2y;

  private static final long serialVersionUID = 1L;


	public InfernusLevel(Seraph player, Context context, int mCanvasHeight, int mCanvasWidth, SoundManager soundManager, Hud hud){
		super(player, context, mCanvasHeight, mCanvasWidth, soundManager, hud);
		// The second tile starts one screen above the first so that together they cover the view.
		med2y = -mCanvasHeight;
	}

	@Override
	public void load()
	{
		bg_music = R.raw.orbit;
		soundManager.loadSound(bg_music);
		script = new InfernusScript(mCanvasHeight, mCanvasWidth, context, this);
		lavaBanks = context.getResources().getDrawable(R.drawable.lavabanks);
		super.load();
	}

	@Override
	public void unload()
	{
		super.unload();
	}

	@Override
	public void Update(double deltaTime){
		if(isLoading)
		{
			super.Update(deltaTime);
		}
		else
		{
			med1y += (45 * deltaTime);
			med2y += (45 * deltaTime);
			if(med1y > mCanvasHeight)
			{
				// The wrap keeps the overshoot: with a height of 800, a tile at 805 moves to -795.
				med1y = (-mCanvasHeight) + (med1y-mCanvasHeight);
			}
			if(med2y > mCanvasHeight)
			{
				med2y = (-mCanvasHeight) + (med2y-mCanvasHeight);
			}
			super.Update(deltaTime);
		}
	}

	@Override
	public void Draw(Canvas c)
	{
		if(isLoading)
		{
			super.Draw(c);
		}
		else
		{
			lavaBanks.setBounds(0, (int)med1y, mCanvasWidth, (int)med1y+mCanvasHeight);
			lavaBanks.draw(c);
			lavaBanks.setBounds(0, (int)med2y, mCanvasWidth, (int)med2y+mCanvasHeight);
			lavaBanks.draw(c);
			super.Draw(c);
		}
	}

}
