/*
 * Renders a prepaid-discount offer card with a title, a remote image, an optional divider, a CTA
 * label, and an HTML-formatted subtitle and caption. The constructor inflates the offer card
 * layout straight into this vertical, full-width container and keeps the binding. bindItem fills
 * the card from a PrePaidDiscountItem, or hides the whole view when there is no data. Taps
 * anywhere on the card go to whatever CtaListener is set at tap time, so the listener may be set
 * before or after binding.
 */
package com.lormevan.consumer.bookingconfirmation.view.dialogs.cancellation.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.api.DiscountOfferData;
import com.lormevan.consumer.bookingconfirmation.model.api.PrePaidDiscountItem;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.ImageRequestBuilder;
import unnamed.OfferCardBindingBase;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrePaidDiscountView extends OyoLinearLayout {
    public OfferCardBindingBase binding;
    /**
     * Optional. While it is null, taps on the card do nothing.
     */
    public CtaListener listener;

    public interface CtaListener {
        void onCtaClicked(CTA cta);
    }

    /**
     * Static accessor the click lambda uses to read the current listener.
     */
    public static final CtaListener getListener(PrePaidDiscountView prePaidDiscountView) {
        return prePaidDiscountView.listener;
    }

    public final OfferCardBindingBase getBinding() {
        return this.binding;
    }

    public final void setBinding(OfferCardBindingBase offerCardBindingBase) {
        this.binding = offerCardBindingBase;
    }

    public final void setListener(CtaListener ctaListener) {
        this.listener = ctaListener;
    }

    // Bits 2 and 4 of the mask replace the attribute set and the style with their defaults.
    public PrePaidDiscountView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PrePaidDiscountView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is true, so the inflated card becomes a child of this view without a
        // separate addView.
        OfferCardBindingBase inflate = OfferCardBindingBase.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Orientation 1 is LinearLayout's vertical orientation. The params give match-parent width
        // and wrap-content height.
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
    }

    public final void bindItem(PrePaidDiscountItem prePaidDiscountItem) {
        CharSequence captionHtml = null;
        // A null item, or an item with null data, hides the card and leaves the old content in
        // place.
        if ((prePaidDiscountItem != null ? prePaidDiscountItem.getData() : null) == null) {
            ViewUtils.setVisible(this, false);
            return;
        }
        // Visibility is restored here because an earlier bind may have hidden the card.
        ViewUtils.setVisible(this, true);
        DiscountOfferData data = prePaidDiscountItem.getData();
        final DiscountOfferData discountOfferData = data;
        TextView titleText = this.binding.titleText;
        titleText.setText(discountOfferData.getTitle());
        ImageRequestBuilder imageRequest = ImageRequestBuilder.create(getContext());
        imageRequest.setUrl(discountOfferData.getImageUrl());
        imageRequest.setTarget(this.binding.discountImage);
        imageRequest.load();
        OfferCardBindingBase offerCardBindingBase = this.binding;
        ViewUtils.setVisible(offerCardBindingBase.divider, discountOfferData.getDividerStatus());
        TextView ctaText = offerCardBindingBase.cancellationCta;
        CTA cta = discountOfferData.getCta();
        ctaText.setText(cta != null ? cta.getTitle() : null);
        OyoTextView oyoTextView = offerCardBindingBase.cancellationCta;
        CTA colorCta = discountOfferData.getCta();
        // Uses the CTA's title colour, with R.color.text_red passed as the fallback colour.
        oyoTextView.setTextColor(AppUtils2.parseColorOr(colorCta != null ? colorCta.getTitleColor() : null, ResourceUtils.getColor(R.color.text_red)));
        // Hands the offer's CTA to the listener, if both are present.
        setOnClickListener(view -> {
            CTA clickedCta = discountOfferData.getCta();
            if (clickedCta != null) {
                // The listener is fetched at tap time, not bind time, so one set after bindItem
                // still receives the CTA.
                CtaListener ctaListener = getListener(this);
                if (ctaListener != null) {
                    ctaListener.onCtaClicked(clickedCta);
                }
            }
        });
        String subTitle = discountOfferData.getSubTitle();
        // Subtitle and caption are read as HTML. A null source sets null text, which clears what an
        // earlier bind showed.
        CharSequence subtitleHtml = subTitle != null ? AppUtils2.fromHtmlCompat(subTitle) : null;
        TextView subtitleText = this.binding.subtitleText;
        subtitleText.setText(subtitleHtml);
        String caption = discountOfferData.getCaption();
        if (caption != null) {
            captionHtml = AppUtils2.fromHtmlCompat(caption);
        }
        TextView captionText = this.binding.captionText;
        captionText.setText(captionHtml);
    }
}
