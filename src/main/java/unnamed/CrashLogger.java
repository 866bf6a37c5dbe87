package unnamed;

/**
 * Reports exceptions that were caught, through {@link ExceptionLogger}.
 */
public final class CrashLogger {
    public static final ExceptionLogger logger = ExceptionLogger.INSTANCE;

    private CrashLogger() {
    }

    public static void log(Throwable throwable) {
        ExceptionLogger.logException(throwable);
    }

    public static void reportThrowable(Throwable throwable) {
        ExceptionLogger.logException(throwable);
    }
}
