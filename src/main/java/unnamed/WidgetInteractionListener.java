package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/** Views, CTA taps and item picks that a widget view reports; a listener overrides the ones it handles. */
public interface WidgetInteractionListener {
    default void onWidgetViewed(OyoWidgetConfig config) {
    }

    default void onCtaClicked(CTA cta) {
    }

    default void onItemSelected(String deeplinkUrl) {
    }
}
