package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTAData;

/**
 * Told which rate plan the guest books from the rate plans sheet: the plan's position, its
 * booking CTA (filled with the booking fields), its title and id.
 */
public interface RatePlansListener {
    void onBookingSelected(int dataPosition, CTAData ctaData, String title, String ratePlanId);
}
