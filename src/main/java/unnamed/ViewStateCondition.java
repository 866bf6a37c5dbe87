/*
 * Holds when the wrapped ViewState is enabled and either has a positive primary or secondary count
 * or has an active child state, which is read only if hasChildState is true.
 */
package unnamed;

public final class ViewStateCondition extends BaseCondition {

    public final ViewState state;

    @Override
    public boolean evaluate() {
        return state.isEnabled() && (state.getPrimaryCount() > 0 || state.getSecondaryCount() > 0
                || (state.hasChildState() && state.getChildState().isActive()));
    }

    public ViewStateCondition(ViewState state) {
        this.state = state;
    }
}
