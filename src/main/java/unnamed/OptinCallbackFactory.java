package unnamed;

/**
 * Builds the consent presenter an OptinView reports its switch to.
 */
public final class OptinCallbackFactory {

    public static OptinCallback create(OptinDependencies dependencies, ValueResult view, ActivityPresenter navigator) {
        return new OptinPresenter(view, navigator);
    }
}
