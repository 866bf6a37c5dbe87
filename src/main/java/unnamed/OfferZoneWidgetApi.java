package unnamed;

import com.lormevan.consumer.offerzone.model.api.OfferZoneWidgets;

public interface OfferZoneWidgetApi {
    /**
     * needsCalibration is passed as a string; the result is returned through the continuation.
     */
    Object fetchOfferZoneWidgets(String needsCalibration, CoroutineContinuation<? super Resource<OfferZoneWidgets>> continuation);
}
