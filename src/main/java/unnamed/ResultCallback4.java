package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback4 extends IInterface {
    void onFailure(Bundle status) throws RemoteException;

    void onProgress(Bundle params, Bundle progress) throws RemoteException;

    void onSuccess(Bundle result) throws RemoteException;
}
