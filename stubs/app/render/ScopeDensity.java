// Stand-in for androidx.compose.ui.unit.Density as Placeable.PlacementScope implements it (renamed; the same type as Density).
package app.render;

public interface ScopeDensity extends Density {
}
