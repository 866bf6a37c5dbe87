package unnamed;

/**
 * Build-wide switches read as an object: whether this is a debug build, and whether analytics
 * events are uploaded (not while the trackers are switched off through AppConfig).
 */
public final class AppConfig2 {
    public static final AppConfig2 INSTANCE = new AppConfig2();

    private AppConfig2() {
    }

    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public boolean isUploadEnabled() {
        return !AppConfig.disabled;
    }
}
