/*
 * Adapts a generic widget view holder to a range-filter view. A widget config is cast and bound to
 * the view, a FilterListener becomes the view's listener, and slot changes are passed to the view
 * as its parent position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.RangeFilterConfig;

public final class RangeFilterWidgetAdapter extends OyoWidgetViewHolder2 {

    public final BaseWidget<RangeFilterView, RangeFilterConfig> widget;

    public RangeFilterWidgetAdapter(BaseWidget<RangeFilterView, RangeFilterConfig> baseWidget) {
        super(baseWidget);
        // Java requires the super call first, so a null widget reaches the superclass before this
        // check rejects it.
        Intrinsics.checkNotNullParameter(baseWidget, "widget");
        this.widget = baseWidget;
    }

    @Override
    public void bindConfig(OyoWidgetConfig oyoWidgetConfig) {
        Intrinsics.checkNotNullParameter(oyoWidgetConfig, "oyoWidgetConfig");
        // A config that is not a RangeFilterConfig makes the cast throw a ClassCastException.
        this.widget.getView().bind((RangeFilterConfig) oyoWidgetConfig);
    }

    @Override
    public void bindModel(FilterListener oyoWidgetModel) {
        this.widget.getView().setListener(oyoWidgetModel);
    }

    @Override
    public void onSlotChanged(int position) {
        // Each slot change overwrites the view's stored parent position.
        this.widget.getView().setParentPosition(position);
    }
}
