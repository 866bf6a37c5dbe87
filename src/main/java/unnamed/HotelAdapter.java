package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.ui.view.HotelItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel cards (HotelItemView) of a hotel list widget. The item config picks the parts each card
 * hides; below a width ratio of 1 each card takes that share of the screen width, so the next one
 * peeks in. A tap on a card goes to the click listener with the hotel and its position.
 */
public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.HotelViewHolder> {

    public final Context context;
    public final List<Hotel> hotels = new ArrayList<>();
    public HotelItemView.ItemConfig itemConfig;
    public HotelListWidgetPresenter.HotelClickListener hotelClickListener;
    public SearchParams searchParams;
    public boolean compactMode;
    public float widthRatio = 1f;
    public double slasherPercentage;
    public boolean showFullPercentage;

    public static class HotelViewHolder extends RecyclerView.ViewHolder {
        public final HotelItemView hotelView;

        public HotelViewHolder(HotelItemView hotelView) {
            super(hotelView);
            this.hotelView = hotelView;
        }
    }

    public HotelAdapter(Context context, List<Hotel> hotels) {
        this.context = context;
        if (hotels != null) {
            this.hotels.addAll(hotels);
        }
    }

    public void setItemListener(HotelItemView.ItemConfig itemConfig) {
        this.itemConfig = itemConfig;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void setHotelClickListener(HotelListWidgetPresenter.HotelClickListener hotelClickListener) {
        this.hotelClickListener = hotelClickListener;
    }

    public void updateHotels(List<Hotel> hotels, SearchParams searchParams) {
        this.hotels.clear();
        if (hotels != null) {
            this.hotels.addAll(hotels);
        }
        this.searchParams = searchParams;
        notifyDataSetChanged();
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    /** The response's slasher percentage, and whether the full percentage is shown. */
    public void setDistance(int slasherPercentage, boolean showFullPercentage) {
        this.slasherPercentage = slasherPercentage;
        this.showFullPercentage = showFullPercentage;
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotelViewHolder(new HotelItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, int position) {
        Hotel hotel = hotels.get(position);
        int width = widthRatio < 1f ? (int) (AppUtils2.getScreenWidth(context) * widthRatio) : ViewGroup.LayoutParams.MATCH_PARENT;
        holder.hotelView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.hotelView.bind(hotel, slasherPercentage, false, searchParams != null ? searchParams : new SearchParams(), null, itemConfig);
        holder.hotelView.setOnClickListener(view -> {
            if (hotelClickListener != null) {
                hotelClickListener.onHotelClick(hotel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }
}
