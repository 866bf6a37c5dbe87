/*
 * Binder interface for a trusted web activity service, with a Stub base that unmarshals incoming
 * transactions and calls the matching abstract method. Codes 2 to 7 map to requestMetadata,
 * notifyClient, getVersion, getSmallIconData, requestCallback and getExtraData. The
 * interface-query code returns the descriptor, and any other code goes to Binder. A nullable
 * Bundle travels as an int flag, 0 for null and 1 for present, followed by the bundle itself, in
 * both directions.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TrustedWebActivityService extends IInterface {

    public static abstract class Stub extends Binder implements TrustedWebActivityService {
        public Stub() {
            // Registering the descriptor lets a same-process lookup by that descriptor get this
            // object directly.
            attachInterface(this, "android.support.customtabs.trusted.ITrustedWebActivityService");
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the binder.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundleRequestMetadata;
            switch (code) {
                case 2:
                    // Fails the call unless the caller wrote the same interface descriptor first.
                    data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                    // Reads the presence flag and parses a Bundle only when the flag is non-zero;
                    // otherwise null is passed.
                    bundleRequestMetadata = requestMetadata(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    // The no-exception header must come before the result, because the caller
                    // reads it first.
                    reply.writeNoException();
                    if (bundleRequestMetadata == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the bundle as a return
                        // value.
                        bundleRequestMetadata.writeToParcel(reply, 1);
                    }
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                    // No result payload follows; only the header is written.
                    notifyClient(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                    int version = getVersion();
                    reply.writeNoException();
                    // The version goes back as a plain int with no presence flag.
                    reply.writeInt(version);
                    return true;
                case 5:
                    data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                    // The same variable holds each case's result bundle.
                    bundleRequestMetadata = getSmallIconData();
                    reply.writeNoException();
                    if (bundleRequestMetadata == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        bundleRequestMetadata.writeToParcel(reply, 1);
                    }
                    return true;
                case 6:
                    data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                    bundleRequestMetadata = requestCallback(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (bundleRequestMetadata == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        bundleRequestMetadata.writeToParcel(reply, 1);
                    }
                    return true;
                case 7:
                    data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                    bundleRequestMetadata = getExtraData();
                    reply.writeNoException();
                    if (bundleRequestMetadata == null) {
                        reply.writeInt(0);
                    } else {
                        reply.writeInt(1);
                        bundleRequestMetadata.writeToParcel(reply, 1);
                    }
                    return true;
                // This is IBinder.INTERFACE_TRANSACTION, answered with the descriptor string and
                // no exception header.
                case 1598968902:
                    reply.writeString("android.support.customtabs.trusted.ITrustedWebActivityService");
                    return true;
                default:
                    // Unlisted codes, including 1, are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    Bundle getExtraData() throws RemoteException;

    Bundle getSmallIconData() throws RemoteException;

    int getVersion() throws RemoteException;

    void notifyClient(Bundle bundle) throws RemoteException;

    Bundle requestCallback(Bundle bundle) throws RemoteException;

    Bundle requestMetadata(Bundle bundle) throws RemoteException;
}
