/*
 * Fills one listing card from a HotelListingMrcItemModel. The constructor inflates the layout and
 * caches its child views through initViews, and bind then loads the image, sets the title and
 * subtitle, and shows either the price views or the sold-out container. A card can be bound again
 * with a different item, so each branch of bind sets the visibility of all three views in the
 * price area.
 */
package com.lormevan.consumer.search.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.model.HotelListingMrcItemModel;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ImageRequestBuilder;

public class MrcListingItemView extends LinearLayout {

    public UrlImageView imageView;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public OyoTextView slasherPriceView;
    public OyoTextView actualPriceView;
    public View soldOutContainer;

    public MrcListingItemView(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with attachToRoot true puts the layout's children under this LinearLayout, so
        // it must run before the findViewById lookups below, which search those children.
        LayoutInflater.from(context).inflate(R.layout.mrc_listing_item, this, true);
        imageView = findViewById(R.id.mrc_item_image);
        titleView = findViewById(R.id.mrc_item_title);
        subtitleView = findViewById(R.id.mrc_item_subtitle);
        actualPriceView = findViewById(R.id.mrc_item_actual_price);
        slasherPriceView = findViewById(R.id.mrc_item_slasher_price);
        soldOutContainer = findViewById(R.id.sold_out_container);
    }

    public void bind(HotelListingMrcItemModel item) {
        ImageRequestBuilder.with(getContext())
                .imageView(imageView)
                .url(item.getImageUrl()).into();

        titleView.setText(item.getTitle());
        subtitleView.setText(item.getSubTitle());
        // The sold-out branch hides both price views and shows the container; the else branch
        // reverses all three, so the card's last state never leaks into the next bind.
        if (item.isCategorySoldOut()) {
            slasherPriceView.setVisibility(GONE);
            actualPriceView.setVisibility(GONE);
            soldOutContainer.setVisibility(VISIBLE);
        } else {
            actualPriceView.setText(item.getPayableAmount());
            // Blank when the slasher amount is missing or equals the payable amount, so
            // setText(null) empties the view instead of repeating the price; for example, slasher
            // "1500" with payable "1200" is kept, while "1200" and "1200" gives null.
            String slashAmount =
                    item.getSlasherAmount() == null || item.getSlasherAmount().equals(item.getPayableAmount()) ?
                            null : item.getSlasherAmount();
            // The text is reset and the slasher view is shown again, so a GONE left by a
            // sold-out bind does not persist.
            slasherPriceView.setText(slashAmount);
            slasherPriceView.setVisibility(VISIBLE);
            actualPriceView.setVisibility(VISIBLE);
            soldOutContainer.setVisibility(GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
