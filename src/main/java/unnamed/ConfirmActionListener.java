/*
 * Callback interface with one method, onConfirm, that takes no arguments.
 */
package unnamed;

public interface ConfirmActionListener {
    void onConfirm();
}
