/*
 * Linked segment that carries one float. attach copies the value from another FloatVector, and
 * split copies it into a new segment with the given id.
 */
package app.render;

public final class FloatVector extends LinkedSegment {
   public float value;

   public FloatVector(long id, float value) {
      super(id);
      this.value = value;
   }

   @Override
   public final void attach(LinkedSegment other) {
      this.value = ((FloatVector)other).value;
   }

   @Override
   public final LinkedSegment split(long id) {
      return new FloatVector(id, this.value);
   }
}
