package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * A cache for application version.
 * Reduces overhead by caching the version, 
 * which is then fetched as required. 
 */
public final class AppVersionCache {

    /**
     * The tag differs from the class name, so log lines appear under that tag.
     */
    public static final Logger LOG = new Logger("PackageStateCache");

    // We need a context for package manager
    public final Context context;

    // This is where we cache it; -1 means not read yet
    public int cachedVersionCode = -1;

    public AppVersionCache(Context context) {
        this.context = context;
    }

    
    // Returns the application version, or -1 if it could not be read
    public final synchronized int getVersionCode() {

        // if we haven't cached the version yet, fetch it from the package manager
        if (this.cachedVersionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                PackageManager packageManager = this.context.getPackageManager();
                PackageInfo info = 
                    packageManager.getPackageInfo(packageName, 0);
                // Only a successful read replaces -1; after a failure every call retries the
                // lookup.
                cachedVersionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // On failure -1 is returned and stays cached as unread.
                LOG.error("The current version of the app could not be retrieved");
            }
        }
        return cachedVersionCode;
    }
}
