package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.FoodOrder;

import java.util.List;

/** The cards of an ongoing stay, as the current stay screen drives them. */
public interface CurrentStayView {

    ViewGroup getCardLayout();

    View getCardsContainer();

    void bindBooking(boolean show, Booking booking, boolean fromRetention, String bookingIds);

    void onBookingChanged(Booking booking);

    void updateSubDetails(Booking booking);

    void setSubDetailsLoading(boolean isLoading);

    void setCallAndDirectionVisible(boolean show);

    void resetCallAndDirection();

    void updateCallAndDirection(Booking booking);

    void setOlaButtonLoading(boolean isLoading);

    void refreshCaptainTickets();

    void setFeedbackImage(int feedbackImageId);

    void setFoodOrders(List<FoodOrder> orderList);

    void setListener(BookingActionListener listener);

    void showLoading();

    void hideLoading();

    void onRefreshStarted();

    void onRefreshFinished();
}
