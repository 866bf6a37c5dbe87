/*
 * A zero-argument function for Kotlin's lazy; invoke on the shared INSTANCE builds a new
 * HotelApiInteractor each time it is called.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RequestManagerFactory extends Lambda<HotelApiInteractor> implements Function0<HotelApiInteractor> {
    public static final RequestManagerFactory INSTANCE = new RequestManagerFactory();

    public RequestManagerFactory() {
        super(0);
    }

    @Override
    public final HotelApiInteractor invoke() {
        return new HotelApiInteractor();
    }
}
