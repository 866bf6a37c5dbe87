/*
 * Chooses once, when the class loads, the Scheduler used as the main dispatcher, and
 * getMainDispatcher() returns that cached value. The fallback scheduler is chosen when the delay
 * config is off, or when the default-scope dispatcher is missing or is not a Scheduler.
 */
package unnamed;

public final class MainDelayDispatchers {
    public static final boolean delayEnabled;

    public static final Scheduler mainDispatcher;

    static {
        // Must be assigned before mainDispatcher. createMainDispatcher() reads it, and would see
        // false if the order were swapped.
        delayEnabled = ConfigValues.getBooleanConfig("kotlinx.coroutines.main.delay", true);
        mainDispatcher = createMainDispatcher();
    }

    public static final Scheduler getMainDispatcher() {
        return mainDispatcher;
    }

    public static final Scheduler createMainDispatcher() {
        Scheduler dispatcher;
        if (!delayEnabled) {
            return FallbackScheduler.INSTANCE;
        } else {
            MainDispatcher candidate = CoroutineDispatchers.getDefaultScope();

            if (!DispatcherFallback.isMissing(candidate) && (candidate instanceof Scheduler)) {
                dispatcher = (Scheduler) candidate;
            } else {
                dispatcher = FallbackScheduler.INSTANCE;
            }

            return dispatcher;
        }
    }
}
