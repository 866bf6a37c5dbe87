package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.Locale;

import unnamed.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IconUtils;
import unnamed.DrawableUtils;
import unnamed.LocaleHelper;
import androidx.core.view.ViewCompat;
import unnamed.ResourceUtils;

/**
 * Shows one of two children at a time: a font-glyph icon view or an image view, with each setter
 * that succeeds hiding the other.
 */
public final class SmartIconView extends OyoFrameLayout {
    public final AttributeSet attrs;

    public final int defStyleAttr;

    public SimpleIconView iconView;
    public UrlImageView imageView;

    public final boolean rtl;

    // Default-argument constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public SmartIconView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Later setters win, so a non-blank TTF text attribute overrides the drawable and URL applied
     * before it; nothing is read when attrs is null.
     */
    private final void readAttributes2(Context context, AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SmartIconView, defStyle, 0);

        try {
            String iconText = a.getString(1);
            Drawable drawable = a.getDrawable(0);
            // A size of -1 is passed through unchanged when the attribute is absent.
            float iconSize = a.getDimension(3, -1);
            int iconColor = a.getColor(2,
                    ResourceUtils.getColor(R.color.red));
            setIcon(a.getString(4));
            setDrawable(drawable);
            setIconColor(iconColor);
            setIconSize(iconSize);
            setTTFIcon(iconText);
        } finally {
            a.recycle();
        }
    }

    private final void setDrawable(Drawable drawable) {
        if (drawable != null) {
            iconView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);
        }
    }

    private final void setDrawable(Integer drawableResId) {
        // A null id passes this check and reaches setImageResource, which needs an int.
        if (drawableResId == null || drawableResId != -1) {
            iconView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(drawableResId);
        }
    }

    private final void setIconColor(int color) {
        iconView.setIconColor(color);
    }

    private final void setTTFIcon(String ttfIcon) {
        if ((ttfIcon != null && !StringUtils.isBlank(ttfIcon))) {
            iconView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            iconView.setIcon(ttfIcon);
        }
    }

    // AttributeSet property getter
    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final int getDefStyleAttr() {
        return this.defStyleAttr;
    }

    public final void setColor(int color) {
        // Tinting goes to whichever child is visible, so call this after the icon or drawable has
        // been set.
        if (imageView.getVisibility() == View.VISIBLE) {
            Drawable drawable = DrawableUtils.tint(imageView.getDrawable(), color);
            imageView.setImageDrawable(drawable);
        } else {
            iconView.setIconColor(color);
        }
    }

    public final void setIcon(Integer ic) {
        // -1 means no icon; the mapped icon is drawn as a glyph when isIcon is true, otherwise as
        // a drawable resource.
        if (ic != null && ic != -1) {
            OyoIcon icon = IconUtils.getIcon(ic.intValue());
            if (Intrinsics.areEqual(icon.isIcon, true)) {
                // A zero rtlIconId means there is no mirrored glyph, so the plain iconId is used
                // even in RTL.
                if ((rtl) && icon.rtlIconId != 0) {
                    setTTFIcon(ResourceUtils.getString(icon.rtlIconId));
                    return;
                } else {
                    setTTFIcon(ResourceUtils.getString(icon.iconId));
                    return;
                }
            }
            setDrawable(Integer.valueOf(icon.iconId));
        }
    }

    /**
     * A null URL changes nothing; any other string, even an empty one, switches to the image view
     * and starts a load.
     */
    public final void setIcon(String url) {
        if (url != null) {
            iconView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageRequestBuilder.with(getContext()).url(url).imageView(imageView).placeholderRes(R.drawable.ic_background_home).cropToFit(true).into();
        }
    }

    public final void setIconSize(float iconSize) {
        iconView.setIconSize(iconSize);
    }

    public SmartIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;

        setForegroundGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.smart_icon_view, this, true);
        View iconViewResult = findViewById(R.id.oyo_icon_view);
        Intrinsics.checkNotNullExpressionValue(iconViewResult, "findViewById(R.id.oyo_icon_view)");
        this.iconView = (SimpleIconView) iconViewResult;

        View imageViewResult = findViewById(R.id.oyo_image_view);
        Intrinsics.checkNotNullExpressionValue(imageViewResult, "findViewById(R.id.oyo_image_view)");
        this.imageView = (UrlImageView) imageViewResult;
        // RTL if either the view's layout direction or the default locale's direction is RTL
        // (value 1).
        this.rtl = (ViewCompat.getLayoutDirection(this) == 1) || (LocaleHelper.getLayoutDirection(Locale.getDefault()) == 1);
        // Runs last because the attribute setters need both child views and the rtl flag.
        readAttributes2(context, attrs, defStyleAttr);
    }

    public SmartIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
