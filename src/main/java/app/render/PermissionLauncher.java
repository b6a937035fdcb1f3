package app.render;

/**
 * kind chooses the argument given to k0. Kinds 0 to 2 pass a one-element array, kinds 3 and 4 pass
 * a single string, and any other value acts like kind 2.
 */
public final class PermissionLauncher implements c70 {
   public final int kind;
   public final bp0 launcher;

   public PermissionLauncher(bp0 launcher, int kind) {
      this.kind = kind;
      this.launcher = launcher;
   }

   @Override
   public final Object a() {
      int kind = this.kind;
      dx1 unit = dx1.a;
      bp0 launcher = this.launcher;
      switch (kind) {
         case 0:
            launcher.k0(new String[]{"android.permission.READ_CALENDAR"});
            return unit;
         case 1:
            launcher.k0(new String[]{"android.permission.ACTIVITY_RECOGNITION"});
            return unit;
         case 2:
            launcher.k0(new String[]{"image/*"});
            return unit;
         case 3:
            launcher.k0("android.permission.READ_CALENDAR");
            return unit;
         case 4:
            launcher.k0("image/*");
            return unit;
         default:
            launcher.k0(new String[]{"image/*"});
            return unit;
      }
   }
}
