package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SoundManager;

// Class which draws and manages the Bloody Skies level
public class BloodySkiesLevel extends Level
{
	// Version ID - required for persistent class
    private static final long serialVersionUID = 1L;
	
	// Level Backgrounds
	private Drawable background0, background1, background2, background3, background4;
	/**
	 * There are two scroll layers, each drawn as two copies one canvas height apart, so together
	 * they always cover the screen.
	 */
	private float med1y, med2y, big1y, big2y;

	public BloodySkiesLevel(Seraph player, Context context, int mCanvasHeight, int mCanvasWidth, SoundManager soundManager, Hud hud)
	{
		// Call base constructor
		super(player, context, mCanvasHeight, mCanvasWidth, soundManager, hud);
		
		// Initialize background scroll offsets
		med1y = 0;
		// The second copy of each layer starts one full canvas above the first.
		med2y = -mCanvasHeight;
		big1y = 0;
		big2y = -mCanvasHeight;
	}
	
	// Load all resources
	@Override
	public void load()
	{
		// Set background music
        bg_music = R.raw.bloodyskies;
        // Load background music to sound manager
        soundManager.loadSound(bg_music);
        
        // Building the script constructs every scripted enemy now, before super.load().
        this.script = new BloodySkiesScript(this.mCanvasHeight, this.mCanvasWidth, context, this);
        
		// Initialize background variables
        this.background0 = context.getResources().getDrawable(R.drawable.bg_blood);
        this.background1 = context.getResources().getDrawable(R.drawable.bloodcloud_01);
        this.background2 = context.getResources().getDrawable(R.drawable.bloodcloud_01);
        this.background3 = context.getResources().getDrawable(R.drawable.bloodcloud_02);
        this.background4 = context.getResources().getDrawable(R.drawable.bloodcloud_02);
		
        super.load();
	}
	
	// Update all objects / play sounds
	@Override
	public void Update(double deltaTime)
	{
		// While still loading, only the base level is updated
		if (this.isLoading)
			super.Update(deltaTime);
		else
		{
			// Scroll background images
			this.med1y += (45 *deltaTime);
			// The medium clouds move 45 per unit of deltaTime and the big clouds 30, so the two
			// layers scroll at different rates.
			this.med2y += (45 * deltaTime);
			this.big1y += (30 * deltaTime);
			this.big2y += (30 * deltaTime);
			
			// A copy that passes the bottom jumps up two canvas heights and keeps its overshoot.
			// With height 800, 805 becomes -795, which is again one height above its partner.
			if (this.med1y > this.mCanvasHeight)
				this.med1y = -this.mCanvasHeight + (this.med1y - this.mCanvasHeight);
			if (this.med2y > this.mCanvasHeight)
				this.med2y = -this.mCanvasHeight + (this.med2y - this.mCanvasHeight);
			if (this.big1y > this.mCanvasHeight)
				this.big1y = -this.mCanvasHeight + (this.big1y - this.mCanvasHeight);
			if (this.big2y > this.mCanvasHeight)
				this.big2y = -this.mCanvasHeight + (this.big2y - this.mCanvasHeight);
	        
			super.Update(deltaTime);
		}
	}

	// Render active scene objects
	@Override
	public void Draw(Canvas c) 
	{
		// While still loading, only the base level is drawn
		if (this.isLoading)
			super.Draw(c);
		else
		{
			// Draw background colour
	        this.background0.setBounds(0, 0, mCanvasWidth, mCanvasHeight);
	        // Drawing runs back to front: the colour, then the big clouds, then the medium clouds,
	        // then the scene objects in super.Draw.
	        this.background0.draw(c);
	        
			// Draw background    
	        this.background1.setBounds(0, (int)this.big1y, mCanvasWidth, mCanvasHeight + (int)this.big1y);
	        this.background1.draw(c);
	        
	        this.background2.setBounds(0, (int)this.big2y, mCanvasWidth, mCanvasHeight + (int)this.big2y);
	        this.background2.draw(c);
	        
	        this.background3.setBounds(0, (int)this.med1y, mCanvasWidth, mCanvasHeight + (int)this.med1y);
	        this.background3.draw(c);
	        
	        this.background4.setBounds(0, (int)this.med2y, mCanvasWidth, mCanvasHeight + (int)this.med2y);
	        this.background4.draw(c);
	        
	        super.Draw(c);
		}
	}
}
