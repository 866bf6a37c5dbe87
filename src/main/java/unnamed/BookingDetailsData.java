package unnamed;

import com.lormevan.consumer.oyowizard.model.Faq;

import java.util.List;

/**
 * The booking summary shown on the modify-booking page.
 */
public class BookingDetailsData {
    public boolean isModifiable;
    public String title;
    public String hotelImage;
    public String hotelName;
    public String cityName;
    public String guestName;
    public String checkInDate;
    public String checkOutDate;
    public String checkInTime;
    public String checkOutTime;
    public String nightsText;
    public String roomConfigText;
    public String faqTitle;
    public List<Faq> faqs;
    public boolean showFaqs;
    public int bookingPosition;
}
