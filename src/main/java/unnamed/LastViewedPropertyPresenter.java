package unnamed;

import com.lormevan.consumer.home.v2.model.configs.LastViewedPropertyWidgetConfig;

/**
 * The home's last viewed properties widget (type 218): the hotel widget presenter over the
 * widget's config; its view reads the hotels from the last viewed store.
 */
public class LastViewedPropertyPresenter extends BaseHotelWidget {

    public LastViewedPropertyPresenter(LastViewedPropertyWidgetConfig config) {
        super(config, BackgroundExecutor.getInstance());
    }
}
