/*
 * Shows a title, a subtitle, an image loaded from a URL and an optional CTA container, and reports
 * taps on that container to a WidgetAdapter4.WidgetCtaListener. The binding is inflated lazily by
 * PurchaseBindingFactory, and the click listener is set once in setupViews. bind stores the CTA
 * that onClick later hands to the listener.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardPurchaseConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

import unnamed.AppUtils2;
import unnamed.BookingDeeplinks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BindableView;
import unnamed.ImageRequestBuilder;
import kotlin.LazyKt;
import unnamed.ViewWizardPurchaseBinding;
import unnamed.WidgetAdapter4;

public final class BcpWizardPurchaseWidgetView extends FrameLayout implements BindableView<BcpWizardPurchaseConfig>,
        View.OnClickListener {
    public final Lazy binding$delegate;
    /**
     * The CTA from the last bind that had data; null when that data had no CTA.
     */
    public CTA cta;
    public WidgetAdapter4.WidgetCtaListener interactionListener;

    public BcpWizardPurchaseWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding$delegate = LazyKt.lazy(new PurchaseBindingFactory(context));
        setupViews();
    }

    public /*synthetic*/ BcpWizardPurchaseWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0: defStyleAttr);
    }


    private final ViewWizardPurchaseBinding getBinding() {
        return (ViewWizardPurchaseBinding) this.binding$delegate.getValue();
    }

    public final void setupViews() {
        setLayoutParams(new MarginLayoutParams(-1, -2));
        ViewWizardPurchaseBinding binding = getBinding();
        addView(binding.getRoot());
        // The whole CTA container is the click target, not just its text.
        binding.ctaContainer.setOnClickListener(this);
        binding.titleView.resetTypeface();
    }

    @Override
    public void bind(BcpWizardPurchaseConfig it) {
        // A null config or null data returns before any view or the cta field changes.
        if (it == null) return;
        TitleIconCtaInfo titleIconCtaInfo = it.getData();
        if (titleIconCtaInfo == null) return;
        ViewWizardPurchaseBinding viewWizardPurchaseBinding = getBinding();
        viewWizardPurchaseBinding.titleView.setText(titleIconCtaInfo.getTitle());
        // The title falls back to the BookingDeeplinks black-opacity-87 color, and the subtitle to
        // the black-opacity-54 color.
        viewWizardPurchaseBinding.titleView.setTextColor(AppUtils2.parseColorOrDefault(titleIconCtaInfo.getTitleColor(), BookingDeeplinks.Companion.getBlackOpacity87Color()));
        viewWizardPurchaseBinding.subtitleView.setText(titleIconCtaInfo.getSubTitle());
        viewWizardPurchaseBinding.subtitleView.setTextColor(AppUtils2.parseColorOrDefault(titleIconCtaInfo.getSubTitleColor(), BookingDeeplinks.Companion.getBlackOpacity54Color()));
        // Builds an image request for the data's image URL and loads it into imageView on every
        // bind.
        ImageRequestBuilder.with(getContext()).url(titleIconCtaInfo.getImageUrl()).imageView(viewWizardPurchaseBinding.imageView).into();
        CTA ctaValue = titleIconCtaInfo.getCta();
        if (ctaValue != null) {
            cta = ctaValue;
            viewWizardPurchaseBinding.ctaContainer.setVisibility(View.VISIBLE);
            viewWizardPurchaseBinding.ctaText.setText(ctaValue.getTitle());
        }
        // Without a CTA the container is hidden, so it cannot be tapped, and cta is cleared.
        if (ctaValue == null) {
            cta = null;
            viewWizardPurchaseBinding.ctaContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(BcpWizardPurchaseConfig data, Object extraData) {
        bind(data);
    }

    public final WidgetAdapter4.WidgetCtaListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap does nothing. Mask 2 marks the second argument as
        // defaulted, and the trailing null fills the marker slot.
        WidgetAdapter4.WidgetCtaListener ctaListener = interactionListener;
        // the second argument is left to its default value
        if (ctaListener != null) WidgetAdapter4.WidgetCtaListener.CtaClickListenerDefaults.onCtaClickedWithDefaults(ctaListener, cta, null, 2, null);
    }

    public final void setInteractionListener(WidgetAdapter4.WidgetCtaListener listener) {
        interactionListener = listener;
    }
}
