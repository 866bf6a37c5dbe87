package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.titlesubtitlelistwidget.TitleSubtitleListConfig;

/** The handler behind a title-subtitle list widget: the config it was bound with, and CTA taps. */
public interface TitleSubtitleListListener {
    void onConfigBound(TitleSubtitleListConfig config);

    void onCtaClick(CTA cta);
}
