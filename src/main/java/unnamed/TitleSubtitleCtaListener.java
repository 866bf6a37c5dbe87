package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleCtaWidgetConfig;

/** The handler behind a title-subtitle-CTA widget: the config it was bound with, and CTA taps. */
public interface TitleSubtitleCtaListener {
    void onConfigBound(TitleSubtitleCtaWidgetConfig config);

    void onCtaClick(CTA cta);
}
