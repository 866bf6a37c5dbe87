/*
 * Binder interface whose operations, from getting a root to searching and custom actions, each
 * take a ServiceCallback and return nothing. Every answer therefore arrives through that callback,
 * and any call can throw RemoteException when the binder call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteMediaService extends IInterface {
    void getRoot(String parent, Bundle bundle, Bundle bundle2, ServiceCallback mediaBrowserServiceCompat) throws RemoteException;

    void loadItems(String parent, List<Bundle> bundeList, Bundle bundle, ServiceCallback mediaBrowserCompat) throws RemoteException;

    void loadChildren(String parent, Bundle bundle, Bundle bundle2, ServiceCallback mediaBrowserCompat) throws RemoteException;

    void search(String query, Bundle bundle, Bundle bundle2, ServiceCallback mediaBrowserCompat) throws RemoteException;

    void subscribe(String parent, Bundle bundle, ServiceCallback mediaBrowserCompat) throws RemoteException;

    void unsubscribe(String string, Bundle bundle, ServiceCallback MediaBrowserCompat) throws RemoteException;

    void sendCustomAction(String action, Bundle args, Bundle callback, ServiceCallback mediaBrowserCompat) throws RemoteException;
}
