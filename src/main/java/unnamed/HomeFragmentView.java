package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsConfig;
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig;

import java.util.List;

/**
 * The home feed as its presenter drives it. The presenter's names hand on to the feed's own
 * members, which the home fragment implements.
 */
public interface HomeFragmentView {

    void initWidgets(List<OyoWidgetConfig> configs);

    void updateWidgetConfigs(List<OyoWidgetConfig> configs);

    void updateWidgetConfig(OyoWidgetConfig config);

    void scrollToItem(int itemPosition);

    void showHeader(HomeHeaderWidgetConfig config);

    void showBottomWidget(BottomWidgetConfig config);

    void showBottomSnackbar(OyoWidgetConfig config);

    void showUnprocessedBookings(UnprocessedBookingsConfig config);

    boolean showDiscoverPopup(OyoWidgetConfig config);

    void showInstayFeedback(InStayFeedbackState feedback);

    void showReferralNudge(HomeReferralNudgeConfig config);

    void showRetryView();

    default void setWidgets(List<OyoWidgetConfig> configs) {
        initWidgets(configs);
    }

    default void updateWidgets(List<OyoWidgetConfig> configs) {
        updateWidgetConfigs(configs);
    }

    default void updateWidget(OyoWidgetConfig config) {
        updateWidgetConfig(config);
    }

    default void scrollToWidget(int position) {
        scrollToItem(position);
    }

    default void setHeaderWidget(HomeHeaderWidgetConfig config) {
        showHeader(config);
    }

    default void setBottomWidget(BottomWidgetConfig config) {
        showBottomWidget(config);
    }

    default void addBottomWidget(OyoWidgetConfig config) {
        showBottomSnackbar(config);
    }

    default void setUnprocessedBookings(UnprocessedBookingsConfig config) {
        showUnprocessedBookings(config);
    }

    default boolean showPopup(OyoWidgetConfig config) {
        return showDiscoverPopup(config);
    }

    default void showInStayFeedback(InStayFeedbackState feedback) {
        showInstayFeedback(feedback);
    }

    /** A failed load shows the retry view; retrying goes back through the presenter. */
    default void showError(RetryCallback retryCallback) {
        showRetryView();
    }

    /** The widget goes from the feed with the next list the presenter hands on (updateWidgets). */
    default void removeWidget(OyoWidgetConfig config) {
    }

    default void onRetryClicked() {
    }

    default void onPresenterStarted() {
    }
}
