/*
 * Callback pair, told when something is shown and when it is hidden.
 */
package unnamed;

public interface VisibilityListener {
    void onShown();
    void onHidden();
}
