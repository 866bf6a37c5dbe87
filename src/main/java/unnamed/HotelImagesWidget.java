/*
 * Widget of type "hotel_images" for HotelImagesConfig data. createView gives BaseWidget a
 * HotelImagesWidgetView built with a null attribute set and style 0.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.HotelImagesConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.HotelImagesWidgetView;

public final class HotelImagesWidget extends BaseWidget<HotelImagesWidgetView, HotelImagesConfig> {

    public HotelImagesWidget(Context context) {
        super(context);
    }

    @Override
    public HotelImagesWidgetView createView(Context context) {
        return new HotelImagesWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_images";
    }
}
