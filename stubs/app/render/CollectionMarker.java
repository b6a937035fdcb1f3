// Stand-in for kotlin.jvm.internal.markers.KMutableCollection (renamed): marks a Java collection as a Kotlin MutableCollection.
package app.render;

import kotlin.jvm.internal.markers.KMutableCollection;

public interface CollectionMarker extends KMutableCollection {
}
