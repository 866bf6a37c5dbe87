package unnamed;

/**
 * Marks the presenters that views drive through their own interfaces.
 */
public interface BasePresenter {
}
