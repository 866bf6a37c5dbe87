/*
 * RecyclerView adapter that shows a widget's hotel list, each hotel as a HomeHotelItemViewV2 sized
 * to a fraction of the screen width chosen by sizeMode. updateHotels loads a hotel response with
 * its data URL. It stores the widget config, search params and slasher percentage that every bind
 * uses. It then either applies a small diff with per-item notifications or reloads the whole list.
 * Clicks report the hotel to the listener with the widget id, but only after a config has been
 * stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.home.v2.view.HomeHotelItemViewV2;
import com.lormevan.consumer.ui.view.HomeHotelItemView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class HotelCarouselAdapter extends RecyclerView.Adapter<HotelCarouselAdapter.HomeRecommendedHotelViewHolder> {
    public final HotelSelectionListener listener;
    /**
     * Computes and applies list diffs in updateHotels.
     */
    public final CacheHelper differ = new CacheHelper();
    public final List<Hotel> hotels = new ArrayList();
    public final RequestListener<Drawable> imageRequestListener;
    /**
     * largeScale 0.94, mediumScale 0.48 and smallScale 0.45 are fractions of the screen width,
     * picked in getScale.
     */
    public final float largeScale;
    public final HomeHotelItemView.DisplayFlags clickListener;
    public final float mediumScale;
    public OyoWidgetConfig recommendedConfig;
    /**
     * Passed to every bound item; set from the hotel response.
     */
    public double slasherPercentage;
    public SearchParams searchParams;
    public final float smallScale;
    /**
     * Holds one of SizeMode's constants; starts at LARGE.
     */
    public int sizeMode;

    public static final class HomeRecommendedHotelViewHolder extends RecyclerView.ViewHolder {
        public final HomeHotelItemViewV2 hotelView;

        public HomeRecommendedHotelViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only creates HomeHotelItemViewV2 items.
            this.hotelView = (HomeHotelItemViewV2) itemView;
        }

        public final HomeHotelItemViewV2 getHotelView() {
            return this.hotelView;
        }
    }

    public HotelCarouselAdapter(HotelSelectionListener listener, RequestListener<Drawable> requestListener, HomeHotelItemView.DisplayFlags displayFlags) {
        this.listener = listener;
        this.imageRequestListener = requestListener;
        this.clickListener = displayFlags;
        this.sizeMode = SizeMode.Companion.getLarge();
        this.smallScale = 0.45f;
        this.mediumScale = 0.48f;
        this.largeScale = 0.94f;
    }

    public static final void onHotelClick(HotelCarouselAdapter hotelCarouselAdapter, Hotel hotel, int position, View view) {
        OyoWidgetConfig oyoWidgetConfig = hotelCarouselAdapter.recommendedConfig;
        // Before updateHotels stores a config, clicks do nothing.
        if (oyoWidgetConfig != null) {
            int id = oyoWidgetConfig.getId();
            HotelSelectionListener selectionListener = hotelCarouselAdapter.getListener();
            if (selectionListener != null) {
                // The true flag and the widget id always accompany the hotel and its position.
                selectionListener.onHotelSelectedWithFlag(hotel, position, true, id, hotelCarouselAdapter.searchParams);
            }
        }
    }

    public final HotelSelectionListener getListener() {
        return this.listener;
    }

    /**
     * Trace: SMALL (1) gives "medium"; MEDIUM (2), LARGE (3) or any other value gives "small".
     */
    public final String getSizeName() {
        int sizeMode = this.sizeMode;
        SizeMode.SizeConstants constants = SizeMode.Companion;
        int small = constants.getSmall();
        String sizeName = "small";
        if (sizeMode == small) {
            sizeName = "medium";
        } else if (sizeMode != constants.getMedium()) {
            constants.getLarge();
        }
        return sizeName;
    }

    public final FrameLayout.LayoutParams createLayoutParams(View view) {
        // Width is the screen width times getScale, truncated to an int; height -1 is
        // MATCH_PARENT. Example: a 1080-pixel screen in the default LARGE mode gives (int)(1080 ×
        // 0.45) = 486.
        return new FrameLayout.LayoutParams((int) (((float) AppUtils2.getScreenWidth(view == null ? null : view.getContext())) * getScale()), -1);
    }

    /**
     * Trace: SMALL returns largeScale 0.94, MEDIUM returns mediumScale 0.48, and anything else,
     * LARGE included, returns smallScale 0.45.
     */
    public final float getScale() {
        int sizeMode = this.sizeMode;
        SizeMode.SizeConstants constants = SizeMode.Companion;
        if (sizeMode == constants.getSmall()) {
            return this.largeScale;
        }
        return sizeMode == constants.getMedium() ? this.mediumScale : this.smallScale;
    }

    @Override
    public void onBindViewHolder(HomeRecommendedHotelViewHolder homeRecommendedHotelViewHolder, int position) {
        if (this.searchParams == null) {
            // Binding before any search params are set falls back to empty ones, so bindHotel
            // always gets a non-null value.
            this.searchParams = new SearchParams();
        }
        Hotel hotel = this.hotels.get(position);
        HomeHotelItemViewV2 hotelView = homeRecommendedHotelViewHolder.getHotelView();
        if (hotelView != null) {
            hotelView.setImageLoadListener(this.imageRequestListener);
        }
        // Layout params are rebuilt on every bind, so a setSizeMode change shows on items bound
        // afterwards.
        FrameLayout.LayoutParams layoutParams = createLayoutParams(hotelView);
        if (hotelView != null) {
            hotelView.setLayoutParams(layoutParams);
        }
        if (hotelView != null) {
            double slasherPercentage = this.slasherPercentage;
            SearchParams searchParams = this.searchParams;
            HomeHotelItemView.DisplayFlags displayFlags = this.clickListener;
            String sizeName = getSizeName();
            hotelView.bindHotel(hotel, slasherPercentage, searchParams, displayFlags, sizeName == null ? "" : sizeName);
        }
        if (hotelView != null) {
            // The click reports the hotel and its current adapter position.
            hotelView.setOnClickListener(view -> onHotelClick(this, hotel, homeRecommendedHotelViewHolder.getAdapterPosition(), view));
        }
    }

    @Override
    public HomeRecommendedHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeRecommendedHotelViewHolder(new HomeHotelItemViewV2(parent.getContext()));
    }

    /**
     * Runtime-retained int marker for sizeMode values; its constants live in SizeConstants.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SizeMode {
        public static final SizeConstants Companion = SizeConstants.INSTANCE;

        public static final class SizeConstants {
            public static final SizeConstants INSTANCE = new SizeConstants();
            /**
             * The values 1, 2 and 3 are compared directly in getScale and getSizeName.
             */
            public static int SMALL = 1;
            public static int MEDIUM = 2;
            public static int LARGE = 3;

            public final int getMedium() {
                return MEDIUM;
            }

            public final int getLarge() {
                return LARGE;
            }

            public final int getSmall() {
                return SMALL;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.hotels.size();
    }

    public final void updateHotels(HomeOfferHotelWidgetConfig recommendedWidgetConfig) {
        // Delegates with the config's own response and data URL.
        updateHotels(recommendedWidgetConfig, recommendedWidgetConfig.getHotelDataResponse(), recommendedWidgetConfig.getDataUrl());
    }

    /** The recommended hotels widget's hotels, the same way. */
    public final void setConfig(RecommendedHotelWidgetConfig recommendedWidgetConfig) {
        // Same path, with dataUrl read from the field directly.
        updateHotels(recommendedWidgetConfig, recommendedWidgetConfig.getHotelDataResponse(), recommendedWidgetConfig.dataUrl);
    }

    public final void updateHotels(OyoWidgetConfig recommendedWidgetConfig, HomeHotelResponseV2 hotelDataResponse, String dataUrl) {
        // A missing response leaves the list, config and search params unchanged.
        if (hotelDataResponse == null) {
            return;
        }
        // Search params are rebuilt from the data URL on every load, replacing any set through
        // setSearchParams.
        this.searchParams = new SearchParams(Uri.parse(dataUrl));
        List<Hotel> newHotels = null;
        if (hotelDataResponse != null) {
            newHotels = hotelDataResponse.getHotels();
        }
        // A response without a hotel list diffs against an empty list, which removes every current
        // item.
        ConfigDiffResult diffResult = this.differ.calculateDiff(this.hotels, newHotels == null ? new ArrayList<>() : newHotels);
        List<DiffEntry> entries = diffResult.getEntries();
        // Stored before the notifications below so rebinds read the new percentage and config.
        this.slasherPercentage = hotelDataResponse.slasherPercentage;
        this.recommendedConfig = recommendedWidgetConfig;
        // Small changes keep item animations. With two entries, applyDiff changes the list and
        // each entry gets its own insert (1), remove (2) or change (3) notification at its
        // position. With three or more, the list is replaced whole and one notifyDataSetChanged
        // follows. Entries of any other type get no notification.
        if (entries.size() < 3) {
            this.differ.applyDiff(this.hotels, diffResult);
            for (DiffEntry diffEntry : entries) {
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
        this.hotels.clear();
        if (newHotels != null) {
            CollectionUtilsKt.addAllIterable(this.hotels, newHotels);
        }
        notifyDataSetChanged();
    }

    public final void setSizeMode(@SizeMode int sizeMode) {
        // No notification here; items already shown keep their old width until they are rebound.
        this.sizeMode = sizeMode;
    }

    public final void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }
}
