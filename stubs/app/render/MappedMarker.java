// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (renamed): marks a Java collection as a read-only Kotlin one.
package app.render;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface MappedMarker extends KMappedMarker {
}
