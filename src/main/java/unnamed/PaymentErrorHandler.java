package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.payament.model.PaymentError;

/**
 * Shows a failed payment's error on the payment screen; the static helpers read and report the
 * network errors of payment requests.
 */
public interface PaymentErrorHandler {

    void showError(String title, String description, boolean showImage, PaymentError paymentError);

    /** The error's message for the user, logged when asked. */
    static String getErrorMessage(Throwable error, boolean log) {
        return ErrorLogger.getErrorMessage(error, log);
    }

    /** Reports the error and gives its message. */
    static String handleError(Throwable error) {
        return ErrorLogger.handleError(error);
    }

    /** The HTTP status of the failed request; 0 when no response came. */
    static int getErrorCode(VolleyError error) {
        return error == null || error.networkResponse == null ? 0 : error.networkResponse.statusCode;
    }
}
