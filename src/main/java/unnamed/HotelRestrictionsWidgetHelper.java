/*
 * Widget helper that supplies a HotelRestrictionsWidgetView to the BaseWidget machinery under the
 * type key "hotel_restrictions". It can optionally connect a scroll listener to that view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRestrictionsWidgetView;

public final class HotelRestrictionsWidgetHelper extends BaseWidget<HotelRestrictionsWidgetView, HotelRestrictionsConfig> {
    public HotelRestrictionsWidgetHelper(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public HotelRestrictionsWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new HotelRestrictionsWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        // Key that identifies this widget type.
        return "hotel_restrictions";
    }

    public HotelRestrictionsWidgetHelper(Context context, WidgetScrollListener listener) {
        this(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "scrollListener");
        // The listener is attached to the view only after the one-argument constructor has run.
        getView().setWidgetScrollListener(listener);
    }
}
