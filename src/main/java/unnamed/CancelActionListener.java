/*
 * Single no-argument callback that implementers run when an action fires.
 */
package unnamed;

public interface CancelActionListener {

    void onAction();
}
