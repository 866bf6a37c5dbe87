/*
 * Callback with two outcomes, cancel or confirm, for a confirmation step.
 */
package unnamed;

public interface ConfirmationListener {
    void onCancel();

    void onConfirm();
}
