package app.render;

public final class AnimatableState {
   public final gb animationState;
   public final h01 currentValue;
   public final h01 isRunning;
   public final lb lowerBound;
   public final aw1 numberVectorConverter;
   public final ot0 mutatorMutex;
   public final lb upperBound;
   public final lb minBound;
   public final lb maxBound;
   public final Object targetValue;

   /**
    * Bit 4 of mask replaces targetValue with null.
    */
   public AnimatableState(Object initialValue, aw1 converter, Object targetValue, int mask) {
      this(initialValue, converter, (mask & 4) != 0 ? null : targetValue);
   }

   public AnimatableState(Object initialValue, aw1 converter, Object targetValue) {
      this.numberVectorConverter = converter;
      this.targetValue = targetValue;
      this.animationState = new gb(converter, initialValue, null, 60);
      this.isRunning = th0.r(false);
      this.currentValue = th0.r(initialValue);
      this.mutatorMutex = new ot0();
      new nk1(targetValue);
      // The bounds depend on the runtime type of the state's vector: hb, ib, jb, or anything else.
      lb vector = this.animationState.f;
      lb bound;
      if(vector instanceof hb) {
         bound = xe0.e;
      } else if(vector instanceof ib) {
         bound = xe0.f;
      } else if(vector instanceof jb) {
         bound = xe0.g;
      } else {
         bound = xe0.h;
      }

      this.lowerBound = bound;
      if(vector instanceof hb) {
         bound = xe0.a;
      } else if(vector instanceof ib) {
         bound = xe0.b;
      } else if(vector instanceof jb) {
         bound = xe0.c;
      } else {
         bound = xe0.d;
      }

      this.upperBound = bound;
      // minBound and maxBound start equal to the defaults.
      this.minBound = this.lowerBound;
      this.maxBound = this.upperBound;
   }

   public static final Object coerceValue(AnimatableState state, Object value) {
      aw1 converter = state.numberVectorConverter;
      lb max = state.maxBound;
      lb min = state.minBound;
      // Clamping is tried only when a bound differs from its default by xe0.h.
      if(!xe0.h(min, state.lowerBound) || !xe0.h(max, state.upperBound)) {
         lb vector = (lb)converter.a.f(value);
         int size = vector.b();
         boolean clamped = false;

         for(int i = 0; i < size; ++i) {
            // Each component is clamped on its own. The value is converted back only if some
            // component changed, otherwise the same object is returned.
            if(vector.a(i) < min.a(i) || vector.a(i) > max.a(i)) {
               vector.e(zh0.m(vector.a(i), min.a(i), max.a(i)), i);
               clamped = true;
            }
         }

         if(clamped) {
            return converter.b.f(vector);
         }
      }

      return value;
   }

   public static final void reset(AnimatableState state) {
      gb animationState = state.animationState;
      // Clears the vector and sets g to Long.MIN_VALUE, then marks the state as not running.
      animationState.f.d();
      animationState.g = Long.MIN_VALUE;
      state.isRunning.setValue(false);
   }

   public static Object runAnimation(AnimatableState state, Object target, fb spec, n70 block, pr continuation, int mask) {
      Object velocity = state.numberVectorConverter.b.f(state.animationState.f);
      // Bit 8 of mask drops the per-frame block.
      n70 onFrame = (mask & 8) != 0 ? null : block;
      Object current = state.getValue();
      aw1 converter = state.numberVectorConverter;
      aq1 animation = new aq1(spec, converter, current, target, (lb)converter.a.f(velocity));
      // The start time is read before the mutex is taken.
      long startTime = state.animationState.g;
      return ot0.a(state.mutatorMutex, new ca(state, velocity, animation, startTime, onFrame, null), continuation);
   }

   public final Object getValue() {
      return this.animationState.e.getValue();
   }

   public final Object snapTo(Object target, pr continuation) {
      Object result = ot0.a(this.mutatorMutex, new da(this, target, null), continuation);
      // The suspension marker is passed through. Any other result becomes dx1.a.
      if(result == lt.COROUTINE_SUSPENDED) {
         return result;
      }

      return dx1.a;
   }
}
