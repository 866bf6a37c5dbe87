package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

/** What a search result hotel card reports to its presenter: that it was seen, and CTA taps. */
public interface ViewCallbacks2 {
    void onCtaClick(Integer cardPosition, CTA cta);

    void onItemView(Integer cardPosition, Integer hotelId);
}
