/*
 * Client-side binder proxy that packs a request into a parcel, sends it to the remote service
 * named by the interface descriptor given to the superclass, and reads a parcelable result back
 * from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.internal.icing.zza;
import com.google.android.gms.internal.icing.zzc;
import com.google.firebase.appindexing.internal.zzg;
import com.google.firebase.appindexing.internal.zzz;

public final class AppIndexingServiceProxy
        extends zza {
    public AppIndexingServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.firebase.appindexing.internal.IAppIndexingService");
    }

    public final zzg requestIndexing(IStatusCallback statusCallback, zzz indexingRequest) throws RemoteException {
        // The callback is written before the request, and the remote side must read them in that
        // same order.
        Parcel parcel = this.zza();
        zzc.zzc(parcel, statusCallback);
        zzc.zzb(parcel, indexingRequest);
        // Binder transaction 8 of the remote service.
        parcel = this.zzb(8, parcel);
        zzg result = zzc.zza(parcel, zzg.CREATOR);
        // The reply parcel is recycled only after the result has been read out of it.
        parcel.recycle();
        return result;
    }
}
