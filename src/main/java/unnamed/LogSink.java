package unnamed;

/**
 * Where DebugLogger2 sends its reports once a sink is set: tagged messages, messages with an
 * android.util.Log priority, and throwables.
 */
public interface LogSink {
    void logMessage(String tag, String message);

    void logWithPriority(int priority, String tag, String message);

    void logThrowable(Throwable throwable);
}
