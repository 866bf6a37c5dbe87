/*
 * Binds the bookable hotels of a last-minute deal widget config into RecyclerView rows, each a
 * LastMinuteDealItemView sized to 90% of the screen width. updateWidget fills the list here. It
 * stores the config, slasher percentage and search params, then either patches the list through
 * CacheHelper's diff with per-item notifications or replaces it wholesale. onBindViewHolder reads
 * that shared state for every row. A tap reports the hotel, its position at tap time and the
 * widget id to the HotelSelectionListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.LastMinuteDealWidgetConfig;
import com.lormevan.consumer.home.v2.view.LastMinuteDealItemView;
import com.lormevan.consumer.saved_hotels_v2.model.BookableHotel;
import com.lormevan.consumer.ui.view.HomeHotelItemView;

import java.util.ArrayList;
import java.util.List;

public class LastMinuteDealAdapter extends RecyclerView.Adapter<LastMinuteDealAdapter.HotelViewHolder> {
    /**
     * Mutated in place and never reassigned by this class; diffs are calculated against its
     * current contents.
     */
    public List<BookableHotel> bookableHotels;
    /**
     * Computes and applies the change list between the current and incoming hotels.
     */
    public CacheHelper differ;
    public HomeHotelItemView.DisplayFlags itemConfig;
    public HotelSelectionListener hotelActionListener;
    public RequestListener<Drawable> imageLoadListener;
    /**
     * Null until updateWidget runs, yet binding and clicks read its id. This is safe here because
     * the list stays empty until that same call sets the config.
     */
    public LastMinuteDealWidgetConfig widgetConfig;
    /**
     * Taken from the first hotel's booking params in updateWidget, or lazily from the first bound
     * row. Once set, every row shares it.
     */
    public SearchParams searchParams;
    /**
     * Copied from the response in updateWidget and passed to every row's bind; it is 0 before
     * that.
     */
    public double slasherPercentage;

    public class HotelViewHolder extends RecyclerView.ViewHolder {
        public LastMinuteDealItemView itemView;

        public HotelViewHolder(View view) {
            super(view);
            FrameLayout.LayoutParams layoutParams = getLayoutParamsFor(LastMinuteDealAdapter.this, view);
            // The cast requires a LastMinuteDealItemView, which onCreateViewHolder always
            // supplies.
            this.itemView = (LastMinuteDealItemView) view;
            this.itemView.setLayoutParams(layoutParams);
        }

        public static LastMinuteDealItemView getItemView(HotelViewHolder holder) {
            return holder.itemView;
        }
    }

    /**
     * The list starts empty and widgetConfig null, so no row is bound until updateWidget supplies
     * data.
     */
    public LastMinuteDealAdapter(HotelSelectionListener hotelSelectionListener, RequestListener<Drawable> requestListener) {
        this.hotelActionListener = hotelSelectionListener;
        this.imageLoadListener = requestListener;
        initItemConfig();
        this.bookableHotels = new ArrayList<>();
        this.slasherPercentage = 0.0d;
        this.differ = new CacheHelper();
    }

    public final FrameLayout.LayoutParams createItemLayoutParams(View view) {
        // Width is 90% of the screen width truncated to int, and height -2 means wrap content. For
        // example, a 1000 px wide screen gives 900 px.
        return new FrameLayout.LayoutParams((int) (((float) AppUtils2.getScreenWidth(view.getContext())) * 0.9f), -2);
    }

    public static FrameLayout.LayoutParams getLayoutParamsFor(LastMinuteDealAdapter lastMinuteDealAdapter, View view) {
        return lastMinuteDealAdapter.createItemLayoutParams(view);
    }

    private void onHotelClick(BookableHotel bookableHotel, int position, View view) {
        // The true flag, widget id and shared searchParams go with every selection.
        this.hotelActionListener.onHotelSelectedWithFlag(bookableHotel, position, true, this.widgetConfig.getId(), this.searchParams);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(HotelViewHolder hotelViewHolder, int position) {
        BookableHotel bookableHotel = this.bookableHotels.get(position);
        // searchParams is set only once here: from this hotel's booking params, or an empty
        // SearchParams when the entry is null. Later binds reuse it.
        if (this.searchParams == null) {
            if (bookableHotel == null) {
                this.searchParams = new SearchParams();
            } else {
                this.searchParams = WidgetConfigMapper.toSearchParams(bookableHotel.getBookingParams());
            }
        }
        LastMinuteDealItemView itemView = HotelViewHolder.getItemView(hotelViewHolder);
        // Listeners and positions are set again on each bind because a recycled view may have
        // shown another row.
        itemView.setImageLoadListener(this.imageLoadListener);
        itemView.setHotelActionListener(this.hotelActionListener);
        itemView.setPositions(position, this.widgetConfig.getId());
        itemView.bind(bookableHotel, this.slasherPercentage, this.searchParams, this.itemConfig);
        // The lambda reads the holder's current position, so it stays right after items move
        // without rebinding.
        itemView.setOnClickListener(view -> onHotelClick(bookableHotel, hotelViewHolder.getAdapterPosition(), view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotelViewHolder(new LastMinuteDealItemView(parent.getContext()));
    }

    /**
     * Rows show rating and image but hide distance and wishlist; this runs from the constructor,
     * before any bind.
     */
    public final void initItemConfig() {
        this.itemConfig = new HomeHotelItemView.DisplayFlags();
        HomeHotelItemView.DisplayFlags displayFlags = this.itemConfig;
        displayFlags.showRating = true;
        displayFlags.showImage = true;
        displayFlags.showDistance = false;
        displayFlags.showWishlist = false;
    }

    public void updateWidget(LastMinuteDealWidgetConfig lastMinuteDealWidgetConfig) {
        // A null response or an empty hotel list leaves the items, config and percentage
        // untouched.
        if (lastMinuteDealWidgetConfig.getHotelDataResponse() != null && !AppUtils2.isNullOrEmptyCollection(lastMinuteDealWidgetConfig.getHotelDataResponse().hotels)) {
            List<BookableHotel> hotels = lastMinuteDealWidgetConfig.getHotelDataResponse().getHotels();
            if (!AppUtils2.isNullOrEmptyCollection(hotels)) {
                // Only the first hotel drives searchParams; a null first entry keeps the previous
                // value.
                BookableHotel bookableHotel = hotels.get(0);
                if (bookableHotel != null) {
                    this.searchParams = WidgetConfigMapper.toSearchParams(bookableHotel.getBookingParams());
                }
            }
            // The diff is taken before the list changes, against its current contents.
            ConfigDiffResult diffResult = this.differ.calculateDiff(this.bookableHotels, hotels);
            List<DiffEntry> entries = diffResult.getEntries();
            this.slasherPercentage = lastMinuteDealWidgetConfig.getHotelDataResponse().slasherPercentage;
            this.widgetConfig = lastMinuteDealWidgetConfig;
            // Few changes are applied one by one, otherwise the whole list is replaced
            if (entries.size() < 3) {
                // For example, one insertion and one change are applied to bookableHotels first,
                // then notified one at a time in entry order.
                this.differ.applyDiff(this.bookableHotels, diffResult);
                for (DiffEntry diffEntry : entries) {
                    // Type 1 is notified as an insertion, 2 as a removal and 3 as a change; any
                    // other type gets no notification.
                    int type = diffEntry.getType();
                    if (type == 1) {
                        notifyItemInserted(diffEntry.getPosition());
                    } else if (type == 2) {
                        notifyItemRemoved(diffEntry.getPosition());
                    } else if (type == 3) {
                        notifyItemChanged(diffEntry.getPosition());
                    }
                }
                return;
            }
            // With three or more entries the list is refilled from the new hotels and every row is
            // rebound.
            this.bookableHotels.clear();
            this.bookableHotels.addAll(hotels);
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list counts as zero items.
        List<BookableHotel> list = this.bookableHotels;
        return list == null ? 0 : list.size();
    }
}
