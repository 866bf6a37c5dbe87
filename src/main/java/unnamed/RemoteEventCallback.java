/*
 * Declares the callbacks a remote component can deliver through Binder, each passing its data as
 * Bundles or an int code; as an IInterface, implementations must also supply asBinder, and every
 * method may throw RemoteException when the cross-process call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteEventCallback extends IInterface {
    void onPostMessage(Bundle payload, Bundle extras) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onExtraCallback(Bundle extras) throws RemoteException;

    void onServiceDisconnected() throws RemoteException;

    void onVisibilityChanged(int visible) throws RemoteException;

    void onResult(Bundle result) throws RemoteException;

    void onCallbackReady() throws RemoteException;

    void onStatusChanged(int status) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onRelationshipValidation(Bundle relation, Bundle extras) throws RemoteException;

    /**
     * Unlike the other callbacks, this one receives a list of Bundles.
     */
    void onLinkedBundles(List<Bundle> extras) throws RemoteException;

    void onEventWithExtras(Bundle event, Bundle extras) throws RemoteException;

    void onSessionEvent(Bundle session) throws RemoteException;
}
