package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Plugin of a search result hotel card: binding the card to a hotel counts as its view, and
 * CTA taps go to the card's presenter callbacks.
 */
public class WidgetPlugin2 extends WidgetPlugin {
    private final ViewCallbacks2 callbacks;

    public WidgetPlugin2(ViewCallbacks2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void updateHotelId(Integer position, Integer hotelId) {
        super.updateHotelId(position, hotelId);
        callbacks.onItemView(position, hotelId);
    }

    @Override
    public void onCtaClick(int position, CTA cta) {
        callbacks.onCtaClick(position, cta);
    }
}
