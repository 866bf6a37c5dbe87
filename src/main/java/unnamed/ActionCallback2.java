/*
 * Declares one callback method, onAction, which takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionCallback2 {
    void onAction();
}
