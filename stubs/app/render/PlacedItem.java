// Stand-in for androidx.compose.ui.layout.Placeable (renamed in LayoutPlacer2 and WidgetLambda; the same type as Placeable).
package app.render;

public abstract class PlacedItem extends Placeable {
}
