/*
 * Supplies the presenter's lazy interactor: each invoke builds a new HotelApiInteractor, and
 * INSTANCE is the factory passed to LazyKt.lazy.
 */
package com.lormevan.consumer.hotel_v2.manager;

import kotlin.jvm.functions.Function0;
import unnamed.HotelApiInteractor;
import kotlin.jvm.internal.Lambda;

public final class InteractorFactory extends Lambda<HotelApiInteractor> implements Function0<HotelApiInteractor> {

    public static final InteractorFactory INSTANCE = new InteractorFactory();

    public InteractorFactory() {
        super(0);
    }

    @Override
    public final HotelApiInteractor invoke() {
        return new HotelApiInteractor();
    }
}
