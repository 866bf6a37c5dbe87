package unnamed;

/**
 * Display settings that the remote config can switch.
 */
public final class DisplayConfig {

    private static final DisplayConfig INSTANCE = new DisplayConfig();

    public static DisplayConfig getInstance() {
        return INSTANCE;
    }

    /** The remote "small_title_enabled" flag: titles at their small fixed size; off by default. */
    public boolean useSmallTitle() {
        return Boolean.TRUE.equals(RemoteConfigManager2.INSTANCE.getRemoteValue(Boolean.class, "small_title_enabled"));
    }
}
