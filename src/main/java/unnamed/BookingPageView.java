/*
 * Contract for a booking page view that also receives payment actions. The nested DefaultImpls
 * holds static helpers that fill in omitted arguments from a bit mask and then call the interface
 * method on the given view.
 */
package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public interface BookingPageView extends PaymentActionListener {
    void handleFeedbackNavigation(CTA cta, Integer num);

    void hideLoader();

    void refreshBookingPage(boolean z);

    void selectTab(int i);

    void setWidgetConfig(OyoWidgetConfig oyoWidgetConfig);

    void showCancelDetails(BookingCancelData bookingCancelData);

    void showTitleIconCta(TitleIconCtaInfo titleIconCtaInfo);

    final class DefaultImpls {
        /**
         * Bit 0 of mask marks z as omitted, so it becomes true: mask 1 with z false still
         * refreshes with true. A non-null marker signals a super call and throws instead.
         */
        public static void refreshBookingPage$default(BookingPageView bookingPageView, boolean z, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    z = true;
                }
                bookingPageView.refreshBookingPage(z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshBookingPage");
        }

        /**
         * Bit 1 of mask (value 2) marks num as omitted and sets it to null; cta is passed through
         * unchanged. A non-null marker throws, as above.
         */
        public static void handleFeedbackNavigation$default(BookingPageView bookingPageView, CTA cta, Integer num, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 2) != 0) {
                    num = null;
                }
                bookingPageView.handleFeedbackNavigation(cta, num);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleFeedbackNavigation");
        }
    }
}
