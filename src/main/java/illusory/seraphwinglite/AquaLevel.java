/*
 * Draws the aqua stage as a black backdrop under three scrolling shelf layers, each drawn as two
 * full-screen copies stacked vertically so the screen stays covered. Update moves each layer at
 * its own speed and wraps a copy back to the top once it passes the bottom. While isLoading is
 * set, scrolling and the custom drawing are skipped and the base Level handles both.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SoundManager;

// Aqua Level
public class AquaLevel extends Level
{
	private static final long serialVersionUID = 1L;
	private Drawable background;
	private Drawable aquaShelfLow;
	
	// Divides the shelves into three bands. Low, Mid, Top. Two of each.
	// Lower bands scroll slower for parallax.
	private float lil1y;
	private float lil2y;
	private float med1y;
	private float med2y;
	private float big1y;
	private float big2y;
	
	private Drawable aquaShelfMid;
	private Drawable aquaShelfTop;

	public AquaLevel(Seraph s, Context c, int height, int width, 
			SoundManager sound, Hud hud)
	{
		super(s, c, height, width, sound, hud);
		// Initialize Shelves.
		lil1y = 0;
		// The second copy of each band starts one screen above the first, so the two tile the view
		// with no gap.
		lil2y = -height;
		med1y = 0;
		med2y = -height;
		big1y = 0;
		big2y = -height;
	}
	
	@Override
	public void load()
	{
		// Load music
		bg_music = R.raw.aqua;
		soundManager.loadSound(bg_music);
		
		// AI
		
		script = new AquaScript(mCanvasHeight, mCanvasWidth, context, this);

		// Assign textures

		background = context.getResources().getDrawable(R.drawable.black);
		
		aquaShelfLow = context.getResources().getDrawable(R.drawable.aquashelf_low);	
		aquaShelfMid = context.getResources().getDrawable(R.drawable.aquashelf_mid);
		aquaShelfTop = context.getResources().getDrawable(R.drawable.aquashelf_top);
	
		// The music, script and textures are all assigned before the base load runs.
		super.load();	
	}
	
	@Override
	public void Update(double deltaTime)
	{
		// The band offsets freeze while loading, so scrolling resumes from where it stopped.
		if( isLoading)
		{
			super.Update(deltaTime);
		}
		else
		{	
			// The bands keep the fraction of each step, so a deltaTime of 0.02 moves the small band
			// 25*0.02 = 0.5 px.
			lil1y += ( 25*deltaTime );
			lil2y += ( 25*deltaTime );
			
			med1y += ( 30*deltaTime );
			med2y += ( 30*deltaTime );
			
			big1y += ( 45*deltaTime );
			big2y += ( 45*deltaTime );
			
			// if a band moves off-screen, reset position. The shelves look the same so this works.
			if( lil1y > mCanvasHeight)
			{
				// Keeping the overshoot holds the pair exactly one height apart. With height 800
				// and copies at 801.5 and 1.5, the wrap puts the first at -798.5. This holds only
				// while one step moves less than a screen height.
				lil1y = -mCanvasHeight + ( lil1y-mCanvasHeight );
			}
			if( lil2y > mCanvasHeight)
			{
				lil2y = -mCanvasHeight + ( lil2y - mCanvasHeight);
			}
			if( med1y > mCanvasHeight)
			{
				med1y = -mCanvasHeight + ( med1y-mCanvasHeight );
			}
			if( med2y > mCanvasHeight)
			{
				med2y = -mCanvasHeight + ( med2y - mCanvasHeight);
			}			
			if( big1y > mCanvasHeight)
			{
				big1y = -mCanvasHeight + ( big1y-mCanvasHeight );
			}
			if( big2y > mCanvasHeight)
			{
				big2y = -mCanvasHeight + ( big2y - mCanvasHeight);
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
			background.setBounds(0, 0, mCanvasWidth, mCanvasHeight);
			background.draw(c);
			
			// Layers are drawn from low to top, so each faster band covers the slower ones. The
			// int cast truncates the float offsets.
			aquaShelfLow.setBounds(0, (int)lil1y, mCanvasWidth, (int)lil1y+mCanvasHeight);
			aquaShelfLow.draw(c);
			
			aquaShelfLow.setBounds(0, (int)lil2y, mCanvasWidth, (int)lil2y+mCanvasHeight);
			aquaShelfLow.draw(c);
			
			aquaShelfMid.setBounds(0, (int)med1y, mCanvasWidth, (int)med1y+mCanvasHeight);
			aquaShelfMid.draw(c);
			
			aquaShelfMid.setBounds(0, (int)med2y, mCanvasWidth, (int)med2y+mCanvasHeight);
			aquaShelfMid.draw(c);
			
			aquaShelfTop.setBounds(0, (int)big1y, mCanvasWidth, (int)big1y+mCanvasHeight);
			aquaShelfTop.draw(c);
			
			aquaShelfTop.setBounds(0, (int)big2y, mCanvasWidth, (int)big2y+mCanvasHeight);
			aquaShelfTop.draw(c);
			
			// The player is drawn after the base Level's drawing, so it appears above everything
			// else.
			super.Draw(c);
			player.Draw(c);
		}
	}
}
