package unnamed;

import com.lormevan.consumer.api.model.BookingTicket;
import com.lormevan.consumer.api.model.FoodOrder;

/**
 * Everything a user can do on a booking's detail and current stay cards: calling and finding the
 * hotel, stay services and food orders, payment, invoice, tickets and cancelling; also told when
 * the header image loads and the page scrolls.
 */
public interface BookingActionListener {

    void onCallHotelClicked();

    void onLocationTipsClicked();

    void onOlaClicked();

    void onPopularNearbyClick(String category, String gaLabel);

    void onTeaCoffeeClick(boolean extendStay);

    void onRoomServiceClick();

    void onOrderFoodClick(String mealType, boolean orderLater);

    void onFoodOrderClick(FoodOrder foodOrder);

    void onWifiDetailsClicked();

    void onHotelDetailsClicked();

    void onCaptainClicked();

    void onReportTicketAgain(BookingTicket ticket);

    void onCancelBookingClicked();

    void onExpectedCheckInTimeClick(boolean fromEarlyCheckInHint);

    void onPayNowClick();

    void onPayAtHotelClick();

    void onInvoiceClick();

    void onFooterClick();

    void onImageLoaded();

    void onScrolled(int scrollY);
}
