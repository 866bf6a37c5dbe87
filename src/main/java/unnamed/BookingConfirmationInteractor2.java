/*
 * Fetches the confirmation widgets for one booking and reports the result through a callback. On
 * success the callback gets the partial-payment widget and the booking; on failure it gets a short
 * reason string. The request URL comes from ClosestBookingRequest and the response is parsed as
 * BookingConfirmationWidgets. The request carries a tag, which is the value cancelRequestWithTag
 * needs to stop it. The remaining methods inspect or copy an upcoming-booking config.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config;

import java.util.List;

public class BookingConfirmationInteractor2 extends Interactor {

    public interface BookingConfirmationCallback {
        void onSuccess(BookingPartialPaymentWidgetConfig bookingPartialPaymentWidgetConfig, Booking booking);

        void onFailure(String str);
    }

    public void fetchClosestBookingWidgets(String bookingID, BookingConfirmationCallback callback) {
        ClosestBookingRequest closestBookingRequest = new ClosestBookingRequest(bookingID);
        startRequest(new RequestBuilder().setResponseClass(BookingConfirmationWidgets.class).setUrl(closestBookingRequest.build()).setListener(new ResponseListener<BookingConfirmationWidgets>() {
            public void onResponse(BookingConfirmationWidgets response) {
                BookingPartialPaymentWidgetConfig config = null;
                // The widget list is searched only when it is non-empty. The booking is read
                // separately, so a response can carry a booking and still fail for lack of a
                // widget.
                if (response != null && !AppUtils.isNullOrEmptyCollection(response.getWidgetsList())) {
                    config = BookingConfirmationInteractor2.this.findPartialPaymentWidget(response.getWidgetsList());
                }
                Booking booking = null;
                if (response != null && response.getBookingObject() != null) {
                    booking = response.getBookingObject();
                }
                // Success needs the widget and its data. A missing booking does not cause failure,
                // so onSuccess can receive a null booking.
                if (config != null && config.getData() != null) {
                    callback.onSuccess(config, booking);
                } else {
                    callback.onFailure("empty_widget");
                }
            }

            public void onErrorResponse(VolleyError error) {
                callback.onFailure("api_failure");
            }
        }).setTag("closest_booking_tag").build());
    }

    public boolean isUpcomingBookingActive(UpcomingBookingV2Config config) {
        // True only for state 1 or 2. A null config or null state gives false.
        return (config == null || config.getState() == null || (config.getState().intValue() != 1 && config.getState().intValue() != 2)) ? false : true;
    }

    public boolean shouldUseApiPaymentFlow(UpcomingBookingV2Config config) {
        // True when the CTA type equals "api", ignoring case. Also true when the config, its data
        // or its partial-payment widget config is missing. A config with a widget config and CTA
        // type "web" gives false.
        return ("api".equalsIgnoreCase((config == null || config.getData() == null || config.getData().getPartialPaymentCta() == null) ? null : config.getData().getPartialPaymentCta().getType())) || (config == null || config.getData() == null || config.getData().getPartialPaymentWidgetConfig() == null);
    }

    public UpcomingBookingV2Config convertUpcomingBookingConfig(UpcomingBookingV2Config config) {
        return ConfigCopier.deepCopy(config, UpcomingBookingV2Config.class);
    }

    public final BookingPartialPaymentWidgetConfig findPartialPaymentWidget(List<OyoWidgetConfig> widgetConfigs) {
        for (OyoWidgetConfig config : widgetConfigs) {
            // Returns the first widget of type "booking_partial_payment". getType() is called on
            // every widget checked before the match, so each of those needs a non-null type.
            if (config.getType().equals("booking_partial_payment")) {
                return (BookingPartialPaymentWidgetConfig) config;
            }
        }
        return null;
    }

    @Override
    public void cancelRequestWithTag(String tag) {
        super.cancelRequestWithTag(tag);
    }
}
