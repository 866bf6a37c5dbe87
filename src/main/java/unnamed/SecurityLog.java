package unnamed;

/**
 * Log entry points; messages are formatted but not written anywhere.
 */
public class SecurityLog {

    public static void logError(String message, String label) {
        decorateMessage(message);
    }

    public static void logInfo(String message, String label) {
        decorateMessage(message);
    }

    public static void logDebug(String message, String label) {
    }

    public static String decorateMessage(String message) {
        return "SecurityComp10105306: " + message;
    }
}
