package unnamed;

public interface StateHolder<S> extends CoroutineContext2.ContextElement {
    /**
     * S is the type of the state that saveState returns and restoreState accepts.
     */
    S saveState(CoroutineContext2 context);

    void restoreState(CoroutineContext2 context, S state);

}
