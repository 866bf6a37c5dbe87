/*
 * Shows a hotel price block in either a vertical or a horizontal arrangement, plus tax text and an
 * optional offer line. The constructor inflates the layout through data binding into this view at
 * full width. bindData picks the arrangement from PricingInfo.isVerticalLayout, shows that
 * container and hides the other, and fills only the chosen container's fields.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import androidx.databinding.DataBindingUtil;
import unnamed.IconTextViewModel;
import unnamed.PricingInfo;
import unnamed.ResourceUtils;
import unnamed.PricingViewListingBinding;

/**
 * Listing Page Pricing Template
 */

public final class PricingViewListing extends OyoLinearLayout {
    public final PricingViewListingBinding getBinding() {
        return binding;
    }

    public final PricingViewListingBinding binding;

    public PricingViewListing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PricingViewListing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PricingViewListingBinding b = ((PricingViewListingBinding) DataBindingUtil.inflate(LayoutInflater
                .from(context), R.layout.pricing_view_listing, this, true));
        this.binding = b;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
    }

    public final void bindData(PricingInfo data, IconTextViewModel iconTextViewModel) {
        // A null PricingInfo hides the whole block, offer line included, whatever
        // iconTextViewModel holds.
        if (data == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            PricingViewListingBinding viewInsBinding = this.binding;
            // Both containers get their visibility set on each bind, so a reused view that
            // switches layout never shows both.
            if (data.isVerticalLayout()) {
                viewInsBinding.horizontalPriceContainer.setVisibility(GONE);
                viewInsBinding.verticalPriceContainer.setVisibility(VISIBLE);
                viewInsBinding.verticalDisplayPrice.setText(data.getDisplayPrice());
                viewInsBinding.verticalPriceSuffix.setText(data.getPriceSuffix());
                viewInsBinding.verticalSlashedPrice.setText(data.getSlashedPrice());
                viewInsBinding.verticalPrefix.setText(data.getPrefixText());
                // The same discount text fills both the plain discount view and the badge in the
                // vertical layout.
                viewInsBinding.verticalDiscount.setText(data.getDiscountText());
                viewInsBinding.verticalDiscountBadge.setText(data.getDiscountText());
            } else {
                viewInsBinding.horizontalPriceContainer.setVisibility(VISIBLE);
                viewInsBinding.verticalPriceContainer.setVisibility(GONE);
                viewInsBinding.horizontalSlashedPrice.setText(data.getSlashedPrice());
                viewInsBinding.horizontalDisplayPrice.setText(data.getDisplayPrice());
                OyoTextView discountView = viewInsBinding.horizontalDiscount;
                discountView.setText(data.getDiscountText());
                // The horizontal discount is recoloured on each bind; the vertical one keeps the
                // colour from its layout.
                discountView.setTextColor(ResourceUtils.getColor(R.color.mustard));
            }
            // Tax text is set in either layout.
            viewInsBinding.taxInfoText.setText(data.getTaxText());
            if (iconTextViewModel == null) {
                viewInsBinding.offerContainer.setVisibility(View.GONE);
            } else {
                viewInsBinding.offerContainer.setVisibility(View.VISIBLE);
                // The offer line runs in the same direction as the price layout.
                if (data.isVerticalLayout()) {
                    viewInsBinding.offerLayout.setOrientation(LinearLayout.VERTICAL);
                } else {
                    viewInsBinding.offerLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
                viewInsBinding.offerText.setText(iconTextViewModel.getText());


                // The icon is a fixed drawable; only the text comes from the model.
                viewInsBinding.offerIcon.setImageResource(R.drawable.ic_wizard_discount);
            }
        }
    }
}
