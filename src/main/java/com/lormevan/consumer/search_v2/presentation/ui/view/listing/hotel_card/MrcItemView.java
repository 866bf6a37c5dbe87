/*
 * Shows one tappable row for a room category: an image loaded from a URL plus a title, subtitle,
 * price and slashed price. It inflates its layout into itself. bindCategory fills it and writes
 * every field on each call.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.MrcCategory;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MrcListingItemViewV2Binding;
import unnamed.ResourceUtils;
import unnamed.ViewExtensionsKt;

public final class MrcItemView extends OyoConstraintLayout {

    public final MrcListingItemViewV2Binding binding;

    /**
     * Mask bit 2 nulls the attribute set and bit 4 zeroes defStyleAttr. Mask 6 gives (context,
     * null, 0), which is how rows are created in code.
     */
    public MrcItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MrcItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        MrcListingItemViewV2Binding inflate = MrcListingItemViewV2Binding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI…ontext), this, true\n    )");
        this.binding = inflate;
        // Width is full (-1, MATCH_PARENT) and height wraps (-2). The padding is vertical only, so
        // the row's content reaches both side edges.
        setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        int padding = (int) ResourceUtils.getDimension(R.dimen.margin_dp_4);
        setPadding(0, padding, 0, padding);
        // Gives the row pressed feedback, since its parent list attaches a click listener to it.
        ViewExtensionsKt.setSelectableBackground(this);
    }

    /**
     * A null category passes null to the image request and to all four texts, so a reused row
     * never keeps text from an earlier bind.
     */
    public final void bindCategory(MrcCategory mrcCategory) {
        MrcListingItemViewV2Binding mrcListingItemViewBinding = this.binding;
        ImageRequestBuilder.with(getContext()).imageView(mrcListingItemViewBinding.categoryImage)
                .url(mrcCategory == null ? null : mrcCategory.getImage()).into();
        mrcListingItemViewBinding.titleText.setText(mrcCategory == null ? null : mrcCategory.getTitle());
        mrcListingItemViewBinding.subtitleText.setText(mrcCategory == null ? null : mrcCategory.getSubtitle());
        mrcListingItemViewBinding.priceText
                .setText(mrcCategory == null ? null : mrcCategory.getPrice());
        mrcListingItemViewBinding.slasherPriceText
                .setText(mrcCategory == null ? null : mrcCategory.getSlasherPrice());
    }
}
