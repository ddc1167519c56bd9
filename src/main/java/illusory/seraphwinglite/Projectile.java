/*
 * Abstract base for shots that holds damage, time-to-live, life and a collision circle behind
 * plain accessors. collide subtracts incoming damage from life, and Update and Draw only call
 * SceneObject.
 */
package illusory.seraphwinglite;

import android.graphics.Canvas;

import illusory.engine.CollisionCircle;
import illusory.engine.SceneObject;

abstract class Projectile extends SceneObject {
    private static final long serialVersionUID = 1L;
    protected float damage;
    protected float ttl;
    protected float life;
    protected CollisionCircle cCircle;
    /**
     * One frame at 30 fps, 1 / 30 ≈ 0.0333; the float literals avoid the integer division that
     * would give 0.
     */
    protected float fps = 1.0f / 30f;

    @Override
    public void Update(double currentTime)
    {
        super.Update(currentTime);
    }

    @Override
    public void Draw(Canvas canvas)
    {
        super.Draw(canvas);
    }

    public float getDamage()
    {
        return damage;
    }

    public void setDamage(float damage)
    {
        this.damage = damage;
    }

    public float getTTL()
    {
        return ttl;
    }

    public void setTTL(float ttl)
    {
        this.ttl = ttl;
    }

    public void collide(float damage)
    {
        this.life -= damage;
    }

    public float getLife()
    {
        return life;
    }

    public void setLife(float life)
    {
        this.life = life;
    }
}
