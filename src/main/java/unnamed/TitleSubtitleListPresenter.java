/*
 * Presenter for the title-subtitle list widget: it creates a TitleSubtitleWidgetView, reports the
 * type key title_subtitle_list, and leaves binding to BaseWidget.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.widgets.titlesubtitlelistwidget.TitleSubtitleListConfig;
import com.lormevan.consumer.widgets.titlesubtitlelistwidget.TitleSubtitleWidgetView;

public final class TitleSubtitleListPresenter extends BaseWidget<TitleSubtitleWidgetView, TitleSubtitleListConfig> {
    public TitleSubtitleListPresenter(Context context) {
        super(context);
        // Runs after super(context), so the base constructor already has the context when a null
        // is reported.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public TitleSubtitleWidgetView createView(Context context) {
        Intrinsics.checkNotNull(context);
        return new TitleSubtitleWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "title_subtitle_list";
    }
}
