package unnamed;

import com.lormevan.consumer.booking.model.HotelShiftingInfo;

/**
 * One booking card in the bookings list: the texts and flags the presenter fills from a booking
 * and the card view shows.
 */
public class BookingRoomItem {
    public int bookingId;
    public String city;
    public String hotelName;
    public String hotelImage;
    public String guestSummary;
    public String statusTag;
    public HotelShiftingInfo shiftingInfo;
    public boolean isHotelInactive;

    public String checkInText;
    public boolean showCheckIn;
    public boolean showBookAgain;
    public boolean showNeedHelp;

    public boolean showPayment;
    public String discountLabel;
    public String discountText;
    public String amountLabel;
    public String amountText;
    public String payButtonText;

    public boolean showRefund;
    public boolean showRefundButton;
    public String refundLabel;
    public String refundAmountText;
    public String refundButtonText;

    public boolean showRoomNumber;
    public String roomNumberText;
}
