/*
 * Callback for an action's outcome and for visibility changes.
 */
package unnamed;

public abstract class ResultCallback6 {

    public abstract void onActionCompleted(boolean isPositiveAction, boolean dismiss, String message);

    public abstract void onVisibilityChanged(boolean isVisible);
}
