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

    /** The China build's paths: push alias, map apps, no Branch or Facebook. */
    public static final boolean enabled = IS_CHINA;
    public static final Boolean isChinaFlag = IS_CHINA;
    public static final boolean disabled = IS_CHINA;
    public static final boolean branchDisabled = IS_CHINA;
    public static final boolean useExternalMap = IS_CHINA;
    public static final boolean useMapLauncher = IS_CHINA;
    public static final boolean skipEmailValidation = IS_CHINA;
    public static final boolean ALLOW_EMAIL_OR_PHONE = IS_CHINA;

    /** A release build, signed for production. */
    public static final boolean IS_PRODUCTION_SIGNATURE = !isDebugMode;

    /** Debug switches, all off in this build. */
    public static final boolean SKIP_DEVICE_PARAMS = false;
    public static final boolean skipStartupTasks = false;
    public static final boolean skipMapRefresh = false;
    public static final boolean preferCachedLocation = false;
    public static final boolean localizeOutput = false;
    public static final boolean useNewGuarantee = false;
}
