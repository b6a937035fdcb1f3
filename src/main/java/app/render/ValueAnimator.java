/*
 * Abstract indexed float store with size, reset, per-index update and copy operations.
 */
package app.render;

public abstract class ValueAnimator {

  public abstract float valueAt(int index);

  public abstract int size();

  public abstract void reset();

  public abstract void update(float value, int currentIndex);

    public abstract ValueAnimator copy();}
