package unnamed;

/**
 * Start-up work the launcher runs on each launch before its first requests: the app's request
 * queue is made and started.
 */
public final class StartupInitializer {

    public static final StartupInitializer INSTANCE = new StartupInitializer();

    public void initialize() {
        RequestQueue.getInstance();
    }
}
