/*
 * Immutable value pairing a font resource id with a weight descriptor and a variation-settings
 * object, with equality, hashing and a text form built from those three fields.
 */
package app.render;

public final class ResourceFont {
   public final int resId;
   public final FontDescriptor weight;
   public final FontVariationSettings loadingStrategy;

   public ResourceFont(int resId, FontDescriptor weight, FontVariationSettings loadingStrategy) {
      this.resId = resId;
      this.weight = weight;
      this.loadingStrategy = loadingStrategy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof ResourceFont) {
         ResourceFont font = (ResourceFont) other;
         int otherResId = font.resId;
         if (this.resId == otherResId && Objects2.h(this.weight, font.weight) && this.loadingStrategy.equals(font.loadingStrategy)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The hash folds resId with weight.weight using multipliers of 31, then applies
      // HashUtils.combine twice with 31 and 0, and finally adds the hash of loadingStrategy's
      // field a.
      int base = HashUtils.combine(HashUtils.combine((this.resId * 31 + this.weight.weight) * 31, 31, 0), 31, 0);
      return this.loadingStrategy.a.hashCode() + base;
   }

   @Override
   public final String toString() {
      return "ResourceFont(resId=" + this.resId + ", weight=" + this.weight + ", style=Normal, loadingStrategy=Blocking)";
   }
}
