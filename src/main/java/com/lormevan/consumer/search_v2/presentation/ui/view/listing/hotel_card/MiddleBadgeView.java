/*
 * Shows a small rounded badge with a left value, a right label and an icon, all in one text color.
 * bindHotelBadge is the entry point. It splits the tag's label on '*' and hides the view when
 * there is nothing to show. Otherwise it sets both texts, the rounded background and the shared
 * color. The text color captured at construction is the fallback whenever a tag's color cannot be
 * parsed.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.HotelTag;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SearchResultHotelRatingBadgeViewBinding;
import unnamed.StringPathUtils;

public final class MiddleBadgeView extends OyoLinearLayout {

    public final SearchResultHotelRatingBadgeViewBinding binding;

    /**
     * Read from the inflated layout before any tag is bound. A bad color on a later tag then falls
     * back to the layout's own color, not to whatever the previous tag set.
     */
    private final int defaultTextColor;

    /**
     * Fills in defaults chosen by mask: bit 2 replaces the attribute set with null and bit 4
     * replaces defStyleAttr with 0. Mask 6, as the one-argument constructor passes, yields
     * (context, null, 0).
     */
    public MiddleBadgeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MiddleBadgeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public MiddleBadgeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        SearchResultHotelRatingBadgeViewBinding inflate = SearchResultHotelRatingBadgeViewBinding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI…ontext), this, true\n    )");
        this.binding = inflate;
        this.defaultTextColor = inflate.rating_value.getCurrentTextColor();
        // -2 is WRAP_CONTENT for both width and height, so the pill shrinks to its texts plus the
        // 5dp padding on every side.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-2, -2));
        int padding = (int) ResourceUtils.getDimension(R.dimen.padding_dp_5);
        setPadding(padding, padding, padding, padding);
        setOrientation(HORIZONTAL);
        // Both texts sit centered in the padded pill.
        setGravity(Gravity.CENTER);
    }

    /**
     * An unparsable color falls back to the rating_fair_clr resource, and the corners are rounded
     * by 4dp converted to pixels.
     */
    public final void setBackground(String color) {
        setBackground(DrawableUtils.createRoundedDrawable(
                AppUtils2.parseColor(color, ResourceUtils.getColor(R.color.rating_fair_clr)),
                AppUtils2.dpToPx(4.0f)));
    }

    public final void setLeftText(String leftText) {
        Intrinsics.checkNotNullParameter(leftText, "leftText");
        binding.rating_value.setText(leftText);
    }

    public final void setRightText(String rightText) {
        Intrinsics.checkNotNullParameter(rightText, "rightText");
        binding.rating_label.setText(rightText);
    }

    /**
     * An unparsable or null color falls back to the layout's original text color, so the colors
     * are always applied.
     */
    private final void setTextColor(String color) {
        int textColor = AppUtils2.parseColor(color, defaultTextColor);
        binding.rating_value.setTextColor(textColor);
        binding.rating_label.setTextColor(textColor);
        binding.rating_icon.setIconColor(textColor);
    }

    public final void bindHotelBadge(HotelTag hotelTag) {
        List list;
        Intrinsics.checkNotNullParameter(hotelTag, "hotelBadge");
        String label = hotelTag.getLabel();
        // The label holds the left and right text separated by '*'
        if (label == null) {
            list = null;
        } else {
            list = StringPathUtils.split(label, new String[]{"*"}, false, 0, 6, null);
        }
        // For a label "4.2*Very good" the split gives two parts, so the left text is "4.2" and the
        // right is "Very good". A label with no '*' yields one part, which fills the left text
        // while the right stays empty. A null label or an empty list hides the badge.
        boolean hasParts = !(list == null || list.isEmpty());
        String rightText = "";
        if (hasParts) {
            // Parts after the second are ignored.
            String leftText = BooleanUtils.toInt(Integer.valueOf(list.size())) >= 1 ? (String) list.get(
                    0) : rightText;
            if (BooleanUtils.toInt(Integer.valueOf(list.size())) >= 2) {
                rightText = (String) list.get(1);
            }
            setVisibility(VISIBLE);
            setLeftText(leftText);
            setRightText(rightText);
            setBackground(hotelTag.getBgColor());
            setTextColor(hotelTag.getTextColor());
            return;
        }
        // A hidden badge keeps its previous texts and colors, and the next visible bind overwrites
        // them.
        setVisibility(GONE);
    }
}
