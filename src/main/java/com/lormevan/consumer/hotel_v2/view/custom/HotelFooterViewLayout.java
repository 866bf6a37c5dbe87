/*
 * Vertical footer that builds sticky widgets from a list of widget configs and keeps the booking
 * button in step with bus events. setupWidgets stores the configs, subscribes two observers on its
 * first call only, and rebuilds child views for type codes 175 and 171, tagging each view so later
 * lookups by tag can find it. updateConfigs rebinds those existing views in place without
 * recreating them. The observers show or hide the booking button's payment selector, and
 * unregisterListeners detaches both from the bus captured by setupWidgets.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.StickyBookingBtnConfig;
import com.lormevan.consumer.hotel_v2.model.StickyMessageConfig;
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData;
import com.lormevan.consumer.hotel_v2.widgets.view.StickyBookingBtnView;
import com.lormevan.consumer.hotel_v2.widgets.view.StickyMessageView;

import java.util.List;

import unnamed.WidgetViewHolder;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisposableObserver;
import unnamed.HotelEventBus;
import unnamed.StickyBookingWidget;
import unnamed.StickyMessageWidgetFactory;
import kotlin.Unit;

public final class HotelFooterViewLayout extends LinearLayout {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the last list given to setupWidgets, updateConfigs or the setter.
     */
    @Nullable
    public List<? extends OyoWidgetConfig> footerConfig;

    /**
     * Captured on the first setupWidgets call. A later call with a different bus does not replace
     * it or resubscribe.
     */
    @Nullable
    public HotelEventBus eventsManager;
    /**
     * Any price update event refreshes the booking button's payment selector. The event payload is
     * ignored.
     */
    public final DisposableObserver<PriceUpdateEventData> priceUpdateListener = new DisposableObserver<PriceUpdateEventData>() {
        @Override
        public void onSubscribe(PriceUpdateEventData priceUpdateEventData) {
            updateStickyBookingBtn();
        }
    };
    /**
     * A value that BooleanUtils.isTrue accepts shows the payment selector. Any other value hides
     * it.
     */
    public final DisposableObserver<Boolean> visibilityListener = new DisposableObserver<Boolean>() {

        @Override
        public void onSubscribe(Boolean isVisible) {
            if (BooleanUtils.isTrue(isVisible)) {
                updateStickyBookingBtn();
            } else {
                resetStickyBookingBtn();
            }

        }
    };

    // Applies the default arguments selected by the bit mask.
    public HotelFooterViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                                 DefaultConstructorMarker marker) {
        // For example, a mask of 6 yields this(context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HotelFooterViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelFooterViewLayout(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets full width and content height, and stacks children vertically in config order.
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void setupWidgets(@NonNull List<? extends OyoWidgetConfig> configs,
                                   @NonNull HotelEventBus eventsManager) {
        this.footerConfig = configs;
        // Guards against subscribing the same observers again on repeated setup calls, which would
        // double every event callback.
        if (this.eventsManager == null) {
            this.eventsManager = eventsManager;
            // price update events
            eventsManager.observe(1, priceUpdateListener);
            // booking button visibility events
            eventsManager.observe(18, visibilityListener);
        }
        // result becomes non-null only when footerConfig is non-null. The @NonNull parameter is
        // not enforced at runtime, so a null list reaches the GONE branch.
        Unit result = null;
        if (footerConfig != null) {
            setVisibility(VISIBLE);
            // Children are rebuilt from scratch on each call. A type code other than 175 or 171 is
            // skipped and produces no view.
            removeAllViews();
            for (OyoWidgetConfig oyoWidgetConfig : footerConfig) {
                switch (oyoWidgetConfig.getTypeInt()) {
                    // sticky booking button widget
                    case 175: {
                        StickyBookingWidget widget = new StickyBookingWidget(getContext(), eventsManager);
                        WidgetViewHolder holder = new WidgetViewHolder(widget);
                        holder.widget.bind(oyoWidgetConfig);
                        // The tag is set on the holder's itemView. update, reset and
                        // getStickyBookingBtnView find the button through this tag, and act only
                        // if that view is a StickyBookingBtnView.
                        holder.itemView.setTag("sticky_booking_btn");
                        addView(holder.itemView);
                        break;
                    }
                    // sticky message widget
                    case 171: {
                        StickyMessageWidgetFactory widget = new StickyMessageWidgetFactory(getContext());
                        WidgetViewHolder holder = new WidgetViewHolder(widget);
                        holder.widget.bind(oyoWidgetConfig);
                        View itemView = holder.itemView;
                        itemView.setTag("sticky_message");
                        addView(itemView);
                        break;
                    }
                }
            }
            result = Unit.INSTANCE;
        }
        if (result == null) {
            setVisibility(GONE);
        }
    }

    /**
     * Both removals need the bus captured by setupWidgets; before that call, this method does
     * nothing.
     */
    public final void unregisterListeners() {
        if (this.eventsManager != null) {
            this.eventsManager.removeObserver(1, priceUpdateListener);
        }
        if (this.eventsManager != null) {
            this.eventsManager.removeObserver(18, visibilityListener);

        }
    }

    public final void updateStickyBookingBtn() {
        // findViewWithTag searches this view and its descendants. If no matching
        // StickyBookingBtnView is found, the call does nothing.
        View stickyBookingBtn = findViewWithTag("sticky_booking_btn");
        if (stickyBookingBtn instanceof StickyBookingBtnView) {
            ((StickyBookingBtnView)stickyBookingBtn).showPaymentSelect();
        }
    }

    public final void resetStickyBookingBtn() {
        View stickyBookingBtn = findViewWithTag("sticky_booking_btn");
        if (stickyBookingBtn instanceof StickyBookingBtnView) {
            ((StickyBookingBtnView)stickyBookingBtn).hidePaymentSelect();
        }
    }

    /**
     * Rebinds existing views without removing or adding any, so a config whose view was not
     * created by setupWidgets is ignored. Each config is cast to the class its type code implies,
     * which throws if the two disagree. A null list neither rebinds nor hides the footer.
     */
    public final void updateConfigs(@NonNull List<? extends OyoWidgetConfig> configs) {
        footerConfig = configs;
        if (footerConfig != null) {
            setVisibility(VISIBLE);
            for (OyoWidgetConfig config : footerConfig) {
                switch (config.getTypeInt()) {
                    case 175:
                        {
                        View stickyBookingBtn = findViewWithTag("sticky_booking_btn");
                        if (stickyBookingBtn instanceof StickyBookingBtnView) {
                            ((StickyBookingBtnView)stickyBookingBtn).bind(
                                    (StickyBookingBtnConfig)config);
                        }
                        break;}
                    case 171:
                        {
                        View stickyBookingBtn = findViewWithTag("sticky_message");
                        if (stickyBookingBtn instanceof StickyMessageView) {
                            ((StickyMessageView)stickyBookingBtn).bind((StickyMessageConfig) config);
                        }
                        break;}
                }
            }
        }
    }

    @Nullable
    public final List<OyoWidgetConfig> getFooterConfig() {
        // Unchecked cast; the stored list itself is returned.
        return (List<OyoWidgetConfig>)footerConfig;
    }

    public final void setFooterConfig(@Nullable List<? extends OyoWidgetConfig> list) {
        footerConfig = list;
    }

    @Nullable
    public final View getStickyBookingBtnView() {
        // Returns null unless the tagged view is a StickyBookingBtnView.
        View findViewWithTag = this.findViewWithTag("sticky_booking_btn");
        if (!(findViewWithTag instanceof StickyBookingBtnView)) {
            findViewWithTag = null;
        }
        return findViewWithTag;
    }

    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
