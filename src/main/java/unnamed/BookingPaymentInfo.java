/*
 * Plain holder for a payment label, subtitle, tag list, prepaid warning and hotel restrictions
 * config, with no logic.
 */
package unnamed;

import com.lormevan.consumer.booking.model.PrepaidWarning;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;

import java.util.List;

public class BookingPaymentInfo {
    public String label;
    public PrepaidWarning prepaidWarning;
    public HotelRestrictionsConfig restrictionsConfig;
    public List<String> tags;
    public String subtitle;
}
