package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.saved_hotels_v2.model.WizardDetailsHotel;
import com.lormevan.consumer.saved_hotels_v2.ui.WizardHotelItemView;
import com.lormevan.consumer.ui.view.HomeHotelItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-hotels page's hotel cards in a horizontal list: each card takes the given share of the
 * list's width, shows the display flags the widget sets and reports taps to the widget's listener.
 * Without search params the cards are priced for the default search.
 */
public class HotelSmallAdapter extends RecyclerView.Adapter<HotelSmallAdapter.HotelViewHolder> {

    public static final class HotelViewHolder extends RecyclerView.ViewHolder {
        public final WizardHotelItemView hotelView;

        public HotelViewHolder(WizardHotelItemView hotelView) {
            super(hotelView);
            this.hotelView = hotelView;
        }
    }

    public final Context context;
    public final List<WizardDetailsHotel> hotels;
    public HomeHotelItemView.DisplayFlags displayFlags = new HomeHotelItemView.DisplayFlags();
    public SavedHotelActionListener listener;
    /** 113 for the saved hotels list, 114 for the wizard list. */
    public int pageType = 113;
    public SearchParams searchParams = new SearchParams();
    public double slasherPercentage;
    public float itemWidthRatio = 1f;

    public HotelSmallAdapter(Context context, List<WizardDetailsHotel> hotels) {
        this.context = context;
        this.hotels = new ArrayList<>(hotels);
    }

    public HomeHotelItemView.DisplayFlags getDisplayFlags() {
        return displayFlags;
    }

    public void setDisplayFlags(HomeHotelItemView.DisplayFlags displayFlags) {
        this.displayFlags = displayFlags;
        notifyDataSetChanged();
    }

    public void setListener(SavedHotelActionListener listener) {
        this.listener = listener;
    }

    public void setHotels(List<WizardDetailsHotel> hotels, SearchParams searchParams) {
        this.hotels.clear();
        if (hotels != null) {
            this.hotels.addAll(hotels);
        }
        this.searchParams = searchParams != null ? searchParams : new SearchParams();
        notifyDataSetChanged();
    }

    public void setSlasherPercentage(double slasherPercentage) {
        this.slasherPercentage = slasherPercentage;
        notifyDataSetChanged();
    }

    public void setItemWidthRatio(float itemWidthRatio) {
        this.itemWidthRatio = itemWidthRatio;
        notifyDataSetChanged();
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WizardHotelItemView hotelView = new WizardHotelItemView(context);
        hotelView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth(parent), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HotelViewHolder(hotelView);
    }

    /** The card's share of the list's width; before the list is measured the card wraps its content. */
    public final int itemWidth(ViewGroup parent) {
        int parentWidth = parent.getMeasuredWidth();
        return parentWidth > 0 ? (int) (parentWidth * itemWidthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, int position) {
        ViewGroup parent = (ViewGroup) holder.hotelView.getParent();
        if (parent != null) {
            holder.hotelView.getLayoutParams().width = itemWidth(parent);
        }
        holder.hotelView.setListener(listener);
        holder.hotelView.bind(hotels.get(position), slasherPercentage, searchParams, displayFlags);
        // A tap on the card opens the hotel, reported with the list's page type.
        holder.hotelView.setOnClickListener(v -> {
            if (listener != null) listener.onHotelClicked(hotels.get(position), position, pageType);
        });
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }
}
