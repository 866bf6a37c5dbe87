package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/** A widget presenter that also takes the widget's impression and its CTA taps. */
public interface WidgetActionListener2 extends WidgetPresenter<OyoWidgetConfig> {
    void onImpression(OyoWidgetConfig widgetConfig);

    void onCtaClick(CTA cta);
}
