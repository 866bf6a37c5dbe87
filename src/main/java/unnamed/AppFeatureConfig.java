package unnamed;

/**
 * App features that the remote config can switch off.
 */
public final class AppFeatureConfig {

    private static final AppFeatureConfig INSTANCE = new AppFeatureConfig();

    public static AppFeatureConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Notification channels built from their config (remote, else the bundled file); on unless
     * the remote "noti_chnl_config_enabled" flag says false.
     */
    public boolean isNotificationChannelConfigEnabled() {
        return !Boolean.FALSE.equals(RemoteConfigManager2.INSTANCE.getRemoteValue(Boolean.class, "noti_chnl_config_enabled"));
    }
}
