/*
 * Mutable value holder for one draw pass: it keeps the density, layout direction, canvas and
 * packed size, and compares them field by field.
 */
package app.render;

public final class DrawParams {
   public Density density;
   public LayoutDirection layoutDirection;
   public DrawCanvas canvas;
   public long size;

   @Override
   public final boolean equals(Object var1) {
      boolean var2;
      if (this == var1) {
         var2 = true;
      } else {
         if (var1 instanceof DrawParams) {
            DrawParams other = (DrawParams)var1;
            // The size is a packed long, so it is compared through Size.equalsImpl rather than as
            // an object.
            if (Intrinsics.areEqual(this.density, other.density) && this.layoutDirection == other.layoutDirection && Intrinsics.areEqual(this.canvas, other.canvas) && Size.equalsImpl(this.size, other.size)) {
               var2 = true;
               return var2;
            }
         }

         var2 = false;
      }

      return var2;
   }

   @Override
   public final int hashCode() {
      // Dereferences density, layoutDirection and canvas directly, so all three must be set before
      // hashing. Changing a field after the object has been used as a hash key breaks lookups.
      return ((this.density.hashCode() * 31 + this.layoutDirection.hashCode()) * 31 + this.canvas.hashCode()) * 31 + Long.hashCode(this.size);
   }

   @Override
   public final String toString() {
      return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + Size.toStringImpl(this.size) + ')';
   }
}
