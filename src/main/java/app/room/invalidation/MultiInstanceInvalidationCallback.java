/*
 * Binder interface whose onInvalidated receives a String array of tables. Its descriptor is built
 * when the interface loads by replacing each '$' with '.'.
 */
package app.room.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    // Binder interface descriptor
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
