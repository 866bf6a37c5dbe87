/*
 * Binder interface with two callbacks, one for errors and one for status updates, each carrying
 * its details in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AssetPackCallback extends IInterface {
    void onError(Bundle bundle) throws RemoteException;

    void onStatusUpdate(Bundle bundle) throws RemoteException;
}
