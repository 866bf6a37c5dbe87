/*
 * Renders a checkout header with a title text and a tappable icon, filled from a
 * CheckoutExpHeaderWidgetConfig. The constructor forces the lazy binding, attaches its root and
 * wires the icon click, so the view is complete before any bind. bind copies the title and, when
 * present, the icon code into the binding. bindWithPayload ignores its payload and rebinds in
 * full. Icon taps go to whatever CheckoutWidgetListener was last set through bindListener or
 * setListener, and are dropped while none is set.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListener;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpHeaderWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpHeaderWidgetData;

import unnamed.BindableView;
import kotlin.jvm.functions.Function0;
import unnamed.HotelDetailBottomSheetHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class CheckoutExpHeaderWidgetView extends LinearLayout
        implements BindableView<OyoWidgetConfig> {

    /**
     * Inflated on first getValue with no parent, so this class adds the root itself; the
     * constructor reads it at once, so it is inflated from construction on.
     */
    public final Lazy<HotelDetailBottomSheetHeaderBinding> binding;
    /**
     * Read when a tap happens rather than captured, so a listener set after construction still
     * receives taps.
     */
    public CheckoutWidgetListener listener;

    public CheckoutExpHeaderWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CheckoutExpHeaderWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        binding = LazyKt.lazy(new Function0<HotelDetailBottomSheetHeaderBinding>() {
            @Override
            public final HotelDetailBottomSheetHeaderBinding invoke() {
                HotelDetailBottomSheetHeaderBinding inflate =
                        HotelDetailBottomSheetHeaderBinding.inflate(
                                LayoutInflater.from(context));

                Intrinsics.checkNotNullExpressionValue(
                        inflate,
                        "inflate(LayoutInflater.from(context))"
                );
                return inflate;
            }
        });

        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(getBinding().getRoot());
        getBinding().headerText.initView(getContext(), null, 0);

        getBinding().smartIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBookingAction();
            }
        });
    }

    private final HotelDetailBottomSheetHeaderBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public void bindWithPayload(OyoWidgetConfig bindData, Object payload) {
        // The payload is ignored; this always performs a full bind.
        bind(bindData);
    }

    @Override
    public void bind(OyoWidgetConfig bindData) {
        // A config of any other type is ignored without touching the current text or icon; a null
        // enters this branch but returns at the next check.
        if (bindData == null || bindData instanceof CheckoutExpHeaderWidgetConfig) {
            CheckoutExpHeaderWidgetConfig widgetConfig = bindData instanceof CheckoutExpHeaderWidgetConfig
                    ? (CheckoutExpHeaderWidgetConfig) bindData : null;

            if (widgetConfig == null) {
                return;
            }

            getBinding().headerText.setText(widgetConfig.getTitle());
            CheckoutExpHeaderWidgetData widgetData = widgetConfig.getData();
            if (widgetData != null) {
                Number iconCode = widgetData.getIconCode();

                // With no icon code the icon keeps whatever it showed before; a code of 0 is
                // passed through as 0.
                if (iconCode != null) {
                    int icon = iconCode.intValue() == 0 ? 0 : iconCode.intValue();
                    getBinding().smartIcon.setIcon(icon);
                }
            }
        }
    }

    /**
     * Same effect as setListener; either one replaces the listener used by the icon click.
     */
    public final void bindListener(CheckoutWidgetListener listener) {
        this.listener = listener;
    }

    public final CheckoutWidgetListener getListener() {
        return this.listener;
    }

    public final void setListener(CheckoutWidgetListener checkoutWidgetListener) {
        listener = checkoutWidgetListener;
    }
}
