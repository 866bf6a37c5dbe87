package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.MultipleOfferHotelWidgetView;

/**
 * Builds the multiple-offer hotel list widget and passes the source string to each view it
 * creates.
 */
public final class MultipleOfferHotelWidgetFactory extends BaseWidget<MultipleOfferHotelWidgetView, HomeOfferHotelWidgetConfig> {

    public String source;

    public MultipleOfferHotelWidgetFactory(Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public MultipleOfferHotelWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 and 6 are passed on as they stand, with two nulls.
        MultipleOfferHotelWidgetView view = new MultipleOfferHotelWidgetView(context, null, 0, 6, null);
        view.setSource(source);
        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public String getWidgetType() {
        // Must match the widget type string that selects this factory.
        return "multiple_hotel_list_promotion";
    }
}
