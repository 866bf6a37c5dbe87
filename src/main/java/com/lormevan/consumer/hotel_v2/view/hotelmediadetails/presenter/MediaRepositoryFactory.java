/*
 * Supplies the lazy initializer that creates the media repository; a single shared instance serves
 * every presenter, and each call to invoke builds a new repository.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter;

import kotlin.jvm.functions.Function0;
import unnamed.HotelApiInteractor;
import kotlin.jvm.internal.Lambda;

public final class MediaRepositoryFactory
extends Lambda<HotelApiInteractor>
implements Function0<HotelApiInteractor> {
    public static final MediaRepositoryFactory instance = new MediaRepositoryFactory();

    public MediaRepositoryFactory() {
        super(0);
    }

    @Override
    public final HotelApiInteractor invoke() {
        // Called once per presenter through its Lazy delegate.
        return new HotelApiInteractor();
    }
}
