/*
 * A callback with one method for confirming and one for cancelling.
 */
package unnamed;

public interface ConfirmCancelListener {
  void onConfirm();

  void onCancel();
}
