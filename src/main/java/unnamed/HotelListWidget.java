package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowidget.model.HotelItemsConfig;
import com.lormevan.consumer.oyowidget.view.HotelListWidgetView;

/**
 * Widget of type "hotel_list_widget": a headed list of hotels. A config bound without hotels has
 * them loaded from its action URL; the response goes to the listener, which stores it on the
 * config and binds it again.
 */
public class HotelListWidget extends BaseWidget<HotelListWidgetView, HotelItemsConfig> {

    public final HotelListWidgetPresenter presenter;

    public HotelListWidget(Context context, HotelResponseListener responseListener) {
        super(context);
        this.presenter = new HotelListWidgetPresenter(responseListener);
    }

    @Override
    public HotelListWidgetView createView(Context context) {
        return new HotelListWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "hotel_list_widget";
    }

    @Override
    public void bind(HotelItemsConfig config) {
        this.config = config;
        if (config.getHotelListResponse() == null) {
            presenter.loadHotels(config.getActionUrl(), config.getPosition());
            // Without hotels the view has nothing to list; it shows only its loading state.
            if (!config.isShowLoading()) {
                return;
            }
        }
        view.bindData(config);
    }
}
