/*
 * Widget listener that is told which CTA the user selected.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

public interface HotelCtaListener extends BaseWidgetListener {

		void onCtaSelected(CTA cta);
}
