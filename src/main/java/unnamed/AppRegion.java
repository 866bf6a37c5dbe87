/*
 * Holds the app-wide server region behind synchronized accessors, and setRegion logs each change
 * under TAG. getEnvironment always reports PROD and isAvailable always returns true.
 */
package unnamed;

public abstract class AppRegion {
    public static final String TAG = "il8";
    public static ServerRegion region = ServerRegion.AUTO;

    public static synchronized ServerRegion getRegion() {
        return region;
    }

    public static BuildEnvironment getEnvironment() {
        return BuildEnvironment.PROD;
    }

    public static synchronized void setRegion(ServerRegion region) {
        AppRegion.region = region;
        DebugLogger2.logWithTag(TAG, "App Region overwritten : " + AppRegion.region.toString());
    }

    public static boolean isAvailable() {
        return true;
    }

    public static void setEnvironment(BuildEnvironment mode) {
    }
}
