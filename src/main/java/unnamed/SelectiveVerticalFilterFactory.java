/*
 * Widget definition that creates a VerticalSelectiveFilterView for VerticalSelectiveFilterConfig
 * entries, registered under the type key "selective_vertical_filter" through BaseWidget.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig;

public final class SelectiveVerticalFilterFactory extends BaseWidget<VerticalSelectiveFilterView, VerticalSelectiveFilterConfig> {
    public SelectiveVerticalFilterFactory(Context context) {
        // Java requires the super call first, so the context reaches BaseWidget before this null
        // check runs.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public VerticalSelectiveFilterView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new VerticalSelectiveFilterView(context);
    }

    @Override
    public String getWidgetType() {
        return "selective_vertical_filter";
    }
}
