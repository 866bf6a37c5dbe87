package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelRestrictionsV2WidgetView;

/**
 * The type Hotel restrictions v 2 widget creator.
 */
public final class HotelRestrictionsWidgetCreator extends BaseWidget<HotelRestrictionsV2WidgetView, HotelRestrictionsV2Config> {

    /**
     * Instantiates a new Hotel restrictions v 2 widget creator.
     *
     * @param context the context
     */
    public HotelRestrictionsWidgetCreator(Context context) {
        super(context);
        // The context is checked after super has run, so the base class already received it even
        // if it is null.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Instantiates a new Hotel restrictions v 2 widget creator.
     *
     * @param context       the context
     * @param scrollListener the scroll listener
     */
    public HotelRestrictionsWidgetCreator(Context context, WidgetScrollListener scrollListener) {
        // Delegating to this(context) means the widget view already exists before the scroll
        // listener is set on it.
        this(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scrollListener, "scrollListener");
        this.getView().setWidgetScrollListener(scrollListener);
    }

    @Override
    public HotelRestrictionsV2WidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The 6 is a default-argument mask telling the Kotlin view constructor to use its defaults
        // for the attribute set and style arguments passed here as null and 0.
        return new HotelRestrictionsV2WidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        // This type key identifies the widget and must stay in step with the data that names it.
        return "hotel_redesigned_restrictions";
    }
}
