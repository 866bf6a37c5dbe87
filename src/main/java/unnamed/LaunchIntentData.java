package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * What an intent that opens the app carries: a link in its data (an app-scheme deep link, or an
 * http(s) app link), a link URL in its "payload" extra, a notification's extras (marked
 * "is_notification"), or an app shortcut's screen ("from_shortcut", "shortcut_destination", as
 * AppShortcutManager puts them).
 */
public final class LaunchIntentData {
    public final Intent intent;

    public LaunchIntentData(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntentData() {
        return intent;
    }

    public Uri getUri() {
        return intent == null ? null : intent.getData();
    }

    public Bundle getExtras() {
        return intent == null ? null : intent.getExtras();
    }

    public boolean hasDeepLink() {
        Uri uri = getUri();
        return uri != null && !isWebScheme(uri);
    }

    public boolean hasAppLink() {
        Uri uri = getUri();
        return uri != null && isWebScheme(uri);
    }

    /**
     * The link a push message hands over in its "payload" extra; null when there is none.
     */
    public String getDeepLinkUrl() {
        return intent == null ? null : intent.getStringExtra("payload");
    }

    public boolean isNotification() {
        return intent != null && intent.getBooleanExtra("is_notification", false);
    }

    public boolean isScreenItem() {
        return intent != null && intent.getBooleanExtra("from_shortcut", false);
    }

    public String getScreenName() {
        return intent == null ? null : intent.getStringExtra("shortcut_destination");
    }

    public static boolean isWebScheme(Uri uri) {
        return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    }
}
