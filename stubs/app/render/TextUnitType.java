// Stand-in for androidx.compose.ui.unit.TextUnitType (renamed): the unit kinds a packed TextUnit can carry (bits 32..39: 0, 1, 2).
package app.render;

public enum TextUnitType {
    UNSPECIFIED,
    SP,
    EM
}
