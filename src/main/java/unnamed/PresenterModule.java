package unnamed;

/**
 * Supplies the presenter a view's callbacks go to.
 */
public interface PresenterModule {

    ActivityPresenter providePresenter();
}
