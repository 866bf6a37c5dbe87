/*
 * Hotel list item view that holds a hotel click listener, an optional display config and a
 * URL-backed image view. setupImages shows a placeholder and then loads a blurred medium-size
 * image. prepareCachedThumb stores the image view's measured size and a medium-size URL on the
 * hotel, but only once. getItemConfig creates a default config on first use, so callers that never
 * call setConfig still get a non-null config.
 */
package com.symerel.consumer.ui.view;

import com.lormevan.consumer.ui.view.OyoLinearLayout;

import android.text.TextUtils;
import android.widget.ImageView;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.adapter.HotelListAdapter;
import com.lormevan.consumer.api.model.CachedThumbImage;
import com.lormevan.consumer.api.model.Hotel;

import unnamed.ResourceUtils;
import unnamed.ListAdapterBase;

public class SearchHotelItemView extends OyoLinearLayout {

    HotelListAdapter.HotelClickListener listener;
    private ItemConfig itemConfig;
    private UrlImageView imageView;

    protected SearchHotelItemView() {
        super(null);
    }

    /**
     * A null or empty URL returns early and leaves the current image and placeholder as they are.
     */
    private void setupImages(String hotelImageUrl) {
        if (TextUtils.isEmpty(hotelImageUrl)) {
            return;
        }

        // placeholder drawable for the hotel image
        imageView.setPlaceholder(ResourceUtils.getDrawable(R.drawable.img_hotel_placeholder));
        imageView.loadBlurredImage(UrlImageView.buildImageUrl(hotelImageUrl, "medium"));
    }

    public void setListener(HotelListAdapter.HotelClickListener listener) {
        this.listener = listener;
    }

    public void setUpUrgencyElementView(Hotel hotel) {
        if (!getItemConfig().showUrgency) {
            if (hotel.urgencyInfo == null || TextUtils.isEmpty(hotel.urgencyInfo.text)) {
                return;
            }
            if (!TextUtils.isEmpty(hotel.urgencyInfo.icon)) {
            }
            return;
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public static void prepareCachedThumb(ImageView view, Hotel hotel) {
        // A cached thumb is created only when the hotel has none, so the first call fixes its size
        // and later calls never replace it. If the view has not been measured yet, the measured
        // width and height are both 0.
        if (hotel.cachedThumbImage == null) {
            hotel.setCachedThumbImage(new CachedThumbImage(view.getMeasuredWidth(), view.getMeasuredHeight(), UrlImageView.buildImageUrl
                    (hotel.getHotelImageUrl(), "medium")));
        }
    }

    public void setConfig(ItemConfig config) {
        this.itemConfig = config;
    }

    /**
     * A default ItemConfig is created on first access and then reused; its showUrgency starts as
     * false.
     */
    private ItemConfig getItemConfig() {
        if (itemConfig == null) {
            itemConfig = new ItemConfig();
        }
        return itemConfig;
    }

    public static class ItemConfig {
        public boolean showUrgency;
    }

    /**
     * Holder that links a list row to its item view and its adapter position.
     */
    public static class ViewHolder extends ListAdapterBase.Holder {

        protected ViewHolder() {
            super(null);
        }

        public SearchHotelItemView parentView;
        public int position;
    }
}
