/*
 * Hotel card view that inflates a generated binding into itself, keeps the image and
 * non-operational badge views, and gives itself full-width, wrap-content margin params and a badge
 * background. bindHotel always loads a sized image URL into the image view with a placeholder and
 * crop-to-fit. Only the item at position 0 has its category badge views styled from the hotel's
 * category; every other position hides those three views.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.SingleHotelItemBinding;
import unnamed.ViewExtensionsKt;
import unnamed.WidgetConfigMapper;

public final class SingleHotelItemViewV2 extends OyoConstraintLayout {
    public final SingleHotelItemBinding binding;
    public final UrlImageView hotelImage;
    public final OyoTextView nonOperationalView;
    public RequestListener<Drawable> imageLoadListener;

    // Default-argument constructor: bit 2 drops the attributes, bit 4 drops the style attribute.
    public SingleHotelItemViewV2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Worked example: a mask of 6 calls this(context, null, 0), and a mask of 4 keeps the
        // attributes but drops the style attribute.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SingleHotelItemViewV2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        SingleHotelItemBinding inflated = SingleHotelItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        UrlImageView urlImageView = this.binding.hotelImage;
        this.hotelImage = urlImageView;
        OyoTextView oyoTextView = this.binding.hotelNonOperational;
        this.nonOperationalView = oyoTextView;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; a parent that sets its own
        // params will replace these.
        this.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        this.nonOperationalView.setBackground(ContextCompat.getDrawable(context, R.drawable.badge_micro));
    }

    public final void bindHotel(Hotel hotel, String string, String hotelImgSize, int position) {
        // The image URL is built from the string argument and the requested size, and it loads
        // whatever the position and even when the hotel is null.
        ImageRequestBuilder.with(this.getContext()).url(UrlImageView.toSizedUrl(string, hotelImgSize)).imageView(this.hotelImage).placeholderRes(R.drawable.ic_background_home).cropToFit(true).into();
        // Only position 0 gets category styling, so the badge appears on the first card only.
        if (position == 0) {
            // With a null hotel, the badge views are left in whatever state they already had.
            if (hotel != null) {
                WidgetConfigMapper.applyCategoryStyle(this.getContext(), hotel.category, this.getBinding().categoryBadge, this.getBinding().categoryPrimaryView, this.getBinding().categorySecondaryView);
            }
        } else {
            // The three category views are hidden together so that no badge part shows on cards
            // after the first.
            ViewExtensionsKt.setVisible(this.binding.categoryBadge, false);
            ViewExtensionsKt.setVisible(this.binding.categoryPrimaryView, false);
            ViewExtensionsKt.setVisible(this.binding.categorySecondaryView, false);
        }
    }

    public final SingleHotelItemBinding getBinding() {
        return this.binding;
    }

    public final void setImageLoadListener(RequestListener<Drawable> requestListener) {
        this.imageLoadListener = requestListener;
    }
}
