package com.lormevan.consumer.booking.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

import unnamed.ImageRequestBuilder;
import unnamed.BaseCancelOfferPopUpBinding;
import unnamed.CancelOfferVm;
import androidx.databinding.DataBindingUtil;

/**
 * pop up shown in cancel flow for offering discount and cancellation state
 */
public class BookingCancelDiscountPopUpView extends FrameLayout {

    public DiscountActionListener interactionListener;

    /**
     * interaction listener for discount acceptance
     */
    public interface DiscountActionListener {
        void onPayNowSelected();

        void onPayLaterSelected();

        void trackCancelAction(String actionId);

        void trackPayLaterAction(String actionId);

        void trackPayNowAction(String actionId);

        void onCancelBookingSelected();
    }


    public BaseCancelOfferPopUpBinding binding;

    public BookingCancelDiscountPopUpView(Context context) {
        this(context, null);
    }

    public BookingCancelDiscountPopUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingCancelDiscountPopUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    /**
     * Inflated with no parent and then added as the only child, so the binding root sits directly
     * inside this FrameLayout. Called from the constructor, which is why it is final.
     */
    public final void inflateBinding() {
        binding = (BaseCancelOfferPopUpBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.booking_cancel_offer_pop_up_layout,
                null, false);
        addView(binding.getRoot());
    }

    /**
     * binds the data with the view
     *
     * @param data            the discount popup data
     * @param isCancelEnabled when true, the secondary text and cancel button are hidden
     */
    public void bindData(CancelOfferVm data, boolean isCancelEnabled) {
        if (data != null) {
            binding.titleView.setText(data.discountTitle);
            binding.titleView.resetTypeface();
            binding.primaryTextView.setText(data.offerTitle);
            binding.primaryButton.setText(data.discountOfferTitle);
            // The primary button routes by the action category, not by its label, so the same
            // button serves either pay now or pay later.
            binding.primaryButton.setOnClickListener(view -> onPayOptionClicked(data, view));
            // Despite the name, a true flag hides the cancel path and leaves only the primary
            // button.
            if (isCancelEnabled) {
                binding.secondaryTextView.setVisibility(GONE);
                binding.secondaryButton.setVisibility(GONE);
            } else {
                binding.secondaryTextView.setVisibility(VISIBLE);
                binding.secondaryTextView.setText(data.offerSubtitle);
                binding.secondaryButton.setVisibility(VISIBLE);
                binding.secondaryButton.setText(data.cancelOfferTitle);
                // The secondary button is labelled with cancelOfferTitle and triggers cancellation,
                // not pay later.
                binding.secondaryButton.setOnClickListener(view -> onCancelBookingClicked(view));
            }
            // Without an icon URL the image view keeps whatever it last showed, including an icon
            // from an earlier bind.
            if (data.offerImageUrl != null) {
                ImageRequestBuilder.with(getContext())
                        .url(data.offerImageUrl)
                        .imageView(binding.offerIconView)
                        .placeholderRes(R.drawable.cancel_offer_icon)
                        .into();
            }
        }
    }

    /**
     * sets the interaction listener
     *
     * @param listener the interaction listener
     */
    public void setInteractionListener(DiscountActionListener listener) {
        interactionListener = listener;
    }

    /**
     * binds the data with the view
     *
     * @param data the data to be bound in view
     */
    public void setData(CancelOfferVm data) {
        bindData(data, false);
    }

    private void onPayOptionClicked(CancelOfferVm data, View view) {
        // A category other than these two, or no listener, makes the click do nothing. A null
        // discountOfferCta throws here.
        if ("pay_now".equals(data.discountOfferCta.getCategory())) {
            if (interactionListener != null) {
                interactionListener.onPayNowSelected();
                // Tracking fires after the selection callback, with a fixed id.
                interactionListener.trackPayNowAction("pay_now");
            }
        } else if ("pay_later".equals(data.discountOfferCta.getCategory())) {
            if (interactionListener != null) {
                interactionListener.onPayLaterSelected();
                interactionListener.trackPayLaterAction("pay_later");
            }
        }
    }

    private void onCancelBookingClicked(View view) {
        if (interactionListener != null) {
            interactionListener.onCancelBookingSelected();
            interactionListener.trackCancelAction("cancel_booking");
        }
    }

}
