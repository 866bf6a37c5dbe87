/*
 * Answers isLoggedIn from the country code in AbConfigManager, passed to AppUtils.isMalaysiaCode;
 * the context is only stored.
 */
package unnamed;

import android.content.Context;

public class SessionChecker {

    public final Context context;

    public SessionChecker(Context context) {
        this.context = context;
    }

    public boolean isLoggedIn() {
        return AppUtils.isMalaysiaCode(AbConfigManager.getInstance().getCountryCode());
    }
}
