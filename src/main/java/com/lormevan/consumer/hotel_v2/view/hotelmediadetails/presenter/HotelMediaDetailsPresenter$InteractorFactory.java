/*
 * Supplies a new HotelApiInteractor each time invoke runs. The presenter passes the shared
 * INSTANCE to mb7.a when it builds the field behind getInteractor, whose getHotelMedia call
 * loadMedia makes.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter;

import unnamed.HotelApiInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotelMediaDetailsPresenter$InteractorFactory extends Lambda<HotelApiInteractor> implements Function0<HotelApiInteractor> {
    public static final HotelMediaDetailsPresenter$InteractorFactory INSTANCE = new HotelMediaDetailsPresenter$InteractorFactory();

    public HotelMediaDetailsPresenter$InteractorFactory() {
        super(0);
    }

    @Override
    public final HotelApiInteractor invoke() {
        return new HotelApiInteractor();
    }
}
