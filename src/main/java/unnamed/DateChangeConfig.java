package unnamed;

import com.lormevan.consumer.api.model.SearchDate;

/**
 * The prompt to change dates that lie in the past: the searched dates and their check-in and
 * check-out times.
 */
public class DateChangeConfig {
    public SearchDate checkIn;
    public SearchDate checkOut;
    public String formattedCheckin;
    public String formattedCheckout;
}
