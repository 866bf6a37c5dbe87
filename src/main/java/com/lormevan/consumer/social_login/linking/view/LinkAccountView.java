/*
 * Builds a bordered, full-width list row that shows two lines of text for the account-linking
 * screen. The constructor inflates the two-text layout into the view itself, styles the row and
 * its primary line, and keeps the binding that setLinkText later uses to fill and style the
 * secondary line.
 */
package com.lormevan.consumer.social_login.linking.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.TwoTextBinding;

public final class LinkAccountView extends OyoConstraintLayout {

    /**
     * Holds the inflated layout; it is assigned in the constructor before anything else reads it.
     */
    public TwoTextBinding binding;

    public LinkAccountView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is true, so the layout's views become children of this row rather than a
        // detached tree.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_link_account_item, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n        LayoutI\u2026nt_item, this, true\n    )");
        this.binding = (TwoTextBinding) binding;
        // Passes the item background color, a 1 dp size, the gray border color and a 4 dp size,
        // each dp value converted to pixels first.
        setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.clr_link_screen_item_bg), AppUtils.dpToPx(1.0f), ResourceUtils.getColor(R.color.border_color_gray), AppUtils.dpToPx(4.0f)));
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.binding.primaryText.setTypeface(FontManager.semiBoldTypeface);
    }

    // Default-argument bridge: bit 2 drops the attribute set, bit 4 resets the style to 0
    public LinkAccountView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never checked, so the context always passes through; for example mask 6 yields
        // (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final void setLinkText(String text) {
        // Text must be non-null; the check throws before the view is touched.
        Intrinsics.checkNotNullParameter(text, "text");
        this.binding.secondaryText.setText(text);
        this.binding.secondaryText.setTypeface(FontManager.semiBoldTypeface);
    }
}
