package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;

/** What opens a hotel's booking page again from a booking: the hotel, its search and the screen it came from. */
public class BookingPageRequest {
    public Hotel hotel;
    public String source;
    public SearchParams searchParams;
    public boolean isBookingPage;
    public String screenName;
    public String screenLabel;
}
