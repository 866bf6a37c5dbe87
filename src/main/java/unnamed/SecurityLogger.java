/*
 * Static logging helpers keyed by tag; prefixMessage returns the given text with a fixed marker in
 * front, and the level methods accept a tag, message and, for errors, a throwable.
 */
package unnamed;

public class SecurityLogger
{

    public static String prefixMessage(String logMessage)
    {
        return "SecurityComp10105309: " + logMessage;
    }

    public static void logError(String tag, String message, Throwable throwable)
    {
        prefixMessage(tag);
    }

    public static void logDebug(String tag, String message)
    {
        prefixMessage(tag);
    }

    public static void logInfo(String tag, String message)
    {
        prefixMessage(tag);
    }

    public static void logWarning(String tag, String message)
    {
        prefixMessage(tag);
    }

    public static void logTrace(String tag, String message)
    {
    }
}
