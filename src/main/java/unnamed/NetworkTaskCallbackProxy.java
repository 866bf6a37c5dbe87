/*
 * Client-side binder proxy that reports a task result to a remote callback. It writes the
 * interface token and the result code, then issues transaction 2 and waits for the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NetworkTaskCallbackProxy implements NetworkTask {

    public final IBinder remote;

    public NetworkTaskCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onResult(int taskResult) {
        Parcel parcel = Parcel.obtain();
        Parcel recycler = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
            parcel.writeInt(taskResult);
            remote.transact(2, parcel, recycler, 0);
            // Rethrows any exception that the remote side wrote into the reply parcel.
            recycler.readException();
        } catch (RemoteException e) {
            // RemoteException is wrapped unchecked, so callers see a failed call as a
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            parcel.recycle();
            recycler.recycle();
        }
    }
}
