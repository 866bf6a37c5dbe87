package unnamed;

import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;

/**
 * What the home search widget's view hands its presenter: the config to show and the taps on its
 * destination, dates, guests and search button.
 */
public interface SearchWidgetMvpPresenter {
    void setConfig(SearchWidgetConfig config);

    void onDestinationClicked();

    void onDateClicked();

    void onGuestsClicked();

    void onSearchClicked();
}
