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
    public AidlServiceStub(String str) {
        // Lets a same-process caller get this object back directly from the descriptor instead of
        // a proxy.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user range go to Binder first; user codes must carry the interface token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel);
    }

    /**
     * Subclasses must override; the base throws for every transaction.
     */
    public boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        throw null;
    }
}
