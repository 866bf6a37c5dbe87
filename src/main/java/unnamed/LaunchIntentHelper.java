package unnamed;

import android.content.Intent;

/**
 * Decides how the launch screen hands its intent on to the home page.
 */
public final class LaunchIntentHelper {

    private LaunchIntentHelper() {
    }

    /**
     * An intent without a link (a plain launch) is rebuilt as a fresh home intent, keeping only its
     * action and extras; an intent with a link is redirected as it is, so the home page can open it.
     */
    public static boolean shouldRebuildIntent(Intent intent) {
        return intent == null || intent.getData() == null;
    }
}
