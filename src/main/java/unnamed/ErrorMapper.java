package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * The error helpers under the names some screens use; each hands on to {@link ErrorLogger}.
 */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    public static ServerErrorModel map(Throwable error) {
        return ErrorLogger.fromVolleyError(error);
    }

    public static ServerErrorModel getServerError(Throwable error) {
        return ErrorLogger.getServerError(error);
    }

    public static ServerErrorModel toServerError(Throwable error) {
        return ErrorLogger.toServerError(error);
    }

    public static ServerErrorModel toServerErrorModel(Throwable error) {
        return ErrorLogger.toServerErrorModel(error);
    }

    public static ServerErrorModel getErrorModel(Throwable error) {
        return ErrorLogger.getErrorModel(error);
    }

    public static ServerErrorModel parseError(Throwable error) {
        return ErrorLogger.parseError(error);
    }

    public static ServerErrorModel unknownError() {
        return ErrorLogger.unknownError();
    }

    /** True for a message with nothing to show: null, blank or the text "null". */
    public static boolean isEmptyMessage(String message) {
        return message == null || message.trim().isEmpty() || "null".equalsIgnoreCase(message.trim());
    }

    public static void logError(Throwable error, boolean withTrace) {
        ErrorLogger.reportError(error, withTrace);
    }

    public static void reportEmptyResponse() {
        ErrorLogger.log("Empty response from server");
    }

    public static void onLogoutFailed() {
        ErrorLogger.log("Logout failed");
    }

    public static void onLogoutSucceeded() {
        ErrorLogger.reset();
    }

    public static void flushErrors() {
        ErrorLogger.reset();
    }
}
