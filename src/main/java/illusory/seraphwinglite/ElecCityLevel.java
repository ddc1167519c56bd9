/*
 * Draws the electric-city stage as a scrolling background plus three cloud drawables, each drawn
 * twice, moving down at different speeds for a parallax effect. Positions start in the
 * constructor, advance in Update only after loading, and wrap back above the screen once they pass
 * the bottom; Draw places each drawable at its current y. load sets bg_music, which ElecBoogaloo
 * plays through the level's sound manager, and builds the ElecScript before Level.load runs.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.SoundManager;

public class ElecCityLevel extends Level{
	private static final long serialVersionUID = 1L;
	private Drawable background;
	private Drawable clouds;
	private Drawable clouds2;
	private Drawable clouds3;
	private final int cloudHeight = 201;
	private final int cloudWidth = 229;
	private final int cloud2Height = 111;
	private final int cloud2Width = 241;
	private final int cloud3Height = 219;
	private final int cloud3Width = 105;
	private float lil1y;
	private float lil2y;
	private float med1y;
	private float med2y;
	private float big1y;
	private float big2y;
	private float more1y;
	private float more2y;
	
	public ElecCityLevel(Seraph seraph, Context cont, int canvasHeight,
			int canvasWidth, SoundManager s_Manager, Hud h){
		super(seraph, cont, canvasHeight, canvasWidth, s_Manager, h);
		
		lil1y = 0;
		// The two background copies start one canvas height apart, so between them they cover the
		// screen as they scroll.
		lil2y = -canvasHeight;
		med1y = 0;
		med2y = -canvasHeight;
		big1y = 120;
		big2y = -120;
		more1y = 320;
		more2y = -40;
		
	}
	
	public void load(){
		bg_music = R.raw.aqua;
		soundManager.loadSound(bg_music);
		
		script = new ElecScript(mCanvasHeight, mCanvasWidth, context,this);
		background = context.getResources().getDrawable(R.drawable.eleccity);
		clouds = context.getResources().getDrawable(R.drawable.eleccloud1);
		clouds2 = context.getResources().getDrawable(R.drawable.eleccloud2);
		clouds3 = context.getResources().getDrawable(R.drawable.eleccloud3);
		super.load();
	}
	
	public void unload(){
		super.unload();
	}
	
	public void Update(double deltaTime){
		// While loading only the base update runs, so the scenery stays still.
		if(isLoading){
			super.Update(deltaTime);
		}
		else{
			//Background animation updates
			lil1y += 30*deltaTime;
			// The positions keep the fraction of each step. At deltaTime 0.05, 30*0.05 = 1.5 moves
			// 1.5 px.
			lil2y += 30*deltaTime;
			//Medium animation updates
			med1y += 45*deltaTime;
			med2y += 45*deltaTime;
			//Biggest animation updates
			big1y += 65*deltaTime;
			big2y += 65*deltaTime;
			more1y += 55*deltaTime;
			more2y += 55*deltaTime;

			// The wrap keeps the overshoot: with canvas height 480, med1y at 481.5 becomes -478.5,
			// exactly 960 higher, so two copies 480 apart stay 480 apart.
			if(med1y > mCanvasHeight){
				med1y = -mCanvasHeight + (med1y - mCanvasHeight);
			}
			if(med2y > mCanvasHeight){
				med2y = -mCanvasHeight + (med2y - mCanvasHeight);
			}
			if(big1y > mCanvasHeight){
				big1y = -mCanvasHeight + (big1y - mCanvasHeight);
			}
			if(more2y > mCanvasHeight){
				more2y = -mCanvasHeight + (more2y - mCanvasHeight);
			}
			if(big2y > mCanvasHeight){
				big2y = -mCanvasHeight + (big2y - mCanvasHeight);
			}
			if(more1y > mCanvasHeight){
				more1y = -mCanvasHeight + (more1y - mCanvasHeight);
			}
			if(lil1y > mCanvasHeight){
				lil1y = -mCanvasHeight + (lil1y - mCanvasHeight);
			}
			if(lil2y > mCanvasHeight){
				lil2y = -mCanvasHeight + (lil2y - mCanvasHeight);
			}
			super.Update(deltaTime);
		}
	}
	public void Draw(Canvas c){
		if(isLoading){
			super.Draw(c);
		}
		else{
			// The backgrounds fill the canvas and are drawn first, so the clouds and whatever
			// super.Draw paints appear over them.
			background.setBounds(0, (int)lil1y, mCanvasWidth, (int)lil1y + mCanvasHeight);
			background.draw(c);
			background.setBounds(0, (int)lil2y, mCanvasWidth, (int)lil2y + mCanvasHeight);
			background.draw(c);
			
			// Each right edge is left plus that cloud's width: 20+229=249, -10+241=231,
			// 220+105=325.
			int left = 20;
			int top = (int)med1y;
			int right = 249;
			int bottom = (int)med1y + cloudHeight;
			clouds.setBounds(left, top, right, bottom);
			clouds.draw(c);
			
			left = 90;
			top = (int)med2y;
			right = 319;
			bottom = (int)med2y + cloudHeight;
			clouds.setBounds(left, top, right, bottom);
			clouds.draw(c);
			
			left = -10;
			top = (int)big1y;
			right = 231;
			bottom = (int)big1y + cloud2Height;
			clouds2.setBounds(left, top, right, bottom);
			clouds2.draw(c);
			
			left = 100;
			top = (int)big2y;
			right = 341;
			bottom = (int)big2y + cloud2Height;
			clouds2.setBounds(left, top, right, bottom);
			clouds2.draw(c);
			
			left = 220;
			top = (int)more1y;
			right = 325;
			bottom = (int)more1y + cloud3Height;
			clouds3.setBounds(left, top, right, bottom);
			clouds3.draw(c);
			
			// The second small cloud reuses the first one's left and right, so both copies share
			// one column.
			top = (int)more2y;
			bottom = (int)more2y + cloud3Height;
			clouds3.setBounds(left, top, right, bottom);
			clouds3.draw(c);
			
			super.Draw(c);
		}
	}
	
}
