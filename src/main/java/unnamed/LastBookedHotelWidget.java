package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.LastBookedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.LastBookedHotelWidgetView;

/**
 * The home page's last booked hotel row (type 222); LastBookedHotelPresenter hands it each config through renderLastBookedHotel.
 */
public final class LastBookedHotelWidget extends BaseWidget<LastBookedHotelWidgetView, LastBookedHotelWidgetConfig> {

    public LastBookedHotelWidget(Context context) {
        super(context);
    }

    @Override
    public LastBookedHotelWidgetView createView(Context context) {
        return new LastBookedHotelWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "hotel_list_sold_horizontal";
    }

    public void renderLastBookedHotel(LastBookedHotelWidgetConfig config) {
        view.bind(config);
    }
}
