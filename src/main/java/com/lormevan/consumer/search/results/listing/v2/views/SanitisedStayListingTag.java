/*
 * Shows a listing tag made of an icon and a title, coloured in one of two schemes chosen by the
 * model's item id. The constructor inflates the layout without attaching it and then adds its root
 * as a child. bindData hides the tag for a null model; otherwise it sets the text, the icon and
 * the colours.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import unnamed.DrawableUtils;
import unnamed.IconTextViewModel;
import unnamed.ResourceUtils;
import unnamed.SanitisedStayListingTagBinding;
import unnamed.StringsCompat;
import unnamed.ViewExtensionsKt;

/**
 * Listing tag for sanitised stays
 */

public final class SanitisedStayListingTag extends OyoConstraintLayout {

    public SanitisedStayListingTagBinding binding;

    public SanitisedStayListingTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SanitisedStayListingTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(context),
                                                             R.layout.sanitised_stay_listing_tag,
                                                             this,
                                                             false);
        this.binding = (SanitisedStayListingTagBinding) b;
        // Inflation used attachToRoot false, so the root must be added here or nothing would show.
        this.addView(binding.getRoot());
    }

    private final void setIcon(OyoIcon oyoIcon) {
        ImageView ivIcon = binding.icon;
        // A null icon hides the image view instead of leaving an earlier image showing.
        if (oyoIcon != null) {
            ivIcon.setImageResource(oyoIcon.iconId);
        } else {
            ViewExtensionsKt.setVisible(ivIcon, false);
        }

    }

    public final void bindData(IconTextViewModel iconTextViewModel) {
        if (iconTextViewModel == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            SanitisedStayListingTagBinding bn = binding;

            bn.titleView.setText(iconTextViewModel.getText());
            // The icon is made visible first because setIcon may have hidden it on an earlier
            // bind; setIcon hides it again when there is no icon.
            ViewExtensionsKt.setVisible(bn.icon, true);
            setIcon(iconTextViewModel.getOyoIcon());
            String itemId = iconTextViewModel.getItemId();
            // An item id matching "sanitised_b4_ur_eyes" under StringsCompat.areEqual with its
            // flag set to true gets a sanitised-coloured container and icon background with white
            // text; otherwise the two colours are swapped.
            if (BooleanUtils.isTrue(itemId == null ? null
                    : Boolean.valueOf(StringsCompat.areEqual(itemId, "sanitised_b4_ur_eyes", true)))) {
                bn.icon.setBackground(ContextCompat.getDrawable(getContext(), R.color.sanitised));
                bn.titleView.setTextColor(ResourceUtils.getColor(R.color.white));
                bn.container.setBackgroundColor(ResourceUtils.getColor(R.color.sanitised));
            } else {
                bn.icon.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
                bn.titleView.setTextColor(ResourceUtils.getColor(R.color.sanitised));
                bn.container.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            }
        }
    }
}
