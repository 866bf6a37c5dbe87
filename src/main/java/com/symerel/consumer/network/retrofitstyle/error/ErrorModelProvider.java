/*
 * Turns a failed request's Throwable into a RetrofitServerErrorModel with a code and a message,
 * and reacts to login-related errors. getErrorModel picks the model by exception type. An
 * HttpException gets its error body parsed as ServerErrorResponse, with the HTTP status as the
 * fallback. IO, JSON-parse and any other failures get IO_ERROR_CODE with a localized or raw
 * message. It then checks the result for authentication failure or a missing user, which may
 * toast, log out or turn corporate mode off, and replaces an empty message with a generic retry
 * text. getMessage wraps getErrorModel and can toast the result, while getErrorCode and
 * getErrorResponse read only the server's body.
 */
package com.symerel.consumer.network.retrofitstyle.error;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.symerel.consumer.managers.PersistentManager;
import com.symerel.consumer.managers.UserData;
import unnamed.ApiHeaders;
import unnamed.ConfigCopier;
import unnamed.ResourceUtils;
import com.symerel.consumer.utils.Utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

@NBSInstrumented
public class ErrorModelProvider {

    /**
     * Code given to every failure that is not an HttpException: IO errors, JSON parse errors and
     * any other throwable.
     */
    public static final int IO_ERROR_CODE = 801;

    private static RetrofitServerErrorModel createErrorModel(int context, String message) {
        return new RetrofitServerErrorModel(context, message);
    }

    /**
     * Goes through getErrorResponse, so it never falls back to the HTTP status: it returns 0 when
     * the body has no "error" object or that object's message is empty.
     */
    public static int getErrorCode(Throwable throwable) {
        RetrofitServerErrorModel model = getErrorResponse(throwable);
        if (model != null) {
            return model.code;
        }
        return 0;
    }

    /**
     * Same as getErrorModel(throwable, true), so an authentication-failed message also logs the
     * user out.
     */
    public static RetrofitServerErrorModel getErrorModel(Throwable throwable) {
        return getErrorModel(throwable, true);
    }

    /**
     * The returned model is never null. isLogout only controls the logout for an
     * authentication-failed message; a no-user code outside corporate mode logs out regardless of
     * it.
     */
    public static RetrofitServerErrorModel getErrorModel(Throwable throwable, boolean isLogout) {
        RetrofitServerErrorModel errorModel;
        if (throwable instanceof HttpException) {
            ServerErrorResponse errorResponse = null;
            try {
                ResponseBody body = ((HttpException) throwable).response().errorBody();
                Gson gson = new Gson();
                errorResponse = NBSGsonInstrumentation.fromJson(gson, body.string(), ServerErrorResponse.class);
            } catch (IOException | IllegalStateException | JsonSyntaxException exception) {
                exception.printStackTrace();
            } finally {
                // The choice sits in finally so errorModel is set both after a clean parse and
                // after a caught read or syntax failure; e.g. a 500 response whose body is {} has
                // no "error" object and yields code 500 with the exception's localized message.
                if (errorResponse == null || errorResponse.serverErrorModel == null) {
                    errorModel = createErrorModel(((HttpException) throwable).code(), throwable.getLocalizedMessage());
                } else {
                    // When the body carries an "error" object, its own code and message replace
                    // the HTTP status, even if that message is empty; the empty case is filled at
                    // the end.
                    errorModel = errorResponse.serverErrorModel;
                }
            }
        } else if (throwable instanceof IOException) {
            String message;
            // Within IO errors, failed host lookup and failed connect share the no-internet text,
            // a timeout has its own, and anything else keeps its raw message.
            if (throwable instanceof UnknownHostException) {
                message = ResourceUtils.getString(R.string.err_no_internet);
            } else if (throwable instanceof SocketTimeoutException) {
                message = ResourceUtils.getString(R.string.err_socket_timeout);
            }else if (throwable instanceof ConnectException){
                message = ResourceUtils.getString(R.string.err_no_internet);
            } else {
                message = throwable.getMessage();
            }
            errorModel = createErrorModel(IO_ERROR_CODE, message);
        } else if (throwable instanceof JsonParseException) {
            // JSON parse failures that are not HTTP errors also use IO_ERROR_CODE, but with the
            // parse-error text.
            String message = ResourceUtils.getString(R.string.err_parse_exception);
            throwable.printStackTrace();
            errorModel = createErrorModel(IO_ERROR_CODE, message);
        } else {
            String message = throwable.getMessage();
            errorModel = createErrorModel(IO_ERROR_CODE, message);
        }
        // Authentication failure is decided from the message text, not the code, and the no-user
        // codes are checked only when it does not match; e.g. code 26 with message "quit" takes
        // the first branch.
        if (isAuthenticationFailed(errorModel.message)) {
            Utils.showToast("Authentication failed");
            if (isLogout) {
                logOut();
            }
        } else if (isNoUserFound(errorModel)) {
            // For a missing user with corporate mode on, only corporate mode is turned off and the
            // session is kept.
            if (PersistentManager.isCorporateEnabled()) {
                // Disable corporate if the same logged in user has been deleted
                PersistentManager.setCorporateEnabled(false);
                Utils.showToast(ResourceUtils.getString(R.string.corporate_account_removed_message));
            } else {
                Utils.showToast("Authentication failed");
                logOut();
            }
        }

        // Runs after the checks above, so every branch gets the fallback; e.g. a throwable whose
        // getMessage() is null returns code 801 with the retry text.
        if (TextUtils.isEmpty(errorModel.message)) {
            errorModel.message = ResourceUtils.getString(R.string.err_something_wrong_please_retry);
        }

        return errorModel;
    }


    public static final int MAXIMUM_SIGNUP_ERROR_CODE = 59;
    public static final int NOT_ENOUGH_ROOMS_AVAILABLE_ERROR_CODE = 35;
    public static final int REFERRAL_ERROR_CODE = 12;
    public static final int HOTEL_PRICING_CHANGED_ERROR_CODE = 91;
    /**
     * Codes 25 and 26 both count as a missing user in isNoUserFound.
     */
    public static final int NO_USER_PROFILE_FOUND_ERROR_CODE = 25;
    public static final int NO_USER_FOUND_ERROR_CODE = 26;

    /**
     * Unlike getErrorModel it does not fall back to the HTTP status, so null means
     * the body held no usable error.
     */
    public static RetrofitServerErrorModel getErrorResponse(Throwable throwable) {
        RetrofitServerErrorModel model = null;
        ResponseBody body = ((HttpException) throwable).response().errorBody();
        ServerErrorResponse errorResponse = null;
        try {
            // A null body passes null to fromJson. The model is built only when the "error" object
            // has a non-empty message, so an error with a code but no message yields null.
            errorResponse = ConfigCopier.fromJson(body != null ? body.string() : null, ServerErrorResponse.class);
            if (errorResponse != null && errorResponse.serverErrorModel != null && !TextUtils.isEmpty(errorResponse.serverErrorModel.message)) {
                model = new RetrofitServerErrorModel(errorResponse.serverErrorModel.code, errorResponse.serverErrorModel.message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return model;
    }

    public static String getMessage(Throwable throwable) {
        return getMessage(throwable, true);
    }

    public static String getMessage(Throwable throwable, boolean isLogout) {
        return getMessage(throwable, isLogout, true);
    }

    /**
     * getErrorModel runs first, so its own toasts and logout happen before this method's toast;
     * with isShowToast true, an authentication failure shows two toasts.
     */
    public static String getMessage(Throwable throwable, boolean isLogout, boolean isShowToast) {
        RetrofitServerErrorModel model = getErrorModel(throwable, isLogout);
        if (isShowToast)
            Utils.showToast(model.message);
        return model.message;
    }

    public static boolean isAuthenticationFailed(String message) {
        // Compares ignoring case, so "QUIT" or "authentication failed" match; a null message gives
        // false.
        return "quit".equalsIgnoreCase(message) || "Authentication Failed".equalsIgnoreCase(message);
    }

    public static void logOut() {
        // Clears the stored access token and the saved user but leaves corporate mode as it is.
        ApiHeaders.clearAccessToken();
        UserData.get().saveUser(null);
    }


    private static boolean isNoUserFound(RetrofitServerErrorModel errorModel) {
        return errorModel != null && (errorModel.code == NO_USER_FOUND_ERROR_CODE
                || errorModel.code == NO_USER_PROFILE_FOUND_ERROR_CODE);
    }

    /**
     * A null input gives an empty ServerErrorModel rather than null; otherwise code, message and
     * type are copied across.
     */
    public static ServerErrorModel transforVolleyServerErrorModel(RetrofitServerErrorModel retrofitServerErrorModel) {
        ServerErrorModel model = new ServerErrorModel();
        if (retrofitServerErrorModel != null) {
            model.code = retrofitServerErrorModel.code;
            model.message = retrofitServerErrorModel.message;
            model.type = retrofitServerErrorModel.type;
        }
        return model;
    }

}
