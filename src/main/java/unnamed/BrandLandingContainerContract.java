package unnamed;

/**
 * The brand landing screen's presenter: loads the brand categories and follows the selected tab.
 */
public interface BrandLandingContainerContract {

    void onTabSelected(int index);

    void start();

    void stop();
}
