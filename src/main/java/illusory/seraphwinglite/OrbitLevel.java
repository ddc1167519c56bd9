/*
 * Runs an orbit-themed stage. On load it sets the level music, builds an OrbitScript bound to this
 * level, and fetches a background, three star layers and a planet image. While isLoading holds,
 * Update and Draw only defer to the base Level. Afterwards the star layers scroll down at 20, 30
 * and 45 px per unit of deltaTime for parallax, and each layer is drawn twice so that one copy
 * tiles above the other. Every frame ends with the base Level's own update or drawing.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SoundManager;

public class OrbitLevel extends Level {
	private static final long serialVersionUID = 1L;
	
	private float lil1y;
	private float lil2y;
	private float med1y;
	private float med2y;
	private float big1y;
	private float big2y;
	
	private final int planetHeight = 222;
	private final int planetWidth = 444;
	
	private Drawable lilStars1;
	private Drawable medStars1;
	private Drawable bigStars1;
	private Drawable planet;
	
	private Drawable background;
	

	
	
	public OrbitLevel(Seraph player, Context context,int mCanvasHeight, int mCanvasWidth, SoundManager soundManager, Hud hud)
	{
		super(player, context, mCanvasHeight, mCanvasWidth, soundManager, hud);
		lil1y = 0.0f;
		// The second copy of each layer starts one screen above the first, so together the pair
		// covers two stacked screen heights.
		lil2y = -mCanvasHeight;
	    med1y = 0.0f;
	    med2y = -mCanvasHeight;
	    big1y = 0.0f;
	    big2y = -mCanvasHeight;
	}
	
	public void load()
	{
		bg_music = R.raw.orbit;
		soundManager.loadSound(bg_music);
		
		
		
		
		script = new OrbitScript(mCanvasHeight, mCanvasWidth, context, this);
		
		background = context.getResources().getDrawable(R.drawable.bgcolor);
		lilStars1 = context.getResources().getDrawable(R.drawable.lilstars);
		medStars1 = context.getResources().getDrawable(R.drawable.midstars);
		bigStars1 = context.getResources().getDrawable(R.drawable.bigstars);
		planet = context.getResources().getDrawable(R.drawable.planet);
		
		// The base load runs only after the music id, the script and the images above are set.
		super.load();
	}
	
	public void Update(double deltaTime)
	{
		if(isLoading)
		{
			super.Update(deltaTime);
		}
		
		else
		{
		// The layers keep the fraction of each step. At deltaTime 0.05, 30*0.05 = 1.5 moves 1.5
		// px.
		lil1y += (20 * deltaTime);
	    lil2y += (20 * deltaTime);
	    med1y += (30 * deltaTime);
	    med2y += (30 * deltaTime);
	    big1y += (45 * deltaTime);
	    big2y += (45 * deltaTime);
	    
	    // Once a copy slides fully below the bottom edge, it jumps back to -mCanvasHeight. Its
	    // partner is then near zero, so the layer keeps tiling as it scrolls.
	    if(lil1y > mCanvasHeight) lil1y = -mCanvasHeight;
	    if(lil2y > mCanvasHeight) lil2y = -mCanvasHeight;
	    if(med1y > mCanvasHeight) med1y = -mCanvasHeight;
	    if(med2y > mCanvasHeight) med2y = -mCanvasHeight;
	    if(big1y > mCanvasHeight) big1y = -mCanvasHeight;
	    if(big2y > mCanvasHeight) big2y = -mCanvasHeight;
	    super.Update(deltaTime);
	    }
	}
	
	public void Draw(Canvas c)
	{
		if(isLoading)
		{
			super.Draw(c);
		}
		
		else
		{
		// Layers are painted back to front: the background, then small, medium and big stars, then
		// the planet, and finally the base Level drawing on top of the scenery.
		background.setBounds(0,0,mCanvasWidth,mCanvasHeight);
		background.draw(c);
		
		lilStars1.setBounds(0,(int)lil1y,mCanvasWidth,(int)lil1y+mCanvasHeight);
		lilStars1.draw(c);
		lilStars1.setBounds(0,(int)lil2y,mCanvasWidth,(int)lil2y+mCanvasHeight);
		lilStars1.draw(c);
		
		medStars1.setBounds(0,(int)med1y,mCanvasWidth,(int)med1y+mCanvasHeight);
		medStars1.draw(c);
		medStars1.setBounds(0,(int)med2y,mCanvasWidth,(int)med2y+mCanvasHeight);
		medStars1.draw(c);
		
		bigStars1.setBounds(0,(int)big1y,mCanvasWidth,(int)big1y+mCanvasHeight);
		bigStars1.draw(c);
		bigStars1.setBounds(0,(int)big2y,mCanvasWidth,(int)big2y+mCanvasHeight);
		bigStars1.draw(c);
		
		
		// A 444x222 image centred horizontally, resting on the bottom edge.
		planet.setBounds(mCanvasWidth/2-planetWidth/2,mCanvasHeight-planetHeight,mCanvasWidth/2+planetWidth/2,mCanvasHeight);
		planet.draw(c);
		super.Draw(c);
		}
		

	}
	
	public void unload()
	{
		super.unload();
	}
}
