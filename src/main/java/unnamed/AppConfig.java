package unnamed;

/**
 * Switch for the analytics trackers: while disabled, they send no events.
 */
public final class AppConfig {
    public static boolean disabled;

    private AppConfig() {
    }
}
