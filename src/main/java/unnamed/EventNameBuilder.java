package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Names an API latency event after the request's path, e.g. /api/v2/hotels/12 gives
 * api_v2_hotels_12; a request without a path is named after its host.
 */
public class EventNameBuilder {

    public String buildEventName(Uri uri, Bundle bundle) {
        String path = uri.getPath();
        if (TextUtils.isEmpty(path) || "/".equals(path)) {
            return uri.getHost();
        }
        return path.replaceAll("[^A-Za-z0-9]+", "_").replaceAll("^_+|_+$", "");
    }
}
