package unnamed;

import android.content.Context;

import com.lormevan.consumer.search_v2.network.model.VerticalSelectiveFilterConfig;

/**
 * Widget factory creating vertical selective filter views for the selective_vertical_filter type.
 */
public final class SelectiveVerticalFilterFactory extends BaseWidget<VerticalSelectiveFilterView, VerticalSelectiveFilterConfig> {
    public SelectiveVerticalFilterFactory(Context context) {
        super(context);
        NullChecks.checkParameter(context, "context");
    }

    @Override
    public VerticalSelectiveFilterView createView(Context context) {
        NullChecks.checkParameter(context, "context");
        return new VerticalSelectiveFilterView(context);
    }

    @Override
    public String getType() {
        // This type string identifies the widget and must match the configured type value.
        return "selective_vertical_filter";
    }
}
