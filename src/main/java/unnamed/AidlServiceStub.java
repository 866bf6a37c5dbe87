package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder that registers itself as the local implementation of an interface descriptor
 * and hands incoming transactions to dispatchTransaction().
 */
public class AidlServiceStub extends Binder implements IInterface {
    /**
     * Attaches this binder to the given interface descriptor.
     */
    public AidlServiceStub(String descriptor) {
        // Lets a same-process caller get this object back directly from the descriptor instead of
        // a proxy.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to Binder first; user codes must carry the interface token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data);
    }

    /**
     * Subclasses must override; the base throws for every transaction.
     */
    public boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        throw null;
    }
}
