package unnamed;

/**
 * The city landing page's presenter: the cities, localities and current location the user picks from.
 */
public interface LandingCityPresenterContract {

    void setLocalityListener(LocalityListener view);

    void start();

    void selectCityById(int cityId);

    SearchEventListener getSearchEventListener();

    void refreshRecentSearches();
}
