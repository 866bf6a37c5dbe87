/*
 * Resumes a coroutine continuation with the outcome of a meal-services request that posts a body.
 * Any non-null parsed reply is a success, whether or not it carries sub-services. A null reply
 * becomes an empty ServerErrorModel, and a Volley error becomes the model that
 * ErrorLogger.fromVolleyError builds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices;

public final class BcpMealServicesUnitListener implements ResponseListener {
    public final Continuation2<Resource<BcpMealServices>> callback;

    public BcpMealServicesUnitListener(Continuation2<? super Resource<BcpMealServices>> continuation) {
        this.callback = (Continuation2<Resource<BcpMealServices>>) (Continuation2) continuation;
    }

    public void onResponse(BcpMealServices bcpMealServices) {
        // Marker that stays null only when no success was sent, so the second branch below runs
        // exactly when the first did not.
        kotlin.Unit handled;
        if (bcpMealServices == null) {
            handled = null;
        } else {
            Continuation2<Resource<BcpMealServices>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            continuation.resumeWith(CallResult.of(Resource.Companion.success(bcpMealServices)));
            handled = kotlin.Unit.INSTANCE;
        }
        if (handled == null) {
            Continuation2<Resource<BcpMealServices>> continuation = this.callback;
            CallResult.Companion resultCompanion = CallResult.Companion;
            // A missing reply here yields a default ServerErrorModel, not the no-data error that
            // the meal-services fetch listener sends.
            continuation.resumeWith(CallResult.of(Resource.Companion.error(new ServerErrorModel())));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The Volley error is not rethrown. It is wrapped as a Resource error, so the caller
        // branches on the Resource instead of catching.
        ServerErrorModel model = ErrorLogger.fromVolleyError(error);
        Continuation2<Resource<BcpMealServices>> continuation = this.callback;
        CallResult.Companion resultCompanion = CallResult.Companion;
        continuation.resumeWith(CallResult.of(Resource.Companion.error(model)));
    }

    @Override
    public void onResponse(Object response) {
        // A null reply survives the cast and is routed to the default-error branch above. A reply
        // of any other type throws ClassCastException.
        onResponse((BcpMealServices) response);
    }

    @Override
    public void onDataParsed(RequestInfo requestInfo, String rawData, Object data) {
        ResponseDispatcher.onDataParsed(this, requestInfo, rawData, data);
    }

    @Override
    public void onRequestStarted(RequestInfo requestInfo) {
        // Hands the request-start event to ResponseDispatcher along with this listener.
        ResponseDispatcher.onRequestStarted(this, requestInfo);
    }

    @Override
    public void onResponse(RequestInfo requestInfo, Object response) {
        ResponseDispatcher.onResponse(this, requestInfo, response);
    }
}
