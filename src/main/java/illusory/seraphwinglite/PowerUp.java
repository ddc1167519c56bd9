/*
 * Falling pickup built on Enemy. Each constructor stores the window size, sets life to 1 and
 * points to 0, picks a mode, loads a base sprite and a mode icon, and sets up a collision circle
 * at the given position. Update moves the pickup through AI, re-syncs the circle, then calls the
 * superclass. Draw paints the 20 px body and then the 6 px icon centred on the same point. Because
 * collide ignores damage, the only change to life made here is AI setting it to 0 off-screen.
 */
package illusory.seraphwinglite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import illusory.engine.CollisionCircle;
import illusory.engine.Vector2f;

public class PowerUp extends Enemy
{
    private static final long serialVersionUID = 1L;
    private float speed;
    public static final int PULSE_BLASTER = 0;
    public static final int WAVESHOT = 1;
    public static final int LASER = 2;
    public static final int TESLA = 3;
    public static final int MELEE = 4;
    public static final int SPREAD = 5;
    public static final int RAIL = 6;
    public static final int HEALTH = 7;
    /**
     * Matches one of the constants above; the random constructor yields only 0 to 3.
     */
    public int mode;
    /**
     * Index 0 is the pickup body and index 1 is the mode icon drawn over it.
     */
    private Drawable[] sprite;
    private int imageHeight = 20;
    private int imageWidth = 20;
    private int iconHeight = 6;
    private int iconWidth = 6;
    private int windowHeight;
    private int windowWidth;

    public PowerUp(int windowHeight, int windowWidth, Context context, Vector2f pos, float speed)
    {
        enemyID = "PowerUp";
        life = 1f;
        this.speed = speed;
        position = pos;
        points = 0;

        this.windowHeight = windowHeight;
        this.windowWidth = windowWidth;

        // Math.random() lies in [0, 1), so 0.99 * 4 = 3.96 truncates to 3 (TESLA) and 0.2 * 4 =
        // 0.8 truncates to 0 (PULSE_BLASTER).
        mode = (int) (Math.random() * 4);
        sprite = new Drawable[2];
        sprite[0] = context.getResources().getDrawable(R.drawable.powerup_001);

        //Set random powerup icon.
        if(mode == PULSE_BLASTER)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.pulseblastericon_001);
        }
        else if(mode == WAVESHOT)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.waveshoticon_001);
        }
        else if(mode == LASER)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.lasericon_001);
        }
        else if(mode == SPREAD)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.spreadshoticon_001);
        }
        else if(mode == MELEE)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.meleeshoticon_001);
        }
        else if(mode == TESLA)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.trishotricon_001);
        }
        else if(mode == RAIL)
        {
            sprite[1] = context.getResources().getDrawable(R.drawable.railgunicon_001);
        }



        cCircle = new CollisionCircle();
        // A radius of 20 / 2 = 10 matches the drawn body, not the 6 px icon.
        cCircle.SetRadius(imageWidth / 2);
        cCircle.setPosition(position);
        cCircle.SetActive(true);

        isActive = true;
        isVisible = true;
    }

    /**
     * Takes the mode from the caller, including HEALTH; an unmatched value is stored as given but
     * shows the pulse blaster icon.
     */
    public PowerUp(int windowHeight, int windowWidth, Context context, Vector2f pos, float speed, int mode)
    {
        enemyID = "PowerUp";
        life = 1f;
        this.speed = speed;
        position = pos;
        points = 0;

        this.windowHeight = windowHeight;
        this.windowWidth = windowWidth;
        this.mode = mode;

        sprite = new Drawable[2];
        sprite[0] = context.getResources().getDrawable(R.drawable.powerup_001);

        switch(mode)
        {
            case PULSE_BLASTER:
                sprite[1] = context.getResources().getDrawable(R.drawable.pulseblastericon_001);
                break;
            case WAVESHOT:
                sprite[1] = context.getResources().getDrawable(R.drawable.waveshoticon_001);
                break;
            case TESLA:
                sprite[1] = context.getResources().getDrawable(R.drawable.trishotricon_001);
                break;
            case LASER:
                sprite[1] = context.getResources().getDrawable(R.drawable.lasericon_001);
                break;
            case MELEE:
                sprite[1] = context.getResources().getDrawable(R.drawable.meleeshoticon_001);
                break;
            case RAIL:
                sprite[1] = context.getResources().getDrawable(R.drawable.railgunicon_001);
                break;
            case SPREAD:
                sprite[1] = context.getResources().getDrawable(R.drawable.spreadshoticon_001);
                break;
            case HEALTH:
                sprite[1] = context.getResources().getDrawable(R.drawable.healthupicon_001);
                break;
            default:
                sprite[1] = context.getResources().getDrawable(R.drawable.pulseblastericon_001);
                break;
        }



        cCircle = new CollisionCircle();
        cCircle.SetRadius(imageWidth / 2);
        cCircle.setPosition(position);
        cCircle.SetActive(true);

        isActive = true;
        isVisible = true;
    }


    @Override
    public void Update(double currentTime)
    {
        // Moves first, so the circle is re-positioned to this frame's new position before the
        // superclass update runs.
        AI(currentTime);

        cCircle.setPosition(position);

        super.Update(currentTime);
    }

    @Override
    public void Draw(Canvas canvas)
    {
        // The cast binds to position.x before the subtraction, so an x of 100.7 gives a box from
        // 90 to 110.
        int tempX1 = (int) position.x - imageWidth / 2;
        int tempY1 = (int) position.y - imageHeight / 2;
        int tempX2 = (int) position.x + imageWidth / 2;
        int tempY2 = (int) position.y + imageHeight / 2;

        sprite[0].setBounds(tempX1, tempY1, tempX2, tempY2);
        sprite[0].draw(canvas);

        // Drawn second so that it sits on top; 6 / 2 = 3 gives a box from x - 3 to x + 3.
        tempX1 = (int) position.x - iconWidth / 2;
        tempY1 = (int) position.y - iconHeight / 2;
        tempX2 = (int) position.x + iconWidth / 2;
        tempY2 = (int) position.y + iconHeight / 2;

        sprite[1].setBounds(tempX1, tempY1, tempX2, tempY2);
        sprite[1].draw(canvas);

        super.Draw(canvas);
    }

    private void AI(double currentTime)
    {
        // With speed 80 and currentTime 0.5 the pickup drops 40 px; x is never changed here.
        position.y += speed * currentTime;

        //If out of window, declare dead.

        if(position.x > windowWidth)
        {
            // The comparisons are strict, so a pickup exactly on an edge, such as x equal to
            // windowWidth, keeps its life.
            life = 0f;
        }
        if(position.x < 0)
        {
            life = 0f;
        }
        if(position.y > windowHeight)
        {
            life = 0f;
        }
        if(position.y < 0)
        {
            life = 0f;
        }

    }

    /**
     * The empty body means hits never lower life from 1.
     */
    @Override
    public void collide(float damage)
    {
        //Powerups cannot be destroyed.
    }
}
