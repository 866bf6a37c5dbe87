package unnamed;

import android.net.Uri;

/** A screen that takes the URI the auth flow is reopened with (for example a sign-in redirect). */
public interface UriReceiver {
    void deliverUri(Uri uri);
}
