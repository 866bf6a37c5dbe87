package unnamed;

/**
 * Build configuration; its values are the build flags in AppFlags.
 */
public final class BuildConfig {
    public static final boolean DEBUG = AppFlags.isDebugMode;
    public static final Boolean IS_CHINA = AppFlags.IS_CHINA;
}
