package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleCtaWidgetConfig;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleCtaWidgetView;

/**
 * Widget for the "title_subtitle_cta" type (306), shown in a TitleSubtitleCtaWidgetView.
 */
public final class TitleSubtitleCtaWidgetFactory extends BaseWidget<TitleSubtitleCtaWidgetView, TitleSubtitleCtaWidgetConfig> {
    public TitleSubtitleCtaWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public TitleSubtitleCtaWidgetView createView(Context context) {
        return new TitleSubtitleCtaWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "title_subtitle_cta";
    }
}
