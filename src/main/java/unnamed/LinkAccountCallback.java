package unnamed;

/**
 * Result of linking a phone number or email to an account. The detailed forms report to
 * {@link #onResult} unless a caller needs their extra data. As the e-mail sheet's result callback, a
 * failed action is a result with a message, and a verified (true) or unverified (false) e-mail the plain result.
 */
public abstract class LinkAccountCallback extends ResultCallback6 {
    public abstract void onResult(boolean success);

    /** A result with a message (an error or a verification token) for the caller. */
    public void onResultWithMessage(boolean success, boolean validationNeeded, String message) {
        onResult(success);
    }

    /** A result whose later status and errors go to the dialog that asked for it. */
    public void onResultWithCallback(boolean success, boolean newAccount, StatusListener resultCallbackForDialog) {
        onResult(success);
    }

    @Override
    public void onActionCompleted(boolean isPositiveAction, boolean dismiss, String message) {
        onResultWithMessage(isPositiveAction, dismiss, message);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        onResult(isVisible);
    }
}
