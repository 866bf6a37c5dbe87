/*
 * Reads the optional "local_testing_dir" string from the app's manifest meta-data. The static
 * getLocalTestingDir takes its own Context, while an instance only holds one for getContext.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class LocalTestingConfig {
    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public static String getLocalTestingDir(Context context) {
        Bundle bundle;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
            // The result is null when the package is not found, there is no meta-data, or the key
            // is absent.
            bundle = packageManager.getApplicationInfo(context.getPackageName(), 128).metaData;
        } catch (PackageManager.NameNotFoundException unused) {
            bundle = null;
        }
        if (bundle == null) {
            return null;
        }
        return bundle.getString("local_testing_dir");
    }
}
