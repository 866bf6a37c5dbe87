/*
 * Declares a view contract for showing a message, hiding or dismissing it, and asking whether it
 * is visible.
 */
package unnamed;

public interface AlertView2 extends BaseView {

	void showMessage(String message);

	void hide();

	Boolean isVisible();

	void dismiss();
}
