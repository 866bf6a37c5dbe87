/*
 * Suspend-style call, taking a Kotlin Continuation, that returns offer-zone widgets wrapped in
 * Resource2, given the needsCalibration string.
 */
package unnamed;

import com.lormevan.consumer.offerzone.model.api.OfferZoneWidgets;
import kotlin.coroutines.Continuation;

public interface OfferZoneWidgetApi {
    Object fetchOfferZoneWidgets(String needsCalibration, Continuation<? super Resource2<OfferZoneWidgets>> continuation);
}
