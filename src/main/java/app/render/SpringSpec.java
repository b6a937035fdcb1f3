/*
 * Spring animation spec with a damping ratio, a stiffness and an optional key. toAnimationSpec
 * converts the key into the spring's threshold through the type converter.
 */
package app.render;

public final class SpringSpec implements SpecProvider {
   public final float dampingRatio;
   public final float stiffness;
   public final Object dedupKey;

   public SpringSpec(float dampingRatio, float stiffness, Object dedupKey) {
      this.dampingRatio = dampingRatio;
      this.stiffness = stiffness;
      this.dedupKey = dedupKey;
   }

   public SpringSpec(Object dedupKey) {
      // The defaults are a damping ratio of 1.0 and a stiffness of 1500.
      this(1.0F, 1500.0F, dedupKey);
   }

   @Override
   public final VectorizedAnimation toAnimationSpec(TypeConverter scope) {
      Object key = this.dedupKey;
      // A null key skips the converter and passes a null threshold.
      ValueAnimator threshold = key == null ? null : (ValueAnimator) scope.toVector.invoke(key);
      float dampingRatio = this.dampingRatio;
      float stiffness = this.stiffness;
      return new SpringAnimation(dampingRatio, stiffness, threshold);
   }

   @Override
   public final boolean equals(Object var1) {
      boolean var2;
      if (var1 instanceof SpringSpec) {
         SpringSpec other = (SpringSpec)var1;
         // The floats are compared with ==, so 0.0 and -0.0 count as equal, and a NaN field never
         // equals anything.
         if (other.dampingRatio == this.dampingRatio && other.stiffness == this.stiffness && Intrinsics.areEqual(other.dedupKey, this.dedupKey)) {
            var2 = true;
            return var2;
         }
      }

      var2 = false;
      return var2;
   }

   @Override
   public final int hashCode() {
      Object key = this.dedupKey;
      int keyHash;
      if (key != null) {
         keyHash = key.hashCode();
      } else {
         keyHash = 0;
      }

      // A null key contributes 0. The key hash is multiplied by 31 before being mixed with the
      // damping ratio, and then the stiffness hash is added.
      return MathUtils.hashFloat(this.dampingRatio, keyHash * 31, 31) + Float.hashCode(this.stiffness);
   }
}
