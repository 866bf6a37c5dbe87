/*
 * Binder interface that sends a string and a Bundle with a result callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallService extends IInterface {
    void send(String data, Bundle eventData, ResultCallback7 resultCallback7) throws RemoteException;
}
