/*
 * On execute, stops whatever is running on the holder's target, clears its listener, then resets
 * it, all through ActionHelper.
 */
package unnamed;

/**
 * Runs the cleanup steps on the holder's target.
 */
public final class CleanupAction extends BaseAction {

    public final ActionHolder holder;

    public CleanupAction(ActionHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void execute() {
        ActionHelper.stop(holder.target);
        ActionHelper.setListener(holder.target, null);
        ActionHelper.reset(holder.target);
    }
}
