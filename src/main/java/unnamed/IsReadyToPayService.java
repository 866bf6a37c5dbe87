/*
 * Binder interface for asking a remote payment service whether it is ready to pay, with the answer
 * coming back through a callback. Stub.asInterface returns the local implementation when the
 * binder offers one in this process. Otherwise it wraps the binder in Proxy, which writes the
 * request and the callback into a parcel and sends transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.apps.nbu.paisa.inapp.aidl.IsReadyToPayRequest;

public interface IsReadyToPayService extends IInterface {

    public void isReadyToPay(IsReadyToPayRequest request, IsReadyToPayCallback callback)
            throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends BinderBase implements IsReadyToPayService {

        /**
         * Must match the remote service's interface descriptor exactly; queryLocalInterface and
         * the proxy both rely on it.
         */
        private static final String DESCRIPTOR = "com.google.android.apps.nbu.paisa.inapp.aidl.IIsReadyToPayService";

        static final int TRANSACTION_isReadyToPay = 1;

        protected Stub() {
            super(null);
        }

        /**
         * Cast an IBinder object into an IsReadyToPayService interface, generating a
         * proxy if needed.
         */
        public static IsReadyToPayService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IsReadyToPayService))) {
                return ((IsReadyToPayService) iin);
            }
            // Each call with a remote binder creates a new Proxy around it.
            return new IsReadyToPayService.Stub.Proxy(obj);
        }

        public static class Proxy extends RemoteServiceProxy2 implements IsReadyToPayService {
            public Proxy(IBinder remote) {
                super(remote, Stub.DESCRIPTOR);
            }

            @Override
            public void isReadyToPay(IsReadyToPayRequest request, IsReadyToPayCallback callback)
                    throws RemoteException {
                Parcel data = newRequestParcel();
                ParcelHelper.writeParcelable(data, request);
                ParcelHelper.writeCallback(data, callback);
                transactRemote(TRANSACTION_isReadyToPay, data);
            }
        }
    }
}
