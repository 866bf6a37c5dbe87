package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel;

/**
 * The home fragment's feed: what its presenter shows through {@link HomeFragmentView}, and the
 * feed's own actions on bookings, snackbars and scrolling.
 */
public interface HomeFeedListener extends HomeFragmentView {

    void showCancelBookingDialog(CancelDialogModel cancelDialogModel);

    void hideUnprocessedBooking();

    void cancelUnprocessedBooking();

    void onScrollToTop();

    void refreshBottomNavPrices();

    void hideBottomSnackbars();

    void addWidgetConfig(OyoWidgetConfig config);
}
