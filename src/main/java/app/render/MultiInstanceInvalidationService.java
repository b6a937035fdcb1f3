/*
 * Binder interface whose DESCRIPTOR swaps each '$' for '.' when the interface initializes.
 */
package app.render;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
