/*
 * Shows a sticky booking bar whose text and click come from the selected CTA of a
 * CheckoutExpStickyBookingWidgetConfig. The constructor inflates the binding, gives its root
 * full-width params, attaches it and rounds the container by 6dp converted to pixels. bind finds
 * the first CTA flagged selected, shows its title and subtitle, and makes a tap anywhere on the
 * view report that CTA to the CheckoutStickyBtnPresenter. setEventManager stores the presenter and
 * hands this view to it through bindModel; until it is called, taps do nothing.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.manager.CheckoutStickyBtnPresenter;
import com.lormevan.consumer.hotel_v2.model.BookingBtnCta;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingData;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingWidgetConfig;

import unnamed.AppUtils;
import unnamed.BindableView;
import unnamed.CompletionListener;
import kotlin.jvm.functions.Function0;
import unnamed.HotelDetailBottomsheetStickyBookingWidgetBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutExpStickyBookingWidgetView extends LinearLayout
        implements BindableView<OyoWidgetConfig>, CompletionListener {
    public final Lazy<HotelDetailBottomsheetStickyBookingWidgetBinding> binding;
    /**
     * Read when a tap happens, not when bind runs, so a presenter set after bind still gets the
     * clicks.
     */
    public CheckoutStickyBtnPresenter eventManager;

    public CheckoutExpStickyBookingWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CheckoutExpStickyBookingWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        binding = LazyKt.lazy(new Function0<HotelDetailBottomsheetStickyBookingWidgetBinding>() {
            @Override
            public final HotelDetailBottomsheetStickyBookingWidgetBinding invoke() {
                HotelDetailBottomsheetStickyBookingWidgetBinding inflate =
                        HotelDetailBottomsheetStickyBookingWidgetBinding.inflate(
                                LayoutInflater.from(context));

                Intrinsics.checkNotNullExpressionValue(
                        inflate,
                        "inflate(LayoutInflater.from(context))"
                );

                return inflate;
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        getBinding().getRoot().setLayoutParams(layoutParams);
        addView(getBinding().getRoot());

        getBinding().container.setSheetRadius(AppUtils.dpToPx(6));
    }

    private final HotelDetailBottomsheetStickyBookingWidgetBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public void bindWithPayload(OyoWidgetConfig bindData, Object payload) {
        // The payload is ignored; this always performs a full bind.
        bind(bindData);
    }

    @Override
    public void bind(OyoWidgetConfig bindData) {
        // Configs of other types are ignored; a null passes this check and is dropped at the
        // return below.
        if (bindData == null || bindData instanceof CheckoutExpStickyBookingWidgetConfig) {
            CheckoutExpStickyBookingWidgetConfig widgetConfig =
                    (CheckoutExpStickyBookingWidgetConfig) bindData;

            if (widgetConfig == null) {
                return;
            }

            CheckoutExpStickyBookingData bookingData = widgetConfig.getData();
            if (bookingData != null) {
                Iterable<BookingBtnCta> ctas = bookingData.getCTAs();
                // A missing CTA list, or one with no selected entry, leaves the text and click
                // handler from the previous bind untouched.
                if (ctas == null) {
                    return;
                }

                // first CTA marked as selected
                BookingBtnCta selectedCta = null;
                // Only the first selected CTA counts; later entries flagged selected are ignored.
                for (BookingBtnCta matchItem : ctas) {
                    if (matchItem.getSelected()) {
                        selectedCta = matchItem;
                        break;
                    }
                }
                final BookingBtnCta cta = selectedCta;

                if (cta == null) {
                    return;
                }

                // Title and subtitle are joined by one space; for example title "Book now" and
                // subtitle "Pay at hotel" show as "Book now Pay at hotel".
                StringBuilder title = new StringBuilder();
                title.append(cta.getTitle())
                        .append(" ")
                        .append(cta.getSubtitle());

                getBinding().stickyBookingText.setText(title);
                // Set on the whole view rather than the text, so any tap on the bar fires the CTA;
                // each bind replaces the previous handler with one holding the newly selected CTA.
                setOnClickListener(v -> {
                    if (eventManager != null) {
                        eventManager.onCtaClicked(
                                1002,
                                cta.getCtaData(),
                                cta.getCategory(),
                                cta.getClickType()
                        );
                    }
                });
            }
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Rejects null before storing, then registers this view with the presenter.
     */
    public final void setEventManager(CheckoutStickyBtnPresenter eventClickListener) {
        Intrinsics.checkNotNullParameter(eventClickListener, "eventClickListener");
        this.eventManager = eventClickListener;
        CheckoutStickyBtnPresenter checkoutStickyBtnPresenter = eventManager;
        if (checkoutStickyBtnPresenter != null) {
            checkoutStickyBtnPresenter.bindModel(this);
        }
    }
}
