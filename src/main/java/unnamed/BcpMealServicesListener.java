/*
 * Turns a parsed meal-services reply or a Volley error into a Resource and resumes the waiting
 * coroutine continuation with it, once for each callback. A reply counts as a success only when
 * BcpMealsMapper.hasMealSubServices accepts it. Any other reply reaches the caller as the no-data
 * error. A network failure arrives as the ServerErrorModel that ErrorLogger.fromVolleyError
 * builds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.VolleyError;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices;

public final class BcpMealServicesListener implements ResponseListener {
    public final Continuation2<Resource<BcpMealServices>> callback;

    public BcpMealServicesListener(Continuation2<? super Resource<BcpMealServices>> continuation) {
        // The raw cast only narrows the wildcard type at compile time. Generics are erased, so
        // nothing is checked at runtime.
        this.callback = (Continuation2<Resource<BcpMealServices>>) (Continuation2) continuation;
    }

    public void onResponse(BcpMealServices response) {
        // A fresh mapper is made for each reply, and a null reply is passed to it as it is.
        if (new BcpMealsMapper().hasMealSubServices(response)) {
            Continuation2<Resource<BcpMealServices>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            Resource.Companion companion = Resource.Companion;
            // If the mapper accepts a null reply, this throws a NullPointerException and the
            // continuation is never resumed.
            Intrinsics.checkNotNull(response);
            continuation.resumeWith(CallResult.of(companion.success(response)));
        } else {
            Continuation2<Resource<BcpMealServices>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.noDataPresentError())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Continuation2<Resource<BcpMealServices>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(ErrorLogger.fromVolleyError(error))));
    }

    @Override
    public void onResponse(Object response) {
        // A null response passes the cast and reaches the typed handler. A response of any other
        // type throws ClassCastException.
        onResponse((BcpMealServices) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards this listener to ResponseDispatcher, as each listener shown here does for its
        // parse, start and request-aware response events.
        ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
