package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTAData;

/**
 * Receives the rate plan picked on the rate plans sheet: its position, its booking CTA (booking
 * fields already filled in), its title and id.
 */
public interface ShowRatePlanListener {
    void onBookingSelected(int position, CTAData ctaData, String title, String ratePlanId);
}
