package unnamed;

/**
 * What a deferred action hands back when it has nothing to report.
 */
public final class CallbackResult {
    private CallbackResult() {
    }
}
