package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;

/**
 * Row of one locality in the search list; a tap searches that locality.
 */
public class CityLocalityViewHolder extends LocalityHeaderViewHolder {

    public CityLocalityViewHolder(CityLocalityItemView view, Context context) {
        super(view, context);
    }

    @Override
    public void bind(SearchListItem item) {
        SearchLocalityItem localityItem = (SearchLocalityItem) item;
        String name = localityItem.getLocation() == null ? null : localityItem.getLocation().name;
        ((CityLocalityItemView) itemView).bindItem(name, false);
        itemView.setOnClickListener(v -> {
            if (listener != null && name != null) {
                listener.onSearchSubmitted(name, "All Localities");
                listener.onGoogleLocationSelected(localityItem.getLocation(), null);
            }
        });
    }
}
