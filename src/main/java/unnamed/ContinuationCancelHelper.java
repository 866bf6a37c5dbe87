package unnamed;

/**
 * Hooks that suspending calls run when a coroutine starts and each time it suspends, as Kotlin's
 * debug probes are. Without a debugger attached a started coroutine is kept as it is and a
 * suspension is not recorded.
 */
public final class ContinuationCancelHelper {

    private ContinuationCancelHelper() {
    }

    /** Called when a coroutine is created; gives the continuation to resume it with. */
    public static <T> T wrap(T completion) {
        return completion;
    }

    /** Called when a coroutine suspends. */
    public static void probeCoroutineSuspended(Object frame) {
    }

    public static void onSuspended(Object frame) {
        probeCoroutineSuspended(frame);
    }

    public static void cancel(Object frame) {
        probeCoroutineSuspended(frame);
    }

    public static void cancelIfNeeded(Object frame) {
        probeCoroutineSuspended(frame);
    }

    public static void cancelIfSuspended(Object frame) {
        probeCoroutineSuspended(frame);
    }
}
