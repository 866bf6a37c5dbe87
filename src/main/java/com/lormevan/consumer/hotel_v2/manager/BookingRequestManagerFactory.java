/*
 * Supplies the lazy initializer that BookingBtnPresenter uses for its API interactor: a
 * zero-argument Kotlin function whose shared INSTANCE builds a new HotelApiInteractor on each
 * invoke.
 */
package com.lormevan.consumer.hotel_v2.manager;

import kotlin.jvm.functions.Function0;
import unnamed.HotelApiInteractor;
import kotlin.jvm.internal.Lambda;

public final class BookingRequestManagerFactory extends Lambda<HotelApiInteractor>
        implements Function0<HotelApiInteractor> {
    public static final BookingRequestManagerFactory INSTANCE = new BookingRequestManagerFactory();

    @Override
    public final HotelApiInteractor invoke() {
        return new HotelApiInteractor();
    }

    public BookingRequestManagerFactory() {
        super(0);
    }
}
