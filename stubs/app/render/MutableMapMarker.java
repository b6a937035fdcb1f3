// Stand-in for kotlin.jvm.internal.markers.KMutableMap (renamed): marks a Java map as a Kotlin MutableMap.
package app.render;

import kotlin.jvm.internal.markers.KMutableMap;

public interface MutableMapMarker extends KMutableMap {
}
