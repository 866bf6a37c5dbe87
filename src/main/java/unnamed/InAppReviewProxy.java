/*
 * Proxy for the in-app review binder service, built on that service's interface descriptor. send
 * writes a string, a bundle and a result callback into a request parcel, in that order, and
 * transacts it with code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewProxy extends RemoteServiceProxy2 implements RemoteCallService {
    public InAppReviewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void send(String str, Bundle bundle, ResultCallback7 resultCallback7) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeString(str);
        ParcelHelper.writeParcelable(parcel, bundle);
        ParcelHelper.writeCallback(parcel, resultCallback7);
        transactRemote(2, parcel);
    }
}
