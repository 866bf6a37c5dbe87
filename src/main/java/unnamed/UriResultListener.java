/*
 * Callback that receives either a resulting Uri or a cancellation.
 */
package unnamed;

import android.net.Uri;

public interface UriResultListener {

    void onUriResult(Uri uri);

    void onCancelled();
}
