package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.SingleHotelOfferWidgetView;

/**
 * The home page's single hotel offer (type 297) in a SingleHotelOfferWidgetView, which
 * SingleHotelOfferWidgetPresenter binds; the source names the page for the view's events.
 */
public final class SingleHotelOfferWidget extends BaseWidget<SingleHotelOfferWidgetView, HomeOfferHotelWidgetConfig> {

    public final String source;

    public SingleHotelOfferWidget(Context context, String source) {
        super(context);
        this.source = source;
        // The view is made by the base constructor, before the source is known.
        view.setSource(source);
    }

    @Override
    public SingleHotelOfferWidgetView createView(Context context) {
        return new SingleHotelOfferWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "single_hotel_list_promotion";
    }
}
