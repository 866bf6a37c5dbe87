/*
 * Shows a locality header row with its title and, on click, reports the item's city to the
 * listener set in bindActions.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.models.LocalityHeaderItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;

public class LocalityHeaderViewHolder extends SearchListItemViewHolder {

    public SearchView3 listener;

    public LocalityHeaderViewHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void bindActions(BaseSearchItemListener listener) {
        // The cast throws ClassCastException unless the listener is a SearchView3. bindActions
        // must run before any click, or selectCity hits a null listener.
        this.listener = (SearchView3) listener;
    }

    @Override
    public void bind(SearchListItem item) {
        ((CityLocalityItemView) itemView).bindItem((((LocalityHeaderItem) item).getTitle()), true);
        this.itemView.setOnClickListener(v -> selectCity((LocalityHeaderItem) item, v));
    }

    private void selectCity(LocalityHeaderItem item, View view) {
        City city = item.getCity();
        // The three callbacks run in this order; the filter call passes the city name, the city id
        // as a string and a fixed label.
        listener.onCitySelected(city);
        listener.onSearchFiltered(city.name, String.valueOf(city.id), "All of city");
        listener.onCityClicked(city);
    }
}
