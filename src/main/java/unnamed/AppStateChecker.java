package unnamed;

/**
 * Singleton that turns the gzip A/B value from AbConfigManager into two state checks.
 */
public final class AppStateChecker {
    public static final AppStateChecker INSTANCE = new AppStateChecker();

    public final boolean isInSetupState() {
        int gzipAbValue = AbConfigManager.getInstance().getGzipAbValue();
        // A value of 1 passes both checks. 3 counts as setup only and 0 as startup only.
        return (gzipAbValue == 3) || (gzipAbValue == 1);
    }

    public final boolean isInStartupState() {
        int gzipAbValue = AbConfigManager.getInstance().getGzipAbValue();
        return (gzipAbValue == 1) || (gzipAbValue == 0);
    }
}
