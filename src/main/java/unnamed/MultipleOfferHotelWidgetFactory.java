/*
 * Widget factory for the multiple offer hotel list: createView supplies a
 * MultipleOfferHotelWidgetView, and the constructor passes the source string to the view held by
 * the base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.MultipleOfferHotelWidgetView;

public final class MultipleOfferHotelWidgetFactory extends BaseWidget<MultipleOfferHotelWidgetView, HomeOfferHotelWidgetConfig> {

    /**
     * Reassigning this field later does not reach the view, since setSource is only called in the
     * constructor.
     */
    public String source;

    public MultipleOfferHotelWidgetFactory(Context context, String source) {
        super(context);
        this.source = source;
        // The view is made by the base constructor, before the source is known.
        view.setSource(source);
    }

    @Override
    public MultipleOfferHotelWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null attribute set and style 0, so the view takes its default styling.
        return new MultipleOfferHotelWidgetView(context, null, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    public String getWidgetType() {
        // Fixed type key reported for this widget.
        return "multiple_hotel_list_promotion";
    }
}
