/*
 * Holder for the popular-localities widget on the first search page. bindConfig hands the config
 * to the widget's view. It does nothing when the config is null or when the widget has no view
 * yet.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearPage1PopularLocalitiesWidgetView;

import kotlin.jvm.internal.Intrinsics;

public final class PopularLocalitiesPresenter extends BaseWidgetHolder<OyoWidgetConfig> {
    public final BaseWidget<SearPage1PopularLocalitiesWidgetView, SearchPage1PopularLocalitiesConfig> widget;

    public PopularLocalitiesPresenter(BaseWidget<SearPage1PopularLocalitiesWidgetView, SearchPage1PopularLocalitiesConfig> baseWidget, Context context) {
        super(baseWidget, context);
        Intrinsics.checkNotNullParameter(baseWidget, "widget");
        Intrinsics.checkNotNullParameter(context, "context");
        this.widget = baseWidget;
    }

    @Override
    public void bindConfig(OyoWidgetConfig oyoWidgetConfig) {
        // The stored widget must be a PopularLocalitiesWidget or this cast throws. Likewise, a
        // non-null config of another type fails the cast below.
        BaseWidget baseWidget = (PopularLocalitiesWidget) this.widget;
        if (oyoWidgetConfig != null) {
            SearPage1PopularLocalitiesWidgetView view = (SearPage1PopularLocalitiesWidgetView) baseWidget.getView();
            if (view != null) {
                view.bind((SearchPage1PopularLocalitiesConfig) oyoWidgetConfig);
            }
        }
    }
}
