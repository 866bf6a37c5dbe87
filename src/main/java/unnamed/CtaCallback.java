package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Receives a widget's call-to-action events: its own CTA, an offer item's CTA, and the widget
 * first bound on screen.
 */
public interface CtaCallback extends WidgetCallback {
    void onCtaClicked(CTA cta);
    void onOfferClicked(CTA cta);
    void onWidgetViewed(OyoWidgetConfig config);
}
