package unnamed;

/**
 * @Description: Empty state, either active or new.
 */
public final class EmptyState implements IncompleteState {

    /**
     * True for the active empty state, false for the new one; fixed at construction.
     */
    private final boolean active;

    /**
     * @constructor: Method will create the class object
     */
    public EmptyState(boolean active) {
        this.active = active;
    }

    /**
     * @func: Find if it is a [Active] or new.
     */
    @Override
    public boolean isActive() {
        return this.active;
    }

    /**
     * @func:According to the active status it will return the state.
     */
    @Override
    public String toString() {
        // Prints Empty{Active} or Empty{New}.
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }

    /**
     * @return null, this state has no node list.
     */
    @Override
    public JobNodeList getNodeList() {
        return null;
    }

}
