/*
 * Recycler view holder that forwards a recommendation config to the widget view it wraps.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.search.model.ListingRecommendationWidgetConfig;

public class ListingRecommendationWidgetHolder extends BaseRecyclerAdapter.ViewHolder {

    public final RecommendedHotelsWidgetView widgetView;

    public ListingRecommendationWidgetHolder(View itemView) {
        super(itemView);
        // The item view itself must be the widget; any other view type throws ClassCastException
        // here.
        this.widgetView = (RecommendedHotelsWidgetView) itemView;
    }

    public void bindConfig(ListingRecommendationWidgetConfig config) {
        widgetView.setWidgetConfig(config);
    }
}
