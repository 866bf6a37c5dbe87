/*
 * Declares a callback that delivers a file URL, reporting through a UriResultListener.
 */
package unnamed;

import android.content.Context;

public interface ActionDeliverer {
    public void deliver(String fileUrl, Context context, UriResultListener resultListener);
}
