/*
 * Widget wrapper for title-and-subtitles configs. It creates a TitleSubtitleWidgetView for a
 * context and reports "title_subtitles" as its type string.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.softcheckin.widgets.model.TitleSubtitleWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.titlesubtitles.TitleSubtitleWidgetView;

public final class TitleSubtitleWidget extends BaseWidget<TitleSubtitleWidgetView, TitleSubtitleWidgetConfig> {

    public TitleSubtitleWidget(Context context) {
        super(context);
    }

    @Override
    public TitleSubtitleWidgetView createView(Context context) {
        return new TitleSubtitleWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "title_subtitles";
    }
}
