package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.RecommendedHotelWidgetView;

/**
 * Builds the horizontal hotel list widget (widget type 116) and tells each view it creates which
 * screen it is shown on.
 */
public final class ItemDataHolder extends BaseWidget<RecommendedHotelWidgetView<RecommendedHotelWidgetConfig>, RecommendedHotelWidgetConfig> {
    public final String source;

    public ItemDataHolder(Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public RecommendedHotelWidgetView<RecommendedHotelWidgetConfig> createView(Context context) {
        RecommendedHotelWidgetView<RecommendedHotelWidgetConfig> view = new RecommendedHotelWidgetView<>(context);
        view.setSource(source);
        return view;
    }

    @Override
    public String getWidgetType() {
        return "hotel_list_horizontal";
    }
}
