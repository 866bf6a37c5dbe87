/*
 * Plugs a nearby-hotels widget into BaseWidget: createView builds a HotelNearbyWidgetView for the
 * given context, and getWidgetType reports the key "hotel_nearby".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelNearbyWidgetView;

public final class HotelNearbyWidgetController extends BaseWidget<HotelNearbyWidgetView, HotelNearbyWidgetConfig> {

    public HotelNearbyWidgetController(Context context) {
        super(context);

        // Java requires super(context) first, so this null check runs only after BaseWidget has
        // already received the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public HotelNearbyWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new HotelNearbyWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_nearby";
    }
}
