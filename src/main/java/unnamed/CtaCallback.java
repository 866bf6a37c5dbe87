package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Receives primary and secondary call-to-action events with their CTA.
 */
public interface CtaCallback extends WidgetCallback {
    void onPrimaryCta(CTA cta);
    void onSecondaryCta(CTA cta);

    /** The widget showing this config was bound for the first time. */
    void onWidgetBound(OyoWidgetConfig config);
}
