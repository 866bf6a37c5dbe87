package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Class to build CustomTabsSession. Override onCustomTabsServiceConnected and call setContext to
 * get CustomTabsSession.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A session needs a context, so setContext must be called before binding to the service.
        if (context == null)
            throw new IllegalStateException(
                    "Custom Tabs Service connected before an application"
                    + "context has been provided.");
        // The service binder is wrapped in a stub interface and handed to the subclass as a new
        // session for each connection.
        onCustomTabsServiceConnected(name, new CustomTabsSession(
                CustomTabsServiceStub.Stub.asInterface(service), name, context) {
        });
    }

    /**
     * Called when the service connection is established.
     *
     * @param name     The component name of the connected service.
     * @param session  The new CustomTabsSession created for the connection.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName name,
                                                      CustomTabsSession session);
}
