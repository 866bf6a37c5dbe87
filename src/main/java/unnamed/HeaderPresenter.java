package unnamed;

import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;

/**
 * The home header's presenter under the names the header view calls; the defaults hand on to the
 * {@link HomeHeaderPresenterContract} member that does the work.
 */
public interface HeaderPresenter extends HomeHeaderPresenterContract {

    void start();

    void stop();

    void setSearchEnabled(boolean enabled);

    default void setDrawerListener(TabSelectionListener listener) {
        setTabSelectionListener(listener);
    }

    default void setWidgetConfig(HomeHeaderWidgetConfig config) {
        setHeaderConfig(config);
    }

    default void onMenuClick() {
        onMenuClicked();
    }

    default void onLogoClick() {
        onLogoClicked();
    }

    default void onSearchClick() {
        onSearchClicked(null);
    }

    /** The speech icon opens voice search. */
    void onSpeechClick();

    /** The deeplink is the notification centre's own; the contract opens it. */
    default void onNotificationClick(String deeplink) {
        onNotificationClicked();
    }
}
