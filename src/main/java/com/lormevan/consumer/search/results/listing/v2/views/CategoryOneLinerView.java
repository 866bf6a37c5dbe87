/*
 * Provides a full-width horizontal row that shows one line of text from an IconTextViewModel,
 * using a data-binding layout that it attaches to itself. The constructor inflates the layout and
 * sets the layout params, orientation, padding, decoration and ripple colour, so callers only need
 * setOneLinerItem afterwards. That method hides the whole row when there is no text to show.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import unnamed.IconTextViewModel;
import unnamed.ResourceUtils;
import unnamed.TwoTextBinding2;

public final class CategoryOneLinerView extends OyoLinearLayout {

    public final TwoTextBinding2 binding;

    // Default-argument constructor: bit 2 of mask drops the attribute set, bit 4 the style.
    public CategoryOneLinerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final TwoTextBinding2 getBinding() {
        return this.binding;
    }

    public CategoryOneLinerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes this row's child and the binding's
        // views live inside it.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.one_liner_listing, this, true);
        this.binding = (TwoTextBinding2) inflate;
        // A width of -1 and a height of -2 make the row match its parent's width and wrap its
        // content's height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        setOrientation(HORIZONTAL);
        setPadding(0, AppUtils2.dpToPx(2.0f), 0, AppUtils2.dpToPx(2.0f));
        setDecorationParams(true, -1, 0);
        getViewDecoration().getRippleDrawable().setRippleColor(ColorStateList.valueOf(ResourceUtils.getColor(R.color.ripple_dark)));
        this.binding.secondText.setTypeface(FontManager.regularTypeface);
    }

    public final void setOneLinerItem(IconTextViewModel iconTextViewModel) {
        CharSequence text = iconTextViewModel == null ? null : iconTextViewModel.getText();
        // A null model and an empty text both end up here and set GONE, so the row takes no space
        // at all rather than leaving a blank line.
        if (text == null || text.length() == 0) {
            setVisibility(View.GONE);
            return;
        }
        // The row is made VISIBLE again before the text is set, so a row hidden by an earlier
        // empty item shows for the next non-empty one.
        setVisibility(View.VISIBLE);
        this.binding.secondText.setText(iconTextViewModel == null ? null : iconTextViewModel.getText());
        this.binding.firstText.setText("?");
    }

    public CategoryOneLinerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
