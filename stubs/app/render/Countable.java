// Stand-in for kotlin.jvm.internal.markers.KMutableSet (renamed): marks a Java set as a Kotlin MutableSet.
package app.render;

import kotlin.jvm.internal.markers.KMutableSet;

public interface Countable extends KMutableSet {
}
