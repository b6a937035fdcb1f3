/*
 * A float animation spec whose vector form is a FloatSpecAnimation wrapping this spec; the
 * converter argument is ignored.
 */
package app.render;

public interface FloatAnimationSpec extends SpecProvider {
   @Override
   public default VectorizedAnimation toAnimationSpec(TypeConverter converter) {
      return new FloatSpecAnimation(this);
   }

   public abstract float b(long timeNanos, float initialValue, float targetValue, float initialVelocity);

   public abstract float c(long timeNanos, float initialValue, float targetValue, float initialVelocity);

   public abstract long d(float initialValue, float targetValue, float initialVelocity);

   /**
    * e evaluates c at the duration that d computes from the same three floats.
    */
   public default float e(float initialValue, float targetValue, float initialVelocity) {
      long duration = this.d(initialValue, targetValue, initialVelocity);
      return this.c(duration, initialValue, targetValue, initialVelocity);
   }
}
