/*
 * Binder interface with one call, getInstallReferrer, which sends a Bundle to a remote service and
 * returns the Bundle in its reply. Stub.asInterface turns an IBinder into this interface. Proxy2
 * makes the call by writing a request parcel, transacting, and reading the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
  abstract class Stub extends RemoteServiceBinder implements InstallReferrerService {
    public static InstallReferrerService asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      // A binder that lives in this process returns its local implementation for the descriptor,
      // so calls skip parceling. A remote binder returns null here and is wrapped in Proxy2.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      return queryLocalInterface instanceof InstallReferrerService ? (InstallReferrerService) queryLocalInterface : new Proxy2(iBinder);
    }

    public static class Proxy2 extends RemoteServiceProxy implements InstallReferrerService {
      public Proxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      }

      @Override
      public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(obtainRequestParcel, bundle);
        Parcel transactForReply = transactForReply(obtainRequestParcel);
        Bundle replyBundle = ParcelHelper.readParcelable(transactForReply, Bundle.CREATOR);
        // The reply parcel is recycled only after the Bundle has been read out of it.
        transactForReply.recycle();
        return replyBundle;
      }
    }
  }

  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
