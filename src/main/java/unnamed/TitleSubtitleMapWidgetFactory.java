package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.titlesubtitlemapwidget.TitleSubtitleMapWidgetConfig;
import com.lormevan.consumer.widgets.titlesubtitlemapwidget.TitleSubtitleMapWidgetView;

/**
 * Widget for the "title_subtitle_map_widget" type (311), shown in a TitleSubtitleMapWidgetView.
 */
public final class TitleSubtitleMapWidgetFactory extends BaseWidget<TitleSubtitleMapWidgetView, TitleSubtitleMapWidgetConfig> {
    public TitleSubtitleMapWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public TitleSubtitleMapWidgetView createView(Context context) {
        return new TitleSubtitleMapWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "title_subtitle_map_widget";
    }
}
