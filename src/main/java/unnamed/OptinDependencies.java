package unnamed;

/**
 * What the opt-in view's callback is built from: the value it starts from, and the presenter.
 */
public interface OptinDependencies extends ValueSource, PresenterModule {
}
