/*
 * A value key that pairs a theme with a resource id. Two keys are equal when their themes match by
 * Objects2.areEqual and their ids are equal, and hashCode combines the same two fields, so keys
 * can serve in hash maps.
 */
package app.render;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey other = (ThemeKey) obj;
        return Objects2.areEqual(this.theme, other.theme) && this.id == other.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }
}
