/*
 * Payment action listener whose view can show a text message and dismiss its alert.
 */
package unnamed;

public interface AlertView extends PaymentActionListener {

    void showMessage(String msg);

    void dismissAlert();

}
