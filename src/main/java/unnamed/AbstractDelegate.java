package unnamed;

/**
 * Groups several callback interfaces into one abstract type with no behaviour of its own.
 */
public abstract class AbstractDelegate implements HostCallbacks, ActionController.Callback, StateMachine.Listener, ResourceOwner {
}
