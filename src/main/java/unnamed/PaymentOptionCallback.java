/*
 * Lets a holder report its list position and toggle interactivity.
 */
package unnamed;

public interface PaymentOptionCallback {
    int getPosition();
    void setInteractive(boolean interactive);
}
