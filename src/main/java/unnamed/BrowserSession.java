/*
 * Wraps one Custom Tabs session with a service stub, a callback stub and an optional PendingIntent
 * id. Each request to the service passes the callback and a fresh options bundle tagged with the
 * session id when one exists. A RemoteException from the service becomes a false result instead of
 * propagating.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public final class BrowserSession {

    public final Object lock = new Object();
    public final CustomTabsServiceStub service;
    public final CustomTabsCallbackStub callback;
    public final ComponentName componentName;
    /**
     * May be null; in that case requests carry no session id extra.
     */
    public final PendingIntent sessionId;

    public BrowserSession(CustomTabsServiceStub service2, CustomTabsCallbackStub callback2, ComponentName componentName2, PendingIntent sessionId2) {
        this.service = service2;
        this.callback = callback2;
        this.componentName = componentName2;
        this.sessionId = sessionId2;
    }

    public final void addSessionId(Bundle extras) {
        PendingIntent pendingIntent = this.sessionId;
        if (pendingIntent != null) {
            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
    }

    /**
     * Copies the caller's options into a new bundle so the caller's bundle is never modified. Null
     * options give a bundle that holds only the session id, or nothing when there is no id.
     */
    public final Bundle createBundleWithSession(Bundle optionsExtras) {
        Bundle bundle = new Bundle();
        if (optionsExtras != null) {
            bundle.putAll(optionsExtras);
        }
        addSessionId(bundle);
        return bundle;
    }

    public IBinder getBinder() {
        return this.callback.asBinder();
    }

    public ComponentName getComponentName() {
        return this.componentName;
    }

    public PendingIntent getSessionId() {
        return this.sessionId;
    }

    /**
     * The extras go through createBundleWithSession. If the binder call throws RemoteException,
     * the method returns false.
     */
    public boolean mayLaunchUrl(Uri uri, int weight, Bundle coolDownId) {
        Bundle bundle = createBundleWithSession(coolDownId);
        try {
            return this.service.mayLaunchUrl(this.callback, uri, weight, bundle);
        } catch (RemoteException e) {
            return false;
        }
    }

    public boolean validateRelationship(int relation, Uri originAsUri, Bundle options) {
        // Only relation values 1 and 2 reach the service. Any other value, such as 0 or 3, returns
        // false without making a call.
        if (relation < 1 || relation > 2) {
            return false;
        }
        Bundle bundle = createBundleWithSession(options);
        try {
            return this.service.validateRelationship(this.callback, relation, originAsUri, bundle);
        } catch (RemoteException e) {
            return false;
        }
    }
}
