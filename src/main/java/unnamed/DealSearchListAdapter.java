package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemView;
import com.lormevan.consumer.search.landing.models.SearchCityItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;

import google.place.details.model.GoogleLocation;

import java.util.List;

/**
 * The deal search page's list: the deal's cities or a city's localities, one row each; a tap goes
 * to the page's DealSearchListener.
 */
public class DealSearchListAdapter extends BaseRecyclerAdapter<SearchListItem> {
    public DealSearchListener listener;

    public DealSearchListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<SearchListItem> searchItems) {
        updateItems(searchItems);
    }

    public void setSearchConfig(DealSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemTypeAt(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new CityLocalityItemView(parent.getContext()));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityLocalityItemView row = (CityLocalityItemView) holder.itemView;
        SearchListItem item = items.get(position);
        if (item instanceof SearchCityItem) {
            City city = ((SearchCityItem) item).getCity();
            row.bindItem(city.getName(), false);
            row.setOnClickListener(v -> listener.onCityClicked(city));
        } else if (item instanceof SearchLocalityItem) {
            GoogleLocation location = ((SearchLocalityItem) item).getLocation();
            row.bindItem(location.name, false);
            row.setOnClickListener(v -> listener.onLocationClicked(location, location.name));
        }
    }
}
