/*
 * Lets a screen show an error message and toggle its own visibility.
 */
package unnamed;

public interface StatusListener {

    void showError(String message);

    void setVisible(boolean visible);
}
