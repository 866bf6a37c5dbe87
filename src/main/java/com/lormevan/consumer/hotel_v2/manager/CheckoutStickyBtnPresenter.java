/*
 * Checkout-page variant of BookingBtnPresenter. It builds a HotelPageNavigator from the activity
 * and passes that navigator, the event bus and the value 205 to the superclass. It reports a fixed
 * page name.
 */
package com.lormevan.consumer.hotel_v2.manager;

import com.lormevan.consumer.activity.BaseActivity;

import unnamed.HotelEventBus;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutStickyBtnPresenter extends BookingBtnPresenter {
    public CheckoutStickyBtnPresenter(BaseActivity baseActivity, HotelEventBus hotelEventBus) {
        super(hotelEventBus, new HotelPageNavigator(baseActivity), 205);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        Intrinsics.checkNotNullParameter(hotelEventBus, "hotelEventsManager");
    }

    @Override
    public String getPageName() {
        return "Hotel Checkout Page";
    }
}
