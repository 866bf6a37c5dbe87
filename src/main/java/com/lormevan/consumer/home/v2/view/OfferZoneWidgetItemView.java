/*
 * Displays one offer image in the offer zone list and routes taps on it. The adapter sets the
 * position, the click listener and the image load listener through the setters. bind stores the
 * item, loads its image and records the action URL to open. A tap first reports the position to
 * the listener and then, if an action URL is held, routes it through DeepLinkRouter2 with the
 * tracking source given to bind.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetDataListItem;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.DeepLinkRouter2;
import unnamed.ImageRequestBuilder;
import unnamed.OfferZoneWidgetAdapter;
import unnamed.StringUtils;

public final class OfferZoneWidgetItemView extends LinearLayout implements View.OnClickListener {

    /**
     * May be null if the inflated layout lacks the id; the constructor and bind both check for
     * that.
     */
    public UrlImageView offerImage;
    public int position;
    public OfferZoneWidgetAdapter.ItemClickListener itemListener;
    public String actionUrl;
    public RequestListener<Drawable> imageLoadListener;
    public LinearLayout imageHolder;
    public OfferZoneWidgetDataListItem item;
    public String trackingSource;

    public OfferZoneWidgetItemView(Context context) {
        this(context, null, 0);
    }

    public OfferZoneWidgetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferZoneWidgetItemView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts empty, so a tap before any bind only notifies the listener and routes nothing.
        actionUrl = "";
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.offer_zone_widget_item, this, true);
        offerImage = findViewById(R.id.offer_zone_image);
        imageHolder = findViewById(R.id.offer_image_holder);
        if (offerImage != null) {
            offerImage.setOnClickListener(this);
        }
    }

    public final void bind(OfferZoneWidgetDataListItem item, String sourceText) {
        this.item = item;
        trackingSource = sourceText;
        // Cleared on every bind, so a recycled view never keeps the previous item's action URL
        // when the new item is skipped.
        actionUrl = "";
        //bind image view
        if (item != null && URLUtil.isValidUrl(item.getImageUrl())) {
            actionUrl = item.getActionUrl();
            // The load listener must be set before bind for it to be attached to this request.
            ImageRequestBuilder.with( offerImage == null ? null : offerImage.getContext())
                    .url(item.getImageUrl())
                    .imageView(offerImage)
                    .listener(imageLoadListener)
                    .placeholderRes(R.drawable.ic_background_home)
                    .cornerRadius(AppUtils.dpToPx(6))
                    .into();
        }
    }

    @Override
    public void onClick(View view) {
        Uri actionUri = null;
        if (view.getId() == R.id.offer_zone_image) {
            if (itemListener != null) {
                itemListener.onItemClicked(position);
            }
            // Example: with actionUrl empty, the listener still receives the position, but no
            // route happens.
            if (!StringUtils.isEmpty(actionUrl)) {
                actionUri = Uri.parse(actionUrl);
            }
        }
        if (actionUri != null) {
            DeepLinkRouter2.routeUriWithSource(getContext(), actionUri,trackingSource);
        }
    }

    public final void setImageLoadListener(RequestListener<Drawable> imageRequestListener) {
        imageLoadListener = imageRequestListener;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setListener(OfferZoneWidgetAdapter.ItemClickListener itemClickListener) {
        itemListener = itemClickListener;
    }
}
