package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.PlaceItemData;

import java.util.List;

public final class PlaceListAdapter extends RecyclerView.Adapter<PlaceViewHolder> {

    public List<PlaceItemData> places;
    public final Context context;

    public PlaceListAdapter(Context context) {
        this.context = context;
    }

    public final void setPlaces(List<PlaceItemData> placeItemDataList) {
        places = placeItemDataList;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        List<PlaceItemData> places = this.places;
        if (places != null) {
            PlaceItemData placeItemData = places.get(position);
            if (placeItemData != null) {
                holder.bind(placeItemData);
            }
        }
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HtlPlaceItemBinding inflate = HtlPlaceItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PlaceViewHolder(inflate);
    }

    public final void updatePlaces(List<PlaceItemData> list) {
        if (list != null) {
            setPlaces(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        List<PlaceItemData> places = this.places;
        return places != null ? places.size() : 0;
    }
}
