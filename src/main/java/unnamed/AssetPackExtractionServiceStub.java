/*
 * Decodes incoming binder transactions for the asset pack extraction service and routes them to
 * the abstract handlers of AssetPackExtractionService. Codes 2 and 3 both carry a Bundle followed
 * by a callback binder. Code 2 passes the bundle and callback to handleExtraction, and code 3
 * passes only the callback to handleCallback. Any other code returns false, which marks it as
 * unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetPackExtractionServiceStub
        extends AidlServiceStub implements AssetPackExtractionService {

    public AssetPackExtractionServiceStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source)
            throws RemoteException {
        IAssetPackExtractionServiceCallback callback;
        switch (code) {
            case 2: {
                // Fields are read in the order the caller wrote them, the Bundle first and then
                // the callback binder; reading them in another order would misparse the parcel.
                Bundle bundle = ParcelUtils.readTypedParcelable(source, Bundle.CREATOR);
                IBinder binder = source.readStrongBinder();
                // A null binder becomes a null callback, which the handler must then accept.
                if (binder == null) {
                    callback = null;
                } else {
                    // A same-process binder yields the callback object itself; otherwise the
                    // binder is wrapped in a proxy that sends calls back across the binder.
                    IInterface callbackInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                    if (callbackInterface instanceof IAssetPackExtractionServiceCallback) {
                        callback = (IAssetPackExtractionServiceCallback)callbackInterface;
                    } else
                        callback = new AssetPackExtractionServiceCallbackProxy(binder);
                }
                handleExtraction(bundle, callback);
                return true;
            }
            case 3: {
                // The bundle is read from the parcel but not passed on.
                Bundle bundle = ParcelUtils.readTypedParcelable(source, Bundle.CREATOR);
                IBinder binder = source.readStrongBinder();
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface callbackInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                    if (callbackInterface instanceof IAssetPackExtractionServiceCallback) {
                        callback = (IAssetPackExtractionServiceCallback)callbackInterface;
                    } else
                        callback = new AssetPackExtractionServiceCallbackProxy(binder);
                }
                handleCallback(callback);
                return true;
            }
        }
        return false;
    }
}
