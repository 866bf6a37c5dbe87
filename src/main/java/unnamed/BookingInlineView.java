package unnamed;

import android.view.ViewGroup;

import com.lormevan.consumer.home.v2.model.configs.BookingInlineData;
import com.lormevan.consumer.home.v2.view.UpcomingBookingView;

/**
 * A booking card that the upcoming booking container shows inline: it attaches itself to the
 * container, binds the booking's inline data under the widget's title and subtitle, and reports
 * its clicks to the action listener. getType tells the container which card it is (2 the saved
 * booking card, 1 the standard one).
 */
public interface BookingInlineView {

    void bind(BookingInlineData bookingInlineData, String title, String subtitle);

    void bindPayload(BookingInlineData bookingInlineData, Object payload);

    void setActionListener(UpcomingBookingView.UpcomingBookingActionListener actionListener);

    void attachTo(ViewGroup parent);

    int getType();
}
