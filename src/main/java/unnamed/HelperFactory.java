/*
 * Stateless singleton Function0 that builds a new HotelApiInteractor on each invoke;
 * NearbyWidgetPresenter wraps it in a lazy, so each presenter creates one.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HelperFactory extends Lambda<HotelApiInteractor> implements Function0<HotelApiInteractor> {
    public static final HelperFactory INSTANCE = new HelperFactory();

    public HelperFactory() {
        super(0);
    }

    @Override
    public final HotelApiInteractor invoke() {
        return new HotelApiInteractor();
    }
}
