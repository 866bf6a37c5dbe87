/*
 * Binder callback interface that receives a result Bundle; each call may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback7 extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;
}
