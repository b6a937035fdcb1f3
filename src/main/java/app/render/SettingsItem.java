/*
 * Contract for a settings entry: exposes a display name and accepts a listener.
 */
package app.render;

public interface SettingsItem {
   String getName();

   void setListener(ItemListener listener);
}
