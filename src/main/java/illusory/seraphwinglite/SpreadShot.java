/*
 * A projectile that moves at a fixed speed, either straight up or diagonally up-left or up-right.
 * Each Update moves the position by speed times deltaTime and keeps the collision circle at that
 * position. It sets life to zero once the shot leaves the window, then hands off to Projectile's
 * Update. Draw centres the chosen drawable on the position.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class SpreadShot extends Projectile {

	private static final long serialVersionUID = 1L;

	//*---------------------------------------------------------
	//member data
	private float xSpeed;
	private float ySpeed;
	private int imageWidth;
	private int imageHeight;
	private int windowHeight;
	private int windowWidth;

	private Drawable sprite;
	//*---------------------------------------------------------

	public SpreadShot(int windowHeight, int windowWidth, Context context,
		Vector2f position, float damage) {

	// The two-argument form makes a 25x24 shot that goes straight up; its collision radius is 25/2
	// = 12 through integer division.
	this.damage = damage;
    imageWidth = 25;
    imageHeight = 24;
    cCircle = new CollisionCircle();
    cCircle.SetRadius(imageWidth/2);
    cCircle.setPosition(position);
    cCircle.SetActive(true);
	life = 1.0f;
	this.position = position;
	this.ttl = 10;
	this.windowHeight = windowHeight;
	this.windowWidth = windowWidth;

	sprite = context.getResources().getDrawable(R.drawable.ccrescent);
	
	isActive = true;
	isVisible = true;  

	xSpeed = 0.0f;
	ySpeed = 240.0f;
	}
	/**
	 * The isLeft form makes a smaller 15x15 shot (radius 7); isLeft picks both the sprite and the
	 * sign of the horizontal speed.
	 */
	public SpreadShot(int windowHeight, int windowWidth, Context context,
		Vector2f position, float damage, boolean isLeft) {

	this.damage = damage;
    imageWidth = 15;
    imageHeight = 15;
    cCircle = new CollisionCircle();
    cCircle.SetRadius(imageWidth/2);
    cCircle.setPosition(position);
    cCircle.SetActive(true);
	life = 1.0f;
	this.position = position;
	this.ttl = 10;
	this.windowHeight = windowHeight;
	this.windowWidth = windowWidth;

	if (isLeft)
	sprite = context.getResources().getDrawable(R.drawable.lcrescent);
	else
	sprite = context.getResources().getDrawable(R.drawable.rcrescent);
	isActive = true;
	isVisible = true;  
	
	if (isLeft)
	{
		xSpeed = -120.0f;
		ySpeed = 240.0f;
	}
	else{
	xSpeed = 120.0f;
	ySpeed = 240.0f;
	}
	}

	@Override
	public void Update(double deltaTime) {
	//Update position along the shot's direction
	position.x += xSpeed * deltaTime;
	// Screen y grows downward, so subtracting moves the shot up; at deltaTime 0.033 a left shot
	// moves about 7.9 px up and 4 px left.
	position.y -= ySpeed * deltaTime;

	//update collision circle with the new changes
	cCircle.setPosition(position);

	//if it hits the edge of screen
	if (position.x > windowWidth) life = 0;
	// Life is zeroed before super.Update runs, so that call already sees an off-screen shot as
	// dead.
	if (position.x < 0) life = 0;
	if (position.y > windowHeight) life = 0;
	if (position.y < 0) life = 0;
	super.Update(deltaTime);

	}
	/**
     * Draw the sprite to the screen at its current position
     * @parameter: Canvas canv
     */
    @Override
    public void Draw(Canvas canvas){

    	//align Bounds to sprite center
        int rx1 = (int)position.x - imageWidth/2;
        // Halving uses integer division, so a 25 px wide sprite spans x-12 to x+12.
        int ry1 = (int)position.y - imageHeight/2;
        //Bottom Right coordinates of sprite
        int rx2 = (int)position.x + imageWidth/2;
        int ry2 = (int)position.y + imageHeight/2;
        
            //update/set the location of the sprite
     		sprite.setBounds(rx1, ry1, rx2, ry2);
    
    		sprite.draw(canvas);
    	
    	super.Draw(canvas);
    }
	
}
