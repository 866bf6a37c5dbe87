/*
 * Resumes the continuation of a home-hotels request. On a reply it sends the parsed
 * HomeHotelResponseV2 unchecked as a success. On a Volley failure it sends ErrorLogger's error
 * model instead.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;

public final class HomeHotelListener implements ResponseListener {
    public final Continuation2<Resource<HomeHotelResponseV2>> callback;

    public HomeHotelListener(Continuation2<? super Resource<HomeHotelResponseV2>> continuation) {
        this.callback = (Continuation2<Resource<HomeHotelResponseV2>>) (Continuation2) continuation;
    }

    /**
     * A null reply is delivered as a success holding null. Callers must handle an empty result
     * themselves.
     */
    public void onResponse(HomeHotelResponseV2 t) {
        Continuation2<Resource<HomeHotelResponseV2>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.success(t)));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The failure is converted to a Resource error rather than rethrown.
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<HomeHotelResponseV2>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply passes the cast and still yields a success. A reply of any other type
        // throws ClassCastException.
        onResponse((HomeHotelResponseV2) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        // Forwards the parse event to ResponseDispatcher with this listener.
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
