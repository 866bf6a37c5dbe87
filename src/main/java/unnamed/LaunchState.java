package unnamed;

/**
 * State of the current app launch. initialize starts a fresh one on each launch, so nothing from
 * an earlier launch is kept.
 */
public final class LaunchState {
    public static LaunchState instance = new LaunchState();

    /**
     * The deep link that opened the app in this launch; null when it was not opened by one.
     */
    public String deepLink;

    public static void initialize() {
        instance = new LaunchState();
    }

    public static LaunchState getInstance() {
        return instance;
    }
}
