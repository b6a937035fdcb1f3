// Stand-in for a renamed listener type of unclear origin: SettingsItem takes one and TimedEntry extends it; no member is called.
package app.render;

public interface ItemListener {
}
