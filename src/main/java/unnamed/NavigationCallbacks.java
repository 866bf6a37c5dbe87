/*
 * Base class of navigation hooks that do nothing, so subclasses override only the ones they need;
 * onRequest returns null unless overridden.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class NavigationCallbacks {

    public void onAction(String action, Bundle bundle) {
    }

    public void onEvent(String event, Bundle bundle) {
    }

    public void onNavigate(int transactionId, Uri uri, boolean interactive, Bundle bundle) {
    }

    public Bundle onRequest(String action, Bundle bundle) {
        return null;
    }

    public void onResult(int transactionId, Bundle bundle) {
    }

    public void onState(Bundle bundle) {
    }
}
