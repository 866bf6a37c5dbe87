package unnamed;

import android.content.Context;

import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;

/**
 * Row of one locality in the search list; a tap searches that locality.
 */
public class CityLocalityViewHolder extends SearchListItemViewHolder<SearchLocalityItem> {

    public SearchView3 listener;

    public CityLocalityViewHolder(CityLocalityItemView view, Context context) {
        super(view, context);
    }

    @Override
    public void bindActions(BaseSearchItemListener listener) {
        this.listener = (SearchView3) listener;
    }

    @Override
    public void bind(SearchLocalityItem item) {
        String name = item.getLocation() == null ? null : item.getLocation().name;
        ((CityLocalityItemView) itemView).bindItem(name, false);
        itemView.setOnClickListener(v -> {
            if (listener != null && name != null) {
                listener.onSearchSubmitted(name, "All Localities");
            }
        });
    }
}
