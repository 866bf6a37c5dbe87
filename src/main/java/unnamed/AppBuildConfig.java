package unnamed;

/**
 * Switches fixed for a build. isDisabled turns off the room page's occupancy prompt; it is off
 * unless a build sets it.
 */
public final class AppBuildConfig {
    public static boolean isDisabled;

    private AppBuildConfig() {
    }
}
