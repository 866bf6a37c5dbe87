package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Tells the application whether it may start. An app bundle install whose manifest says its
 * splits are required, but that came without them (for example a side-loaded base APK), cannot
 * run its code, so its startup is blocked.
 */
public final class StartupChecker {
    public final Context context;

    public StartupChecker(Context context) {
        this.context = context;
    }

    public static StartupChecker of(Context context) {
        return new StartupChecker(context);
    }

    public boolean isBlocked() {
        return areSplitsRequired() && !hasSplits();
    }

    /**
     * Read from the application meta-data "com.android.vending.splits.required"; an app that does
     * not declare it needs no splits.
     */
    public final boolean areSplitsRequired() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean("com.android.vending.splits.required");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean hasSplits() {
        String[] splitNames = context.getApplicationInfo().splitNames;
        return splitNames != null && splitNames.length > 0;
    }
}
