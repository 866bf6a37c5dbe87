/*
 * Stand-in for the Amazon Pay silent-pay SDK's APayError (no registry serves the SDK). Payment is not rebuilt:
 * there is no Amazon Pay here, so every Amazon Pay result read from an intent is a failure.
 */
package amazonpay.silentpay;

import android.content.Intent;

public class APayError {
    public enum ErrorType {
        APAY_ERROR,
        AUTH_ERROR,
        LOW_MEMORY,
        PAYMENT_ERROR
    }

    private final ErrorType errorType;
    private final String message;

    public APayError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    /** The error that an Amazon Pay result carries: always that Amazon Pay is not available. */
    public static APayError fromIntent(Intent intent) {
        return new APayError(ErrorType.APAY_ERROR, "Amazon Pay is not available");
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
