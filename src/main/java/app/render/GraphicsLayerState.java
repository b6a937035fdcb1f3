/*
 * Holds graphics layer properties. Each setter writes its field and ORs a distinct bit into
 * dirtyFlags only when the new value differs, so setting the same value twice leaves the flags
 * unchanged. Density values come from graphicsLayerScope, which must be set before d() or l() is
 * called.
 */
package app.render;

public final class GraphicsLayerState implements Density {
   public boolean clip;
   public long color;
   public int dirtyFlags;
   public LayoutDirection graphicsDensity;
   public Density graphicsLayerScope;
   public int layerType;
   public float rotationX;
   public float rotationY;
   public float rotationZ;
   public float scaleX;
   public float scaleY;
   public long size;
   public Shape renderEffect;
   public long ambientShadowColor;
   public Outline colorFilter;
   public long transformOrigin;
   public float translationX;


   /**
    * setAlpha writes scaleX and sets bit 1.
    */
   public final void setAlpha(float value) {
      if (this.scaleX != value) {
         this.dirtyFlags |= 1;
         this.scaleX = value;
      }

   }

   public final void setBackgroundColor(long value) {
      // Colors are compared with Color2.isSame, and a change sets bit 128.
      if (!Color2.isSame(this.color, value)) {
         this.color = value;
         this.dirtyFlags |= 128;
      }

   }

   public final void setClip(boolean value) {
      if (this.clip != value) {
         // A clip change sets bit 16384.
         this.dirtyFlags |= 16384;
         this.clip = value;
      }

   }

   @Override
   public final float d() {
      // A null graphicsLayerScope makes this throw NullPointerException.
      return this.graphicsLayerScope.d();
   }

   public final void setRenderEffect(Shape value) {
      // Intrinsics.areEqual also accepts null on either side, and a change sets bit 8192.
      if (!Intrinsics.areEqual(this.renderEffect, value)) {
         this.renderEffect = value;
         this.dirtyFlags |= 8192;
      }

   }

   public final void setScaleX(float value) {
      // setScaleX writes scaleY and sets bit 2.
      if (this.scaleY != value) {
         this.dirtyFlags |= 2;
         this.scaleY = value;
      }

   }

   public final void setShadowElevation(float value) {
      // setShadowElevation writes rotationZ and sets bit 32.
      if (this.rotationZ != value) {
         this.dirtyFlags |= 32;
         this.rotationZ = value;
      }

   }

   public final void setTransformOrigin(long value) {
      // A transform origin change sets bit 64.
      if (!Color2.isSame(this.transformOrigin, value)) {
         this.transformOrigin = value;
         this.dirtyFlags |= 64;
      }

   }

   public final void setTranslationX(float value) {
      // A translationX change sets bit 4.
      if (this.translationX != value) {
         this.dirtyFlags |= 4;
         this.translationX = value;
      }

   }

   @Override
   public final float l() {
      return this.graphicsLayerScope.l();
   }

   public final void setSize(long value) {
      // A size change, found with Size.equalsImpl, sets bit 4096.
      if (!Size.equalsImpl(this.size, value)) {
         this.size = value;
         this.dirtyFlags |= 4096;
      }

   }


   // Density's members under their full names, read from the layer's density like d() and l().
   @Override
   public final float getDensity() {
      return this.d();
   }

   @Override
   public final float getFontScale() {
      return this.l();
   }
}
