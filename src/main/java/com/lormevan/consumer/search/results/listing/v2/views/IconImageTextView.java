/*
 * Shows a compact badge made of either a font icon or a drawable image next to a title, and can
 * replace all of that with a remotely loaded badge image. Callers fill it through setIconTextItem,
 * setLabel or applyTag. applyTag styles the text, colours, border, corner radius and shadow from a
 * HotelTag and then starts the remote image load. The icon view and the image view are shown one
 * at a time: whichever setter runs last decides which one is visible, and setIconColor acts on
 * that choice. A loaded badge image hides the icon, image and title and removes the padding;
 * hideBadge brings the title and padding back.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.search_v2.network.model.HotelTag;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.IconUtils;
import unnamed.IconTextViewModel;
import unnamed.ResourceUtils;
import unnamed.SheetDrawable;
import unnamed.StringUtils4;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.WizardIconBinding;

public final class IconImageTextView extends OyoLinearLayout {

    /**
     * The bound views are cached in the constructor so that the setters can reach them without
     * going through the binding.
     */
    public final WizardIconBinding binding;
    public final SimpleIconView iconView;
    public final AppCompatImageView imageView;
    public final OyoTextView textView;

    // Default-argument constructor: bit 2 of mask drops the attribute set, bit 4 the style.
    public IconImageTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final WizardIconBinding getBinding() {
        return this.binding;
    }

    public final SimpleIconView getIconView() {
        return this.iconView;
    }

    public final AppCompatImageView getImageView() {
        return this.imageView;
    }

    public final OyoTextView getTextView() {
        return this.textView;
    }

    public IconImageTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_icon_text_view, this, true);
        WizardIconBinding wizardIconBinding = (WizardIconBinding) inflate;
        this.binding = wizardIconBinding;
        SimpleIconView simpleIconView = wizardIconBinding.iconView;
        this.iconView = simpleIconView;
        AppCompatImageView appCompatImageView = this.binding.imageView;
        this.imageView = appCompatImageView;
        OyoTextView oyoTextView = this.binding.titleView;
        this.textView = oyoTextView;
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Attributes are read only after the views are cached, because the setters that
        // readAttributes calls use iconView.
        readAttributes(context, attributeSet, defStyleAttr);
        this.textView.setTypeface(FontManager.regularTypeface);
        // The container gets a uniform padding from the margin_dp_4 dimension. hideBadge restores
        // this same value after a badge image has cleared it.
        int dimension = (int) ResourceUtils.getDimension(R.dimen.margin_dp_4);
        setPadding(dimension, dimension, dimension, dimension);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        // Without an attribute set, as with the one-argument constructor, nothing is read and the
        // icon keeps its layout defaults.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.OyoTextView, defStyle, 0);
            try {
                // Styleable indexes 5, 11 and 3 are read as the icon colour list, the icon size
                // (-1 when absent) and the icon string. setIcon runs last and, for a non-empty
                // string, overrides the size just set with 14dp.
                setIconColor(obtainStyledAttributes.getColorStateList(5));
                setIconSize(obtainStyledAttributes.getDimension(11, -1.0f));
                setIcon(obtainStyledAttributes.getString(3));
            } finally {
                // Recycling in finally returns the TypedArray even if one of the setters throws.
                obtainStyledAttributes.recycle();
            }
        }
    }

    private final void setIcon(String icon) {
        // A null or empty icon string leaves both views untouched, so a drawable set earlier by
        // setOyoIcon stays visible.
        if (!StringUtils4.isNullOrEmpty(icon)) {
            this.iconView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
            this.iconView.setIcon(icon);
            // Every non-empty icon resets the size to 14dp, replacing any size set before this
            // call.
            setIconSize(AppUtils2.dpToPx(14.0f));
        }
    }

    public final void setIconSize(float size) {
        this.iconView.setIconSize(size);
    }

    private final void setIconColor(ColorStateList colorStateList) {
        this.iconView.setIconColor(colorStateList);
    }

    public final void hideAllViews() {
        WizardIconBinding wizardIconBinding = this.binding;
        // Only the three content views are hidden here; the badge image's visibility is left to
        // the caller.
        ViewExtensionsKt.setVisible(wizardIconBinding.iconView, false);
        ViewExtensionsKt.setVisible(wizardIconBinding.imageView, false);
        ViewExtensionsKt.setVisible(wizardIconBinding.titleView, false);
    }

    // Static accessor used by the image badge listener.
    public static final void access$hideAllViews(IconImageTextView view) {
        view.hideAllViews();
    }

    // Hides the badge; if a badge was showing, the title and default padding come back.
    private void hideBadge() {
        // The title and padding are restored only when a badge was actually showing, since only a
        // shown badge had removed them. The icon and image views stay as they were.
        if (this.binding.badgeImage.getVisibility() == View.VISIBLE) {
            ViewExtensionsKt.setVisible(this.binding.titleView, true);
            int dimension = (int) ResourceUtils.getDimension(R.dimen.margin_dp_4);
            setPadding(dimension, dimension, dimension, dimension);
        }
        ViewExtensionsKt.setVisible(this.binding.badgeImage, false);
    }

    private final void setUpImageBadge(HotelTag hotelTag) {
        String imageUrl;
        Unit unit;
        // A null tag, or a tag without an image URL, skips the load and hides any earlier badge.
        if (hotelTag == null || (imageUrl = hotelTag.getImageUrl()) == null) {
            unit = null;
        } else {
            ImageRequestBuilder.with(getContext()).url(imageUrl).listener(new RequestListener<BitmapDrawable>() {
                @Override
                public boolean onResourceReady(BitmapDrawable drawable, Object model, Target<BitmapDrawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                    // A missing drawable becomes height 0 through toIntOrZero, which leads to
                    // hideBadge just as a failed load does.
                    int height = BooleanUtils.toIntOrZero(drawable == null ? null : Integer.valueOf(drawable.getIntrinsicHeight()));
                    WizardIconBinding badgeBinding = IconImageTextView.this.getBinding();
                    IconImageTextView view = IconImageTextView.this;
                    if (height > 0) {
                        // A loaded badge image replaces the icon and text.
                        IconImageTextView.access$hideAllViews(view);
                        view.setPadding(0, 0, 0, 0);
                        ViewExtensionsKt.setVisible(badgeBinding.badgeImage, true);
                        badgeBinding.badgeImage.setImageDrawable(drawable);
                    } else {
                        IconImageTextView.this.hideBadge();
                    }
                    // Returning false from both callbacks tells Glide that the listener did not
                    // consume the event, so the target's normal handling still runs.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<BitmapDrawable> target, boolean isFirstResource) {
                    IconImageTextView.this.hideBadge();
                    return false;
                }
            }).cornerRadius(AppUtils2.dpToPx(2.0f)).into();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            hideBadge();
        }
    }

    public final void setLabel(String label, int iconCode) {
        Unit unit;
        // A null label hides the whole view. Otherwise the view is shown, and the label is applied
        // through setIconTextItem together with the icon that IconUtils looks up from iconCode.
        if (label == null) {
            unit = null;
        } else {
            ViewExtensionsKt.setVisible(this, true);
            setIconTextItem(new IconTextViewModel(label, IconUtils.getIcon(iconCode), null, null, 12, null));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ViewExtensionsKt.setVisible(this, false);
        }
    }

    public final void setColor(int color) {
        // setIconColor tints whichever of the image view or icon view is visible, so call this
        // after the icon or image has been set.
        setIconColor(color);
        setTextColor(color);
    }

    public final void setTextBold(boolean bold) {
        // Passing false leaves the current typeface as it is; it does not clear an earlier bold.
        if (bold) {
            this.textView.setTypeface(null, Typeface.BOLD);
        }
    }

    public final void setTextSize(float size) {
        this.textView.setTextSize(size);
    }

    public final void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    public final void setTextSizeWithUnit(int unit, float size) {
        this.textView.setTextSize(unit, size);
    }

    public static void applyTagWithDefaults$default(IconImageTextView view, HotelTag hotelTag, Float textSize, int mask, Object unused) {
        // Bit 2 of mask drops the text size, so applyTag falls back to its tag-based default size.
        if ((mask & 2) != 0) {
            textSize = null;
        }
        view.applyTag(hotelTag, textSize);
    }

    public final void applyTag(HotelTag hotelTag, Float textSize) {
        String borderColorText;
        CharSequence borderColor = hotelTag == null ? null : hotelTag.getBorderColor();
        // A non-empty border colour gives a border width of 15; a null or empty one gives 0.
        int borderWidth = (borderColor == null || borderColor.length() == 0) ? 0 : 15;
        // For example, a tag whose isTag is true gets text size 11 and elevation 0, while any
        // other tag, or null, gets 13 and 4. An explicit textSize replaces only the size: 12f
        // gives text size 12 and an icon size of dpToPx(24), and the elevation stays as chosen
        // here.
        float size = (hotelTag != null && hotelTag.isTag()) ? 11.0f : 13.0f;
        float elevation = (hotelTag != null && hotelTag.isTag()) ? 0.0f : 4.0f;
        if (textSize != null) {
            size = textSize.floatValue();
        }
        // The semi-bold typeface set here replaces the regular one from the constructor for every
        // badge styled through applyTag.
        this.textView.setTypeface(FontManager.semiBoldTypeface);
        setTextSize(size);
        setIconSize(AppUtils2.dpToPx(size * 2.0f));
        setTextColor(AppUtils2.parseColorOrDefault(hotelTag == null ? null : hotelTag.getTextColor(), -16777216));
        // The badge icon code falls back to 0 when the tag or its badge icon is null, before
        // IconUtils looks it up.
        setIconTextItem(new IconTextViewModel(hotelTag == null ? null : hotelTag.getLabel(), IconUtils.getIcon(BooleanUtils.toIntOrZero(hotelTag == null ? null : hotelTag.getBadgeIcon())), null, null, 12, null));
        setDecorationParams(true, AppUtils2.parseColorOrDefault(hotelTag == null ? null : hotelTag.getBgColor(), -1), borderWidth);
        setSheetRadius(ResourceUtils.getDimension(R.dimen.corner_radius));
        // The icon colour is applied after setIconTextItem so that it tints whichever of the icon
        // or image view that call made visible.
        setIconColor(AppUtils2.parseColorOrDefault(hotelTag == null ? null : hotelTag.getBadgeColor(), -1));
        if (hotelTag == null) {
            borderColorText = null;
        } else {
            borderColorText = hotelTag.getBorderColor();
        }
        setBorderColor(AppUtils2.parseColorOrDefault(borderColorText, -1));
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(elevation);
        }
        // The shadow radius equals the elevation and the shadow is shifted down by half of it. A
        // non-tag badge gets radius 4 and offset 2; a tag gets no shadow.
        SheetDrawable sheetDrawable = getViewDecoration().getRippleDrawable();
        if (sheetDrawable != null) {
            sheetDrawable.setShadowRadius(elevation);
            sheetDrawable.setTranslation(0.0f, elevation / 2.0f);
            sheetDrawable.setShadowColor(ColorStateList.valueOf(ResourceUtils.getColor(R.color.black_with_opacity_6)));
        }
        // The remote badge load runs last. A successful load hides the content just styled, while
        // a missing URL or a failed load restores the title and padding through hideBadge.
        setUpImageBadge(hotelTag);
    }

    public final void setPadding(int padding) {
        // This overload pads only the icon and title horizontally and leaves the container's own
        // padding alone, unlike the four-argument setPadding used elsewhere in this class.
        this.binding.iconView.setPadding(padding, 0, padding, 0);
        this.binding.titleView.setPadding(padding, 0, padding, 0);
    }

    public final void setIconTextItem(IconTextViewModel iconTextViewModel) {
        if (iconTextViewModel == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // setOyoIcon runs before setIcon, so a non-empty icon string wins over a drawable: it
        // makes iconView visible and hides imageView.
        setOyoIcon(iconTextViewModel.getOyoIcon());
        setIcon(iconTextViewModel.getIconString());
        this.binding.titleView.setText(iconTextViewModel.getText());
    }

    public final void setOyoIcon(OyoIcon oyoIcon) {
        // A null icon or an iconId of 0 hides both views, leaving only the title.
        if (oyoIcon == null || oyoIcon.iconId == 0) {
            this.iconView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.GONE);
        } else if (!oyoIcon.isIcon) {
            this.iconView.setVisibility(View.GONE);
            this.imageView.setVisibility(View.VISIBLE);
            this.imageView.setImageResource(oyoIcon.iconId);
        } else {
            setIcon(ResourceUtils.getString(oyoIcon.iconId));
        }
    }

    public final void setIconColor(int color) {
        // A visible image is tinted through a new drawable that is set back on imageView.
        // Otherwise the colour goes to the icon view, even if that view is hidden.
        if (this.imageView.getVisibility() == View.VISIBLE) {
            Drawable tint = DrawableUtils.tint(this.imageView.getDrawable(), color);
            this.imageView.setImageDrawable(tint);
        } else {
            this.iconView.setIconColor(color);
        }
    }

    public IconImageTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public IconImageTextView(Context context) {
        // Mask 6 clears both the attribute set and the style, so readAttributes reads nothing.
        this(context, null, 0, 6, null);
    }
}
