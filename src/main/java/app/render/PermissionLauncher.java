package app.render;

/**
 * A zero-argument function that calls the launcher according to kind. Kinds 0 to 2 pass a
 * one-element string array, and kinds 3 and 4 pass a single string. Any kind outside 0 to 4
 * behaves like kind 2.
 */
public final class PermissionLauncher implements Func0 {
   public final int kind;
   public final PermissionRequester launcher;

   public PermissionLauncher(PermissionRequester launcher, int kind) {
      this.kind = kind;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      PermissionRequester launcher = this.launcher;
      // Each case returns Unit right after one launch call.
      switch (kind) {
         case 0:
            launcher.launch(new String[]{"android.permission.READ_CALENDAR"});
            return unit;
         case 1:
            launcher.launch(new String[]{"android.permission.ACTIVITY_RECOGNITION"});
            return unit;
         case 2:
            launcher.launch(new String[]{"image/*"});
            return unit;
         case 3:
            launcher.launch("android.permission.READ_CALENDAR");
            return unit;
         case 4:
            launcher.launch("image/*");
            return unit;
         default:
            launcher.launch(new String[]{"image/*"});
            return unit;
      }
   }
}
