/*
 * Holds an animated value with its velocity, running flag and clamping bounds, and serializes
 * changes to it through one mutex. The constructor picks infinity bounds that match the dimension
 * of the velocity vector. coerceValue clamps a value per component. reset clears the velocity and
 * frame time. runAnimation and snapTo both run their blocks through mutatorMutex.
 */
package app.render;

public final class AnimatableState {
   public final AnimationState animationState;
   public final MutableState currentValue;
   public final MutableState isRunning;
   public final ValueAnimator lowerBound;
   public final TypeConverter numberVectorConverter;
   public final MutatorMutex mutatorMutex;
   public final ValueAnimator upperBound;
   public final ValueAnimator minBound;
   public final ValueAnimator maxBound;
   public final Object targetValue;

   /**
    * Bit 4 of mask replaces targetValue with null: mask 4 passes null, and mask 0 passes
    * targetValue unchanged.
    */
   public AnimatableState(Object initialValue, TypeConverter converter, Object targetValue, int mask) {
      this(initialValue, converter, (mask & 4) != 0 ? null : targetValue);
   }

   public AnimatableState(Object initialValue, TypeConverter converter, Object targetValue) {
      this.numberVectorConverter = converter;
      this.targetValue = targetValue;
      this.animationState = new AnimationState(converter, initialValue, null, 60);
      this.isRunning = StateFactory.mutableStateOf(false);
      this.currentValue = StateFactory.mutableStateOf(initialValue);
      this.mutatorMutex = new MutatorMutex();
      new SpringSpec(targetValue);
      // The bounds follow the concrete type of the velocity vector: AnimFloat gives 1D, Vector2
      // gives 2D and AnimationVector3D gives 3D. Any other type falls through to the 4D
      // infinities.
      ValueAnimator vector = this.animationState.velocity;
      ValueAnimator bound;
      if(vector instanceof AnimFloat) {
         bound = InfinityBounds.negativeInfinity1D;
      } else if(vector instanceof Vector2) {
         bound = InfinityBounds.negativeInfinity2D;
      } else if(vector instanceof AnimationVector3D) {
         bound = InfinityBounds.negativeInfinity3D;
      } else {
         bound = InfinityBounds.negativeInfinity4D;
      }

      this.lowerBound = bound;
      if(vector instanceof AnimFloat) {
         bound = InfinityBounds.positiveInfinity1D;
      } else if(vector instanceof Vector2) {
         bound = InfinityBounds.positiveInfinity2D;
      } else if(vector instanceof AnimationVector3D) {
         bound = InfinityBounds.positiveInfinity3D;
      } else {
         bound = InfinityBounds.positiveInfinity4D;
      }

      this.upperBound = bound;
      // minBound and maxBound start as the very objects held in lowerBound and upperBound.
      this.minBound = this.lowerBound;
      this.maxBound = this.upperBound;
   }

   public static final Object coerceValue(AnimatableState state, Object value) {
      TypeConverter converter = state.numberVectorConverter;
      ValueAnimator max = state.maxBound;
      ValueAnimator min = state.minBound;
      // Clamping is tried only when Objects2.h reports false for the min/lowerBound pair or the
      // max/upperBound pair; otherwise the value is returned as given.
      if(!Objects2.h(min, state.lowerBound) || !Objects2.h(max, state.upperBound)) {
         ValueAnimator vector = (ValueAnimator)converter.toVector.invoke(value);
         int size = vector.size();
         boolean clamped = false;

         // Each component outside [min, max] is clamped in place on the converted vector. For
         // example, a component of 5 with bounds 0 and 3 becomes 3.
         for(int i = 0; i < size; ++i) {
            if(vector.valueAt(i) < min.valueAt(i) || vector.valueAt(i) > max.valueAt(i)) {
               vector.update(MathUtils2.clamp(vector.valueAt(i), min.valueAt(i), max.valueAt(i)), i);
               clamped = true;
            }
         }

         // A new value is built from the vector only if some component changed, so an in-range
         // value comes back as the same object.
         if(clamped) {
            return converter.fromVector.invoke(vector);
         }
      }

      return value;
   }

   public static final void reset(AnimatableState state) {
      AnimationState animationState = state.animationState;
      animationState.velocity.reset();
      // Long.MIN_VALUE is stored as the frame time, and runAnimation later passes this field on as
      // its start time.
      animationState.lastFrameTimeNanos = Long.MIN_VALUE;
      state.isRunning.setValue(false);
   }

   public static Object runAnimation(AnimatableState state, Object target, SpecProvider spec, ComposableContent block, Continuation continuation, int mask) {
      Object velocity = state.numberVectorConverter.fromVector.invoke(state.animationState.velocity);
      // Bit 8 of mask drops the per-frame block and passes null instead.
      ComposableContent onFrame = (mask & 8) != 0 ? null : block;
      Object current = state.getValue();
      TypeConverter converter = state.numberVectorConverter;
      // The velocity is converted to a value and back into a vector, and the animation starts from
      // getValue() toward target.
      TargetBasedAnimation animation = new TargetBasedAnimation(spec, converter, current, target, (ValueAnimator)converter.toVector.invoke(velocity));
      long startTime = state.animationState.lastFrameTimeNanos;
      return MutatorMutex.mutate(state.mutatorMutex, new AnimateToBlock(state, velocity, animation, startTime, onFrame, null), continuation);
   }

   public final Object getValue() {
      return this.animationState.valueHolder.getValue();
   }

   public final Object snapTo(Object target, Continuation continuation) {
      Object result = MutatorMutex.mutate(this.mutatorMutex, new SnapToBlock(this, target, null), continuation);
      // If the mutation suspends, the suspension marker is returned to the caller; otherwise the
      // call completes with Unit.
      if(result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
         return result;
      }

      return kotlin.Unit.INSTANCE;
   }
}
