/*
 * Binder interface with only a descriptor, built by replacing each '$' with '.'.
 */
package app.room.invalidation;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    // Binder interface descriptor
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
