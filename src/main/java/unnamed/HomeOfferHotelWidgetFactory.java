package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.HomeOfferHotelWidgetView;

/**
 * The home page's hotel offer list (type 296) in a HomeOfferHotelWidgetView, which
 * HomeOfferWidgetPresenter binds; the source names the page for the view's events.
 */
public final class HomeOfferHotelWidgetFactory extends BaseWidget<HomeOfferHotelWidgetView, HomeOfferHotelWidgetConfig> {

    public final String source;

    public HomeOfferHotelWidgetFactory(Context context, String source) {
        super(context);
        this.source = source;
        // The view is made by the base constructor, before the source is known.
        view.setSource(source);
    }

    @Override
    public HomeOfferHotelWidgetView createView(Context context) {
        return new HomeOfferHotelWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_list_promotion";
    }
}
