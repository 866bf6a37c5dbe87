package unnamed;

/**
 * Result of linking a phone number or email to an account. The detailed forms report to
 * {@link #onResult} unless a caller needs their extra data.
 */
public abstract class LinkAccountCallback {
    public abstract void onResult(boolean success);

    /** A result with a message (an error or a verification token) for the caller. */
    public void onResultWithMessage(boolean success, boolean validationNeeded, String message) {
        onResult(success);
    }

    /** A result whose later status and errors go to the dialog that asked for it. */
    public void onResultWithCallback(boolean success, boolean newAccount, StatusListener resultCallbackForDialog) {
        onResult(success);
    }
}
