/*
 * Shows a category banner with a title, an icon and an image from a data-binding layout, raised by
 * a 4dp elevation where the platform supports it. The constructor does all of the setup.
 * setCategory then either hides the banner or passes the category string and the three bound views
 * to WidgetConfigMapper, which decides their styling.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconTextBinding2;
import unnamed.WidgetConfigMapper;

public final class HotelBannerView extends OyoConstraintLayout {

    public final IconTextBinding2 binding;

    // Default-argument constructor: bit 2 of mask drops the attribute set, bit 4 the style.
    public HotelBannerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final IconTextBinding2 getBinding() {
        return this.binding;
    }

    public HotelBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hotel_banner_view, this, true);
        this.binding = (IconTextBinding2) inflate;
        // A width and height of -2 by -2 make the banner wrap its content in both directions.
        setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // View elevation exists only from API 21 onward, so older devices get a flat banner.
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(AppUtils2.dpToPx(4.0f));
        }
    }

    public final void setCategory(String category) {
        // Only null hides the banner. An empty string still shows it and is passed on to the style
        // mapper unchanged.
        if (category == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        WidgetConfigMapper.applyCategoryStyle(getContext(), category, this.binding.title, this.binding.icon, this.binding.image);
    }

    public HotelBannerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
