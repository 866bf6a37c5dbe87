package unnamed;

/**
 * The presenter of the country selection screen.
 */
public interface CountryPresenter {
    void start();
}
