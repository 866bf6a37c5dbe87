/*
 * Unbinds from a service through the helper's static accessors and then resets the helper's
 * binding state.
 */
package unnamed;

public final class ServiceUnbinder extends BaseAction {
    public final ActionHelper helper;

    public ServiceUnbinder(ActionHelper actionHelper) {
        this.helper = actionHelper;
    }

    @Override // unnamed.BaseAction
    public final void unbind() {
        // Runs only while the helper holds a service. The connection is passed to unbindService
        // before it is cleared, and the service is set to null afterwards.
        if (ActionHelper.getService(this.helper) != null) {
            ActionHelper.getLogger(this.helper).log("Unbind from service.");
            ActionHelper.getContext(this.helper).unbindService(ActionHelper.getServiceConnection(this.helper));
            ActionHelper.markUnbound(this.helper);
            ActionHelper.setService(this.helper, null);
            ActionHelper.clearServiceConnection(this.helper);
        }
    }
}
