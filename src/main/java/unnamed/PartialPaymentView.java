/*
 * Declares what a partial payment widget exposes: lifecycle callbacks, pay and cancel handlers,
 * loading, success and message display, enabling the pay button, reading and updating its config
 * together with a new booking, view tracking, and access to its presenter.
 */
package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;

public interface PartialPaymentView {

    void dismissWidget();
    Boolean isPartialPaymentEnabled();
    void onPayClicked();
    void onCancelClicked();
    BookingPartialPaymentWidgetConfig getWidgetConfig();
    void updateWidget(BookingPartialPaymentWidgetConfig widgetConfig, Booking newBooking);
    void reset();
    void setPayButtonEnabled(boolean payButtonEnabled);
    void setLoadingState(boolean isLoading);
    void showLoading();
    void hideLoading();
    void showSuccess();
    void showMessage(String message);
    void onResume();
    void onPause();
    void onBackPressed();
    void trackView();
    void onDestroyView();
    PartialPaymentPresenter getPresenter();
}
