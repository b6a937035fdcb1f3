/*
 * Whenever touch exploration turns on or off, re-reads the owner's cached list of enabled
 * accessibility services.
 */
package app.render;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final AccessibilityController owner;

   public TouchExplorationListener(AccessibilityController owner) {
      this.owner = owner;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      AccessibilityController owner = this.owner;
      // Passing -1 selects every feedback type, so services of all kinds are listed.
      owner.enabledServices = owner.accessibilityManager.getEnabledAccessibilityServiceList(-1);
   }
}
