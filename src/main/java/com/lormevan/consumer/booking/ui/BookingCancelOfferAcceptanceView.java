/*
 * Shows the pop up confirming that a cancellation discount was accepted. Each constructor ends in
 * initView, which inflates a data-binding layout and attaches its root to this FrameLayout.
 * setData then copies the acceptance title, subtitle, icon and image from a CancelOfferVm into the
 * bound views, so it must be called only after construction.
 */
package com.lormevan.consumer.booking.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import unnamed.CancelOfferAcceptanceBinding;
import unnamed.CancelOfferVm;
import androidx.databinding.DataBindingUtil;

/**
 * pop up view shown when user has accepted the cancellation discount
 */

public class BookingCancelOfferAcceptanceView extends FrameLayout {

    /**
     * Assigned by initView during construction, so setData can rely on it being set.
     */
    public CancelOfferAcceptanceBinding binding;

    public BookingCancelOfferAcceptanceView(Context context) {
        // The shorter constructors chain down to the three-argument one, so initView runs exactly
        // once whichever one is used.
        this(context, null);
    }

    public BookingCancelOfferAcceptanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingCancelOfferAcceptanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        // With a null parent and attachToRoot false, the inflated root is detached; addView below
        // is what puts it on screen.
        binding = (CancelOfferAcceptanceBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.booking_cancel_offer_pop_up_acceptance_layout,
                null, false);
        addView(binding.getRoot());
    }

    /**
     * sets the cancel offer acceptance pop up data to the view
     *
     * @param data the data in model form
     */
    public void setData(CancelOfferVm data) {
        // A null model leaves whatever was bound before untouched.
        if (data != null) {
            binding.titleView.setText(data.acceptanceTitle);
            binding.subtitleView.setText(data.acceptanceSubtitle);
            // The icon code is turned into an icon through IconUtils before it is set.
            binding.iconView.setIcon(IconUtils.getIcon(data.acceptanceIconCode));
            // Unlike the discount pop up, the image request is sent even when acceptanceImageUrl
            // is null, with the placeholder resource attached to the request.
            ImageRequestBuilder.with(getContext())
                    .url(data.acceptanceImageUrl)
                    .imageView(binding.imageView)
                    .placeholderRes(R.drawable.bg_oyocashcard)
                    .into();
        }
    }
}
