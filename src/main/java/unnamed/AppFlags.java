package unnamed;

/**
 * Build flags of this app. This is the global build: not the China variant, not a debug build.
 */
public final class AppFlags {
    public static final Boolean IS_CHINA = Boolean.FALSE;

    public static final boolean isDebugMode = false;

    /**
     * Only the China build asks for privacy consent before the app starts its work.
     */
    public static final boolean privacyConsentRequired = IS_CHINA;

    /**
     * The app's setup runs in its main process only; other processes (push services) skip it.
     */
    public static final boolean restrictToMainProcess = true;
}
