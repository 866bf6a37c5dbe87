/*
 * Binder client for a remote service identified by a fixed interface descriptor. asInterface
 * returns the in-process implementation when the binder has one. Otherwise it wraps the binder in
 * Proxy2, whose getOpenId sends three strings as transaction 1 and returns the single string in
 * the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {

        public static class Proxy2 implements OpenIdInterface {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOpenId(String str, String str2, String str3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    // Flags 0 make this a blocking two-way call; readException rethrows any
                    // exception the service wrote before the result is read.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels go back to the pool on every path, including a failed transact.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static OpenIdInterface asInterface(IBinder iBinder) {
            // A null binder gives null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface))
                    ? new Proxy2(iBinder)
                    : (OpenIdInterface) queryLocalInterface;
        }
    }
}
