package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.ServerErrorModel;

import java.nio.charset.StandardCharsets;

/**
 * Turns request failures into {@link ServerErrorModel}s and messages, and logs them. A server
 * error body is read as the model's JSON; anything else gets the default message.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";
    private static final String DEFAULT_MESSAGE = "Something went wrong. Please try again.";
    private static final String NO_DATA_MESSAGE = "No data present";
    private static final String UNKNOWN_MESSAGE = "Unknown error";
    private static final Gson GSON = new Gson();

    /** The message of the last error logged in this session, cleared on sign-out. */
    private static volatile String lastErrorMessage;

    private ErrorLogger() {
    }

    public static ServerErrorModel toServerError(Throwable error) {
        ServerErrorModel model = null;
        NetworkResponse response = error instanceof VolleyError ? ((VolleyError) error).networkResponse : null;
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                model = GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), ServerErrorModel.class);
            } catch (JsonParseException e) {
                Log.w(TAG, "Unreadable error body", e);
            }
        }
        if (model == null) {
            model = defaultError();
        }
        if (model.code == 0 && response != null) {
            model.code = response.statusCode;
        }
        if (model.message == null || model.message.isEmpty()) {
            model.message = DEFAULT_MESSAGE;
        }
        return model;
    }

    public static ServerErrorModel fromVolleyError(Throwable error) {
        return toServerError(error);
    }

    public static ServerErrorModel getErrorModel(Throwable error) {
        return toServerError(error);
    }

    public static ServerErrorModel parseError(Throwable error) {
        return toServerError(error);
    }

    public static ServerErrorModel getServerError(Throwable error) {
        return toServerError(error);
    }

    public static ServerErrorModel toServerErrorModel(Throwable error) {
        return toServerError(error);
    }

    public static ServerErrorModel parseVolleyError(Throwable error) {
        return toServerError(error);
    }

    public static ServerErrorModel defaultError() {
        return errorWithMessage(DEFAULT_MESSAGE);
    }

    public static ServerErrorModel noDataPresentError() {
        return errorWithMessage(NO_DATA_MESSAGE);
    }

    public static ServerErrorModel unknownError() {
        return errorWithMessage(UNKNOWN_MESSAGE);
    }

    private static ServerErrorModel errorWithMessage(String message) {
        ServerErrorModel model = new ServerErrorModel();
        model.message = message;
        return model;
    }

    public static String getErrorMessage(Throwable error) {
        return toServerError(error).message;
    }

    /** Also logs the error when {@code log} is true. */
    public static String getErrorMessage(Throwable error, boolean log) {
        if (log) {
            logError(error);
        }
        return getErrorMessage(error);
    }

    public static String toMessage(Throwable error) {
        return getErrorMessage(error);
    }

    public static String toErrorMessage(Throwable error) {
        return getErrorMessage(error);
    }

    /** The message of the error; logs it when {@code log} is true, with its stack trace when {@code withTrace}. */
    public static String parseVolleyError(Throwable error, boolean log, boolean withTrace) {
        if (log) {
            reportError(error, withTrace);
        }
        return getErrorMessage(error);
    }

    public static void logError(Throwable error) {
        reportError(error, false);
    }

    public static void log(Throwable error) {
        logError(error);
    }

    /** Leaves a trail message in the log. */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable error) {
        reportError(error, true);
    }

    /** Logs the error's message, with its stack trace when {@code withTrace} is true. */
    public static void reportError(Throwable error, boolean withTrace) {
        String message = error == null ? UNKNOWN_MESSAGE : String.valueOf(error.getMessage());
        lastErrorMessage = message;
        if (withTrace) {
            Log.e(TAG, message, error);
        } else {
            Log.e(TAG, message);
        }
    }

    public static String handleError(Throwable error) {
        return handleError(error, false);
    }

    /** Logs the error and, when {@code showToast} is true, shows its message. Returns the message. */
    public static String handleError(Throwable error, boolean showToast) {
        logError(error);
        String message = getErrorMessage(error);
        if (showToast) {
            Toast.makeText(AppController.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
        return message;
    }

    /** Forgets what was logged for the signed-out user. */
    public static void reset() {
        lastErrorMessage = null;
    }
}
