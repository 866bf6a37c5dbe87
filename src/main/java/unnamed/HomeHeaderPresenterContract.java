package unnamed;

import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;

/**
 * The home header's presenter as its view drives it.
 */
public interface HomeHeaderPresenterContract extends LifecycleComponent {
    void setTabSelectionListener(TabSelectionListener listener);

    void setHeaderConfig(HomeHeaderWidgetConfig headerConfig);

    void onHeaderHidden();

    void onLogoClicked();

    void onMenuClicked();

    void onNotificationCountUpdated(int count, int type);

    void onSearchClicked(String text);

    void onNotificationClicked();

    void onOffersAvailabilityChanged(boolean isOffersAvailable);
}
