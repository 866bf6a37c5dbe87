/*
 * Receives binder transactions for the asset-pack service callback interface and turns each
 * transaction code into a call on one of the abstract callback methods. Each case reads its int
 * and Bundle arguments from the parcel. dispatchTransaction returns true for a handled code and
 * false for any other code, such as 1 or 9.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AssetModuleCallbackStub extends AidlServiceStub implements IAssetModuleServiceCallback {


    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) throws RemoteException {
        // Each case reads its arguments in the order the sender wrote them. Reordering the reads
        // would hand the parcel's values to the wrong parameters.
        switch (code) {
            case 2:
                E0(parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 3:
                int readInt = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                a(readInt);
                return true;
            case 4:
                int readInt2 = parcel.readInt();
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                b(readInt2);
                return true;
            case 5:
                // The list is built with the Bundle creator, so each element arrives as a Bundle.
                f(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6:
                Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle4 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                b(bundle3);
                return true;
            case 7:
                a((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 8:
                Bundle bundle5 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle6 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                z(bundle5);
                return true;
            case 10:
                Bundle bundle7 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle8 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                F0(bundle7);
                return true;
            case 11:
                // Java evaluates arguments left to right, so the first Bundle read from the parcel
                // becomes the first argument.
                d((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 12:
                D((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 13:
                y0((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 14:
                Bundle bundle9 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle10 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                b();
                return true;
            case 15:
                Bundle bundle11 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                a();
                return true;
            default:
                return false;
        }
    }

    public AssetModuleCallbackStub() {
        // The interface descriptor this stub answers for is handed to the superclass.
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }


}
