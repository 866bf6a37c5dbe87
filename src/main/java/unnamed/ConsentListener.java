package unnamed;

/**
 * Told how the user answered the consent questions. The names for each answer lead on to one
 * another, so a listener overrides whichever it likes.
 */
public interface ConsentListener {

    default void onConsentGiven() {
        onConsentAccepted();
    }

    default void onConsentAccepted() {
    }

    default void onConsentCancelled() {
        onConsentDenied();
    }

    default void onConsentDenied() {
        onConsentRejected();
    }

    default void onConsentRejected() {
    }

    default void onCheckboxesCounted(int offset, int checkBoxCount) {
    }

    default void onCheckChanged(boolean checked) {
    }
}
