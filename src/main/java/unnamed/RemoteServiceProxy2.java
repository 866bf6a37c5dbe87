package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for a remote service.
 *
 */
public abstract class RemoteServiceProxy2 implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    /**
     * Creates a new proxy with the binder handle and binder interface name.
     */
    public RemoteServiceProxy2(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Creates a new parcel with proper interface token written to it.
     */
    public Parcel newRequestParcel() {
        // The interface token must be written first so the remote side can check the descriptor.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Transacts to the remote side and recycles the input data parcel.
     */
    public void transactRemote(int requestCode, Parcel data)
            throws RemoteException {
        try {
            // One-way call: there is no reply parcel and the call does not wait for the remote
            // side. The data parcel is recycled even if the transaction throws, so callers must
            // not reuse it.
            binder.transact(requestCode, data, null /* reply */, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
