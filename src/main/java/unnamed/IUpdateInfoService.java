/*
 * Binder interface with two remote calls, each taking a package name, an extras bundle and an
 * AssetPackCallback; either call can throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface IUpdateInfoService extends IInterface {
    void requestUpdateInfo(@NonNull String packageName, @NonNull Bundle extras, @NonNull AssetPackCallback callback) throws RemoteException;

    void requestValidation(@NonNull String packageName, @NonNull Bundle extras, @NonNull AssetPackCallback callback) throws RemoteException;
}
