/*
 * Keeps one lazily created, process-wide instance handed out by getInstance, with four logging
 * entry points that each take a message string.
 */
package unnamed;

public class AnalyticsLogger2 {
    public static AnalyticsLogger2 instance;

    public static synchronized AnalyticsLogger2 getInstance() {
        AnalyticsLogger2 analyticsLogger;
        synchronized (AnalyticsLogger2.class) {
            // The static synchronized method and the inner block lock the same class monitor, so
            // concurrent first calls create only one instance.
            if (instance == null) {
                instance = new AnalyticsLogger2();
            }
            analyticsLogger = instance;
        }
        return analyticsLogger;
    }

    public void logAction(String message) {
    }

    public void logError(String message) {
    }

    public void logScreen(String message) {
    }

    public void logWarning(String message) {
    }
}
