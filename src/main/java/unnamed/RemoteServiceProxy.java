package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {

    public final IBinder binder;
    public final String interfaceDescriptor;

    /**
     * The descriptor is written as the interface token of every request, so it must match what the
     * remote service checks.
     */
    public RemoteServiceProxy(IBinder serviceBinder, String interfaceDescriptor) {
        this.binder = serviceBinder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    /**
     * Returns a new Parcel with a pre-filled interface token appropriate for sending a request.
     */
    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    /**
     * Calls transact on the underlying binder with the specified {@code request} and returns the
     * result as a {@link Parcel}. The request is also recycled.
     *
     * @throws RemoteException if {@link IBinder#transact(int, Parcel, Parcel, int)} throws
     *     {@link RemoteException}.
     */
    public final Parcel transactForReply(Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            // Every call uses FIRST_CALL_TRANSACTION with flags 0, so it is a synchronous call
            // that waits for the reply.
            binder.transact(Binder.FIRST_CALL_TRANSACTION, request, response, 0 /* flags */);
            response.readException();
        } catch (RuntimeException e) {
            // Parcel.readException can throw arbitrary subclasses of RuntimeException for errors from
            // the binder service.
            response.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it afterwards. The
            // returned response belongs to the caller to recycle.
            request.recycle();
        }
        return response;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
