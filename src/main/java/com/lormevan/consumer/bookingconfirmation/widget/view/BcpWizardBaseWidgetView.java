/*
 * Shows a title, a subtitle and an optional switch. When the user flips the switch, it reports the
 * change to a WidgetAdapter4.WidgetCtaListener together with the CTA and config from the last
 * bind. The binding is inflated lazily by WizardBaseBindingFactory, and the switch listener is set
 * once in setupViews. bind updates cta and config, which that listener reads at flip time. The
 * bindingInProgress flag separates setChecked calls made by bind from changes made by the user.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpWizardBaseConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import unnamed.AppUtils2;
import unnamed.BookingDeeplinks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BindableView;
import unnamed.WizardBaseWidgetBinding;
import kotlin.LazyKt;
import unnamed.WidgetAdapter4;

public final class BcpWizardBaseWidgetView extends FrameLayout implements BindableView<BcpWizardBaseConfig> {
    public final Lazy binding$delegate;
    /**
     * Set only when the bound CTA has CTA data with a non-null action URL; otherwise null. It is
     * passed to the listener unchanged.
     */
    public CTA cta;
    /**
     * The last config given to bind, stored even when it is null.
     */
    public BcpWizardBaseConfig config;
    public WidgetAdapter4.WidgetCtaListener interactionListener;
    /**
     * True only around setChecked inside bind, so the change listener can skip its callback.
     */
    private boolean bindingInProgress;

    public BcpWizardBaseWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding$delegate = LazyKt.lazy(new WizardBaseBindingFactory(context));
        setupViews();
    }

    public /*synthetic*/ BcpWizardBaseWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0: defStyleAttr);
    }

    private final WizardBaseWidgetBinding getBinding() {
        return (WizardBaseWidgetBinding) this.binding$delegate.getValue();
    }

    public final void setupViews() {
        setLayoutParams(new MarginLayoutParams(-1, -2));
        WizardBaseWidgetBinding binding = getBinding();
        addView(binding.getRoot());
        binding.titleView.resetTypeface();
        // The switch disables itself after one change so that repeated toggles do not fire
        // duplicate callbacks. Only a bind with a usable CTA enables it again. Changes made by
        // setChecked inside bind are ignored by this listener.
        binding.switchView.setOnCheckedChangeListener((button, checked) -> {
            // Without this check, restoring the checked state from data during bind would disable
            // the switch and notify the listener as though the user had flipped it.
            if (bindingInProgress) return;
            binding.switchView.setEnabled(false);
            // Read into a local so that a null listener just skips the callback; the switch stays
            // disabled either way.
            WidgetAdapter4.WidgetCtaListener listener = interactionListener;
            if (listener != null) {
                listener.onCtaClicked(cta, config);
            }
        });
    }

    @Override
    public void bind(BcpWizardBaseConfig config) {
        this.config = config;
        // A null config or null data changes no view, so the previous texts and switch stay as
        // they were.
        if (config != null) {
            TitleIconCtaInfo data = config.getData();
            if(data != null) {
                WizardBaseWidgetBinding binding = getBinding();
                binding.titleView.setText(data.getTitle());
                binding.titleView.setTextColor(AppUtils2.parseColorOrDefault(data.getTitleColor(), BookingDeeplinks.Companion.getBlackOpacity87Color()));
                binding.subtitleView.setText(data.getSubTitle());
                binding.subtitleView.setTextColor(AppUtils2.parseColorOrDefault(data.getSubTitleColor(), BookingDeeplinks.Companion.getBlackOpacity54Color()));
                CTA cta = data.getCta();
                CTAData ctaData;
                boolean ctaShown = false;
                // A CTA counts as usable only when it has CTA data and a non-null action URL. For
                // example, a CTA whose data has a null action URL hides the switch.
                if (cta != null && (ctaData = cta.getCtaData()) != null && ctaData.getActionUrl() != null) {
                    this.cta = data.getCta();
                    // isEnabled is a nullable Boolean. Null leaves the switch in its previous
                    // checked state; a non-null value is unboxed for setChecked.
                    if (data.getCta().isEnabled() != null) {
                        bindingInProgress = true;
                        binding.switchView.setChecked(data.getCta().isEnabled());
                        bindingInProgress = false;
                    }
                    binding.switchView.setVisibility(View.VISIBLE);
                    // Re-enables the switch that the listener disabled after the previous flip.
                    binding.switchView.setEnabled(true);
                    ctaShown = true;
                }
                // Covers a missing CTA, missing CTA data or missing action URL: the stored CTA is
                // cleared and the switch is hidden.
                if (!ctaShown) {
                    this.cta = null;
                    binding.switchView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void bind(BcpWizardBaseConfig data, Object extraData) {
        bind(data);
    }

    public final WidgetAdapter4.WidgetCtaListener getInteractionListener() {
        return interactionListener;
    }

    public final void setInteractionListener(WidgetAdapter4.WidgetCtaListener listener) {
        interactionListener = listener;
    }
}
