/*
 * Reads the running app's version code from the package manager, using the package name of the
 * application held by AppContextHolder. If the lookup fails, it reports the exception and returns
 * 0; the nested Companion holds no members.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionHelper {

    public static final Companion Companion = new Companion(null);

    public final int getVersionCode() {
        // Stays 0 when any step below throws, so a failed lookup returns the same value as a real
        // version code of 0.
        int versionCode = 0;

        try {
            Application application = AppContextHolder.INSTANCE.getApplication();
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "application.packageManag\u2026plication.packageName, 0)");
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            DebugLogger2.reportException("AppVersion", "error", e);
        }

        return versionCode;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
