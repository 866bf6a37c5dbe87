/*
 * Feeds hotel cards to a RecyclerView. Each row is a HomeHotelItemViewV2 sized to 45% of the
 * screen width and bound with its hotel, the current rating scale, and a search-parameter object
 * and display flags shared by all rows. setHotels replaces the list and the scale together and
 * redraws every row. Taps go through onItemClick, which looks up the hotel by its bound position
 * and passes it to the click listener, if there is one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.view.HomeHotelItemViewV2;
import com.lormevan.consumer.ui.view.HomeHotelItemView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.HotelViewHolder> {
    /**
     * One flag set is shared by every card: booking and urgency are hidden, and the wizard badge
     * and discount are shown.
     */
    public final HomeHotelItemView.DisplayFlags cardConfig;
    public final SearchParams searchParams;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setHotels is first called.
     */
    public List<? extends Hotel> hotels;
    /**
     * Passed to every card on bind; stays 0.0 until setHotels supplies a value.
     */
    public double starRatingScale;
    public final OnHotelClickListener clickListener;

    public interface OnHotelClickListener {
        void onHotelClick(Hotel hotel);
    }

    public HotelListAdapter(OnHotelClickListener clickListener) {
        this.clickListener = clickListener;
        this.hotels = EmptyLists.emptyList();
        this.cardConfig = new HomeHotelItemView.DisplayFlags();
        this.cardConfig.hideBooking = true;
        this.cardConfig.hideUrgency = true;
        this.cardConfig.hideWizardBadge = false;
        this.cardConfig.hideWizardDiscount = false;
        // A fresh, default SearchParams shared by all cards; nothing here changes it later.
        this.searchParams = new SearchParams();
    }

    /**
     * A null listener makes taps do nothing. The position comes from bind time, so it indexes the
     * list that was current when the row was last bound.
     */
    public static final void onItemClick(HotelListAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        OnHotelClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onHotelClick(adapter.hotels.get(position));
        }
    }

    public final FrameLayout.LayoutParams buildItemLayoutParams(View view) {
        float widthFraction = 0.45f;
        // Example: a screen 1080 pixels wide gives 1080 * 0.45 = 486, so the card is 486 pixels
        // wide.
        int width = (int) (AppUtils2.getScreenWidth(view.getContext()) * widthFraction);
        // The height follows the card's content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        return params;
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Hotel hotel = hotels.get(position);
        HomeHotelItemViewV2 itemView = holder.getItemView();
        itemView.bind(hotel, starRatingScale, searchParams, cardConfig);
        // Each bind sets a new listener, replacing the one from the row's previous position.
        itemView.setOnClickListener(view -> onItemClick(this, position, view));
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HomeHotelItemViewV2 itemView = new HomeHotelItemViewV2(parent.getContext());
        // Layout params are set once per view at creation; rebinding does not recompute the width.
        itemView.setLayoutParams(buildItemLayoutParams(itemView));
        return new HotelViewHolder(itemView);
    }

    public final void setHotels(List<? extends Hotel> hotelList, double rating) {
        Intrinsics.checkNotNullParameter(hotelList, "hotelList");
        this.hotels = hotelList;
        this.starRatingScale = rating;
        // Rebinds every row, since the whole list and the rating scale may have changed at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    public static final class HotelViewHolder extends RecyclerView.ViewHolder {
        public final HomeHotelItemViewV2 itemView;

        public HotelViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // onCreateViewHolder passes a HomeHotelItemViewV2, so this cast holds for the holders
            // it creates.
            this.itemView = (HomeHotelItemViewV2) view;
        }

        public final HomeHotelItemViewV2 getItemView() {
            return itemView;
        }
    }
}
