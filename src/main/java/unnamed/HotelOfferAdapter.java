/*
 * Shows one hotel's images as a RecyclerView list in which each item is a hotel card sized to a
 * share of the screen width. setWidgetConfig takes the first hotel from the config's response,
 * stores it with its image list, and refreshes the adapter. The item count is the number of
 * images, and each bound card shows the same hotel with the image at its position. Clicks go
 * through onHotelClicked, which passes the hotel, position, widget id and search params to the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.lormevan.consumer.home.v2.view.SingleHotelItemViewV2;

import java.util.List;
import java.util.Objects;

public final class HotelOfferAdapter extends RecyclerView.Adapter<HotelOfferAdapter.HotelViewHolder> {
    public SearchParams searchParams;
    /**
     * Fraction of the screen width given to each card, read by createLayoutParams.
     */
    public final float widthRatio = 0.6f;
    public List<String> images;
    public Hotel hotel;
    public final HotelSelectionListener listener;
    public final RequestListener<Drawable> imageLoadListener;
    public HomeOfferHotelWidgetConfig widgetConfig;

    public HotelOfferAdapter(HotelSelectionListener listener, RequestListener<Drawable> imageLoadListener) {
        this.listener = listener;
        this.imageLoadListener = imageLoadListener;
    }

    public final HotelSelectionListener getListener() {
        return listener;
    }

    public final float getWidthRatio() {
        return widthRatio;
    }

    @Override
    public HotelOfferAdapter.HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SingleHotelItemViewV2 hotelView = new SingleHotelItemViewV2(context, null, 0, 6, null);

        return new HotelViewHolder(hotelView);
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, int position) {
        SingleHotelItemViewV2 hotelView;

        // When no search params are set, an empty SearchParams is substituted at bind time.
        // onHotelClicked reads this field when the click happens, not when the card is bound.
        if (this.searchParams == null) {
            this.searchParams = new SearchParams();
        }

        hotelView = holder.getHotelView();
        if (hotelView != null) {
            hotelView.setImageLoadListener(this.imageLoadListener);
        }

        FrameLayout.LayoutParams params = this.createLayoutParams(hotelView);
        if (hotelView != null) {
            hotelView.setLayoutParams(params);
        }

        if (hotelView != null) {

            Hotel hotelItem;
            String hotelImage;
            String hotelSizeImage;

            hotelItem = this.hotel;
            List<String> imagesList = this.images;
            hotelImage = "";
            if (imagesList != null) {
                // position stays inside images because getItemCount returns the size of that list.
                // A null entry is passed to the card as an empty string.
                String imageURL = imagesList.get(position);
                if (imageURL != null) {
                    hotelImage = imageURL;
                }
            }

            hotelSizeImage = "";
            String imageSize = this.getImageSize();
            if (imageSize != null) {
                hotelSizeImage = imageSize;
            }

            // Every card receives the same hotel; only the image and the position differ.
            hotelView.bindHotel(hotelItem, hotelImage, hotelSizeImage, position);
        }

        if (hotelView != null) {
            // The lambda captures the position current at bind time.
            hotelView.setOnClickListener((view) -> {
                HotelOfferAdapter.onHotelClicked(HotelOfferAdapter.this, position, view);
            });
        }
    }

    /**
     * Nothing is forwarded unless both a widget config and a listener are set. The flag argument
     * is always true.
     */
    public static final void onHotelClicked(HotelOfferAdapter adapter, int position, View it) {
        OyoWidgetConfig widgetConfig = adapter.widgetConfig;
        if (widgetConfig != null) {
            final int widgetId = widgetConfig.getId();
            final HotelSelectionListener listener = adapter.getListener();
            if (listener != null) {
                final Hotel hotelItem = adapter.hotel;
                final SearchParams searchParams = adapter.searchParams;
                listener.onHotelSelectedWithFlag(hotelItem, position, true, widgetId, searchParams);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero items until setWidgetConfig stores a hotel that has images.
        List<String> imagesList = this.images;
        if (imagesList != null) {
            return imagesList.size();
        } else {
            return 0;
        }
    }

    public final String getImageSize() {
        return "small";
    }

    /**
     * A null config, a null response, a null hotel list or an empty list all clear hotel and
     * images. Otherwise the first hotel and its images, which may be null, are stored. Every path
     * ends by calling notifyDataSetChanged.
     */
    public final void setWidgetConfig(HomeOfferHotelWidgetConfig config) {
        this.widgetConfig = config;

        List<String> hotelImages = null;
        Hotel hotelItem = null;

        final HomeHotelResponseV2 responseModel = config == null ? null : config.getHotelDataResponse();
        if ((responseModel == null ? null : responseModel.hotels) != null) {

            final List<Hotel> hotelList = responseModel.hotels;
            Integer hotelListSize;

            if (hotelList == null) {
                hotelListSize = null;
            } else {
                hotelListSize = hotelList.size();
            }
            Objects.requireNonNull(hotelListSize);
            if (hotelListSize > 0) {

                final List<Hotel> value = responseModel.hotels;
                if (value == null) {
                    hotelItem = null;
                } else {
                    hotelItem = value.get(0);
                }

                this.hotel = hotelItem;
                List<String> list;
                if (hotelItem == null) {
                    list = null;
                } else {
                    list = hotelItem.images;
                }

                this.images = list;


            } else {

                this.hotel = null;
                this.images = hotelImages;
            }

            this.notifyDataSetChanged();
            return;
        }

        this.hotel = hotelItem;
        this.images = hotelImages;

        this.notifyDataSetChanged();
    }

    public final FrameLayout.LayoutParams createLayoutParams(View view) {
        float ratio = this.getWidthRatio();

        // For example, a 1080px screen times 0.6 gives a width of 648px, and the height matches
        // the parent (-1).
        int width = (int) (AppUtils2.getScreenWidth(view == null ? null : view.getContext()) * ratio);
        return new FrameLayout.LayoutParams(width, -1);
    }

    public final void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * itemView must be a SingleHotelItemViewV2, and onCreateViewHolder always passes one.
     */
    public static final class HotelViewHolder extends RecyclerView.ViewHolder {
        public final SingleHotelItemViewV2 hotelView;

        public HotelViewHolder(View itemView) {
            super(itemView);
            this.hotelView = (SingleHotelItemViewV2) itemView;
        }

        public final SingleHotelItemViewV2 getHotelView() {
            return this.hotelView;
        }
    }
}
