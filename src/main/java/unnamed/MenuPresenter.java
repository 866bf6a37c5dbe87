package unnamed;

/**
 * Presenter of a food menu screen.
 */
public interface MenuPresenter {
}
