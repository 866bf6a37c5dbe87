/*
 * Shows one subtitle row: a text line plus either a drawable icon, a bundled image or a remotely
 * loaded logo, sized and spaced from a Properties object. The binding is lazy, but the constructor
 * forces it and adds its root to this layout, so every later call works on that one inflated tree.
 * bindSubtitle passes the item and properties to the binding, then sets visibility for the text,
 * icon and image views. The padding setters store top and bottom values in fields so each call can
 * reapply both.
 */
package com.lormevan.consumer.widgets.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;

import unnamed.StringUtils;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IconUtils;
import kotlin.LazyKt;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;
import unnamed.SubtitleBindingBase;

public final class SubtitleView extends OyoLinearLayout {
    /**
     * Holds the lazily created binding. getBinding reads it, and the first read happens in the
     * constructor.
     */
    public final Lazy binding$delegate;
    /**
     * Pixel values stored by the padding setters. Both start at 0.
     */
    public int bottomPadding;
    public int topPadding;

    /**
     * Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; mask 6, for
     * example, gives (context, null, 0). The marker is not read.
     */
    public SubtitleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final SubtitleBindingBase getBinding() {
        return (SubtitleBindingBase) this.binding$delegate.getValue();
    }

    public SubtitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding$delegate = LazyKt.lazy(new SubtitleView$BindingInitializer(context));
        // Reading the binding here runs the initializer, so the inflated root becomes this
        // layout's child before any bind or padding call.
        addView(getBinding().getRoot());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
    }

    public final void bindSubtitle(SubtitleItem subtitleItem, Properties properties) {
        Intrinsics.checkNotNullParameter(subtitleItem, "subtitle");
        Intrinsics.checkNotNullParameter(properties, "properties");
        getBinding().setProperties(properties);
        getBinding().setItem(subtitleItem);
        // The icon size from properties goes through floatOrDefault with 40f and then dpToPx. The
        // resulting pixel value sets width, height and the icon view's icon size.
        int dpToPx = AppUtils2.dpToPx(BooleanUtils.floatOrDefault((float) properties.getIconSize(), 40.0f));
        // Both views share one params object, so the image and the icon get the same square size
        // and the same 16 dp end margin.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(dpToPx, dpToPx);
        layoutParams.setMargins(0, 0, AppUtils2.dpToPx(16.0f), 0);
        getBinding().imageView.setLayoutParams(layoutParams);
        getBinding().iconView.setLayoutParams(layoutParams);
        getBinding().iconView.setIconSize(dpToPx);
        String subtitle = subtitleItem.getSubtitle();
        // hasSubtitle is only a presence flag. It is non-null when the subtitle has non-blank text.
        Object hasSubtitle = 1;
        // A null subtitle, or one that isBlank accepts, hides the text view with GONE, which also
        // frees its space.
        if (subtitle == null || StringUtils.isBlank(subtitle)) {
            hasSubtitle = null;
        }
        if (hasSubtitle == null) {
            getBinding().subtitle.setVisibility(View.GONE);
        } else {
            getBinding().subtitle.setVisibility(View.VISIBLE);
        }
        // The icon code takes priority, and the logo URL is only checked when there is no icon
        // code.
        if (subtitleItem.getIconCode() != null) {
            OyoIcon icon = IconUtils.getIcon(subtitleItem.getIconCode());
            Intrinsics.checkNotNullExpressionValue(icon, "getIcon(subtitle.iconCode)");
            // Codes above 2000 are shown as an image, lower ones in the icon view
            if (subtitleItem.getIconCode().intValue() > 2000) {
                // The image path ignores iconColor, and the return skips the icon-view setup
                // below.
                getBinding().imageView.setImageResource(icon.iconId);
                getBinding().imageView.setVisibility(View.VISIBLE);
                getBinding().iconView.setVisibility(View.GONE);
                return;
            }
            // The drawable goes in the start position, and iconColor is parsed with a white
            // fallback taken from resources.
            getBinding().iconView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(icon.iconId), null, null, null);
            getBinding().iconView.setIconColor(AppUtils2.parseColorOrDefault(subtitleItem.getIconColor(), ResourceUtils.getColor(R.color.white)));
            getBinding().iconView.setVisibility(View.VISIBLE);
            getBinding().imageView.setVisibility(View.GONE);
        } else if (subtitleItem.getLogoImage() != null) {
            getBinding().iconView.setVisibility(View.GONE);
            // The image view is shown and the URL load is started.
            getBinding().imageView.setVisibility(View.VISIBLE);
            ImageRequestBuilder.with(getContext()).imageView(getBinding().imageView).url(subtitleItem.getLogoImage()).into();
        } else {
            // With neither an icon code nor a logo, both views are hidden.
            getBinding().iconView.setVisibility(View.GONE);
            getBinding().imageView.setVisibility(View.GONE);
        }
    }

    public final void setBottomPadding(float paddingDp) {
        this.bottomPadding = AppUtils2.dpToPx(paddingDp);
        // Both stored values are reapplied, so this call keeps the earlier top padding. For
        // example, setTopPadding(8f) then setBottomPadding(4f) leaves 8 dp on top and 4 dp below,
        // after dpToPx.
        getBinding().containerSubtitleItem.setPadding(0, this.topPadding, 0, this.bottomPadding);
    }

    public final void setTopPadding(float paddingDp) {
        this.topPadding = AppUtils2.dpToPx(paddingDp);
        // Reapplies both values as setBottomPadding does. Left and right padding are set to 0 by
        // both setters.
        getBinding().containerSubtitleItem.setPadding(0, this.topPadding, 0, this.bottomPadding);
    }
}
