/*
 * Shows one locality search result. When tapped, it logs two events and then passes the chosen
 * location to the listener set by bindActions.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;

import google.place.details.model.GoogleLocation;

public class LocalityViewHolder extends SearchListItemViewHolder {
    public CityLocalityListener listener;
    public final ItemTracker itemTracker = new ItemTracker(BackgroundExecutor.get());

    public LocalityViewHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void bindActions(BaseSearchItemListener searchItemListener) {
        // The cast fails for any listener that is not a CityLocalityListener. bindActions must run
        // before a tap, or listener is still null when onLocalitySelected uses it.
        listener = (CityLocalityListener) searchItemListener;
    }

    @Override
    public void bind(SearchListItem item) {
        CityLocalityItemView itemView = (CityLocalityItemView) this.itemView;
        SearchLocalityItem localityItem = (SearchLocalityItem) item;
        final GoogleLocation location = localityItem.getLocation();
        itemView.bindItem(location.name, false);
        // The click lambda captures the location from this bind, so a recycled holder reports the
        // item it was bound to last.
        itemView.setOnClickListener(view -> onLocalitySelected(location, view));
    }

    private void onLocalitySelected(GoogleLocation location, View view) {
        listener.logEvent("Location selected form all localities", location.name);
        listener.logLocationClick(location.name,
            location.isPopular ? "Popular Location" : "Locality");
        listener.onLocationSelected(location, null);
    }
}
