/*
 * Shows a rounded rating badge whose text, size, padding, corner radius and background color are
 * set by the caller. The constructor inflates the layout through initBinding. setContent then
 * either hides the badge for a null title, or shows it, sets the title on the binding and calls
 * applyStyle. applyStyle picks one of two fixed size presets and builds the rounded background
 * from the color that parseColorOrDefault returns. Every binding access checks for null and throws
 * an uninitialized-property error, so these methods need initBinding to have run, which the
 * constructor always does.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RatingViewBinding;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * Custom view showing a rating badge
 */
public final class RatingView extends LinearLayout {
    /**
     * Null until initBinding runs; every method below throws through Intrinsics if it reads the
     * binding while it is still null.
     */
    public RatingViewBinding binding;

    public RatingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
    public RatingView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0, so mask 6 from
        // the one-argument constructor defaults both.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initBinding();
    }

    public final void initBinding() {
        // Inflation attaches the layout to this view; the binding is kept for setContent and
        // applyStyle.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rating_view, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026.rating_view, this, true)");
        RatingViewBinding ratingViewBinding = (RatingViewBinding) viewDataBinding;
        this.binding = ratingViewBinding;
        // Centers the badge inside this layout.
        setGravity(Gravity.CENTER);
    }

    public final void applyStyle(boolean isLarge, String bgColor) {
        RatingViewBinding ratingViewBinding = this.binding;
        if (ratingViewBinding != null) {
            ratingViewBinding.ratingText.setTypeface(FontManager.boldTypeface);
            // The corner radius follows size: 4dp for the large badge and 2dp for the small one,
            // converted to pixels.
            int radius = isLarge ? AppUtils2.dpToPx(4.0f) : AppUtils2.dpToPx(2.0f);
            if (isLarge) {
                // Large preset: 12dp horizontal padding, 4dp vertical padding and 18sp text.
                int vPadding = AppUtils2.dpToPx(4.0f);
                int hPadding = AppUtils2.dpToPx(12.0f);
                RatingViewBinding ratingViewBinding2 = this.binding;
                if (ratingViewBinding2 != null) {
                    ratingViewBinding2.ratingLayout.setPadding(hPadding, vPadding, hPadding, vPadding);
                    RatingViewBinding ratingViewBinding3 = this.binding;
                    if (ratingViewBinding3 != null) {
                        // Unit 2 is sp, so the text scales with the user's font size setting.
                        ratingViewBinding3.ratingText.setTextSize(2, 18.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Small preset: 8dp horizontal padding, 4dp vertical padding and 12sp text; only
                // the horizontal padding and the text size differ from the large preset.
                int vPadding2 = AppUtils2.dpToPx(4.0f);
                int hPadding2 = AppUtils2.dpToPx(8.0f);
                RatingViewBinding ratingViewBinding4 = this.binding;
                if (ratingViewBinding4 != null) {
                    ratingViewBinding4.ratingLayout.setPadding(hPadding2, vPadding2, hPadding2, vPadding2);
                    RatingViewBinding ratingViewBinding5 = this.binding;
                    if (ratingViewBinding5 != null) {
                        ratingViewBinding5.ratingText.setTextSize(2, 12.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            RatingViewBinding ratingViewBinding6 = this.binding;
            if (ratingViewBinding6 != null) {
                LinearLayout linearLayout = ratingViewBinding6.ratingLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.ratingViewLay");
                // Builds the rounded background from the parsed color and the size-dependent
                // radius; it replaces any background set by an earlier call.
                linearLayout.setBackground(DrawableUtils.createRoundedDrawable(parseColorOrDefault(bgColor), 0, 0, radius, radius, radius, radius));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final int parseColorOrDefault(String color) {
        // The fallback here is the rating color resource; a null or unparseable string such as
        // "red!" returns it.
        if (color == null) {
            return ResourceUtils.getColor(R.color.rating_verygood_clr);
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return ResourceUtils.getColor(R.color.rating_verygood_clr);
        }
    }

    public final void setContent(String title, String bgColor, boolean isLarge) {
        // A null title hides the whole badge with GONE and skips styling, so bgColor and isLarge
        // have no effect in that case.
        if (title != null) {
            RatingViewBinding ratingViewBinding = this.binding;
            if (ratingViewBinding != null) {
                LinearLayout linearLayout = ratingViewBinding.ratingLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.ratingViewLay");
                // Needed because an earlier call with a null title may have hidden the layout.
                linearLayout.setVisibility(View.VISIBLE);
                RatingViewBinding ratingViewBinding2 = this.binding;
                if (ratingViewBinding2 != null) {
                    ratingViewBinding2.setTitle(title);
                    // The style is applied after the title on every call, so changing isLarge
                    // between calls takes effect.
                    applyStyle(isLarge, bgColor);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RatingViewBinding ratingViewBinding3 = this.binding;
        if (ratingViewBinding3 != null) {
            LinearLayout linearLayout2 = ratingViewBinding3.ratingLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.ratingViewLay");
            linearLayout2.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Default-argument variant: bit 4 defaults isLarge to false.
    public static void setContent$default(RatingView ratingView, String title, String bgColor, boolean isLarge, int mask, Object marker) {
        // Bit 4 stands for isLarge: when called with mask 4, the passed isLarge is ignored and the
        // small style is used.
        if ((mask & 4) != 0) {
            isLarge = false;
        }
        ratingView.setContent(title, bgColor, isLarge);
    }
}
