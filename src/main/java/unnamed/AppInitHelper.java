/*
 * Chooses request headers and whether to start an SDK, both keyed on the bot-manager flag of
 * AbConfigManager.
 */
package unnamed;

import android.app.Application;

public final class AppInitHelper {
    public static final AppInitHelper INSTANCE = new AppInitHelper();

    public final androidx.collection.ArrayMap<String, String> getLookupTable() {
        // With the flag on this gives sensor headers; with it off, basic-auth headers.
        return AbConfigManager.getInstance().isBotManagerEnabled() ? RequestHeaders.getSensorHeaders() : RequestHeaders.getBasicAuthHeaders();
    }

    public final void initialize(Application application) {
        // With the flag off, SdkHelper setup is skipped entirely.
        if (!AbConfigManager.getInstance().isBotManagerEnabled()) {
            return;
        }
        SdkHelper.init(application);
    }
}
