/*
 * Chooses which of two child widgets in its binding to show for a hotel-offer config: the
 * single-offer widget or the multiple-offer widget. When the config is null or its data state is
 * not 3, the multiple widget is shown and bound. At state 3, exactly one hotel selects the single
 * widget, more than one selects the multiple widget, and zero or missing hotels hide the whole
 * view. The source and the background are forwarded to both children, so whichever one is shown
 * gets the same settings.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

import unnamed.BindableView;
import unnamed.HomeOfferWidgetBinding;
import unnamed.NumberUtils;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeOfferHotelWidgetView extends OyoConstraintLayout implements BindableView<HomeOfferHotelWidgetConfig> {
    public final HomeOfferWidgetBinding binding;

    public HomeOfferHotelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HomeOfferWidgetBinding inflated = HomeOfferWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        // Replaces any earlier layout params with full width and wrapped height.
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    public /* synthetic */ HomeOfferHotelWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Set bits in mask swap in defaults: bit 2 makes attrs null and bit 4 makes defStyleAttr
        // 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final HomeOfferWidgetBinding getBinding() {
        return this.binding;
    }

    @Override
    public void bind(HomeOfferHotelWidgetConfig homeOfferHotelWidgetConfig) {
        boolean hasSingleHotel;
        boolean hasMultipleHotels = true;
        // Shown again first, because an earlier bind with no hotels may have hidden this view.
        ViewExtensionsKt.setVisible(this, true);
        // A null config also reaches this branch, so the multiple widget is bound with null.
        if (!(homeOfferHotelWidgetConfig != null && homeOfferHotelWidgetConfig.getDataState() == 3)) {
            ViewExtensionsKt.setVisible(this.binding.singleOfferWidget, false);
            ViewExtensionsKt.setVisible(this.binding.multipleOfferWidget, true);
            this.binding.multipleOfferWidget.bind(homeOfferHotelWidgetConfig);
        } else if (homeOfferHotelWidgetConfig != null && homeOfferHotelWidgetConfig.getDataState() == 3) {
            HomeHotelResponseV2 hotelDataResponse = homeOfferHotelWidgetConfig.getHotelDataResponse();
            List<Hotel> hotels;
            // Exactly one hotel picks the single widget; a null response, a null list or any other
            // size falls through.
            if (hotelDataResponse == null || (hotels = hotelDataResponse.hotels) == null || hotels.size() != 1) {
                hasSingleHotel = false;
            } else {
                hasSingleHotel = true;
            }
            if (hasSingleHotel) {
                ViewExtensionsKt.setVisible(this.binding.multipleOfferWidget, false);
                ViewExtensionsKt.setVisible(this.binding.singleOfferWidget, true);
                this.binding.singleOfferWidget.bind(homeOfferHotelWidgetConfig);
                return;
            }
            HomeHotelResponseV2 hotelDataResponse2 = homeOfferHotelWidgetConfig.getHotelDataResponse();
            List<Hotel> hotels2;
            Integer hotelCount = (hotelDataResponse2 == null || (hotels2 = hotelDataResponse2.hotels) == null) ? null : Integer.valueOf(hotels2.size());
            // A missing response or list counts as 0, so with 0 or 1 hotels the multiple widget is
            // not used. The single-hotel case has already returned, so this path hides the view
            // for 0 or no hotels, while 4 hotels show the multiple widget.
            if (NumberUtils.orZero(hotelCount) <= 1) {
                hasMultipleHotels = false;
            }
            if (hasMultipleHotels) {
                ViewExtensionsKt.setVisible(this.binding.singleOfferWidget, false);
                ViewExtensionsKt.setVisible(this.binding.multipleOfferWidget, true);
                this.binding.multipleOfferWidget.bind(homeOfferHotelWidgetConfig);
                return;
            }
            ViewExtensionsKt.setVisible(this, false);
        }
    }

    @Override
    public void bindWithPayload(HomeOfferHotelWidgetConfig homeOfferHotelWidgetConfig, Object payload) {
        // The payload is ignored, and the config is rebound in full.
        bind(homeOfferHotelWidgetConfig);
    }

    public final void setSource(String source) {
        // Both children get the source whichever one is visible, so switching between them on a
        // later bind keeps it.
        this.binding.multipleOfferWidget.setSource(source);
        this.binding.singleOfferWidget.setSource(source);
    }

    public final void setWidgetBackground(int background) {
        this.binding.singleOfferWidget.setWidgetBackground(background);
        this.binding.multipleOfferWidget.setWidgetBackground(background);
    }
}
