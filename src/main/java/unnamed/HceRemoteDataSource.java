/*
 * Provides suspending remote calls for home-checkout widgets by bridging callback-based network
 * requests into Kotlin coroutines. Each fetch wraps the caller's continuation in a
 * SafeContinuation, starts a request tagged with getRequestTag(), and returns getOrThrow(). That
 * value is either the result, if the callback already fired, or the suspension marker, in which
 * case the listener resumes the coroutine later. fetchWidgetConfig sends an update with the widget
 * id as its body and reports only success or a parsed error. fetchHceWidgets issues a GET to the
 * loader url and hands the reply to HceWidgetsCallback.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home_checkout.model.api.HceData;
import com.lormevan.consumer.home_checkout.model.api.HceWidgetsData;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.android.volley.VolleyError;

public final class HceRemoteDataSource extends Interactor implements HceDataSource {

    @Override
    public Object fetchWidgetConfig(String bookingId, String widgetId,
                                    Continuation<? super Resource2<Unit>> continuation) {
        // SafeContinuation accepts a single resume and lets getOrThrow tell an immediate result
        // from a pending one.
        SafeContinuation cyContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        String utquery = ApiQueryBuilder.updateBookingQuery(bookingId);
        startRequest(new RequestBuilder2<JsonObject>()
                .update(JsonObject.class)
                .url(utquery)
                .body(widgetId)
                .listener(new WidgetConfigCallback(cyContinuation))
                .tag(getRequestTag())
                .build());
        Object outcome = cyContinuation.getOrThrow();
        // Coroutine debug probes are notified only when the call actually suspends.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) DebugProbesKt.probeCoroutineSuspended(continuation);
        return outcome;
    }

    @Override
    public Object fetchHceWidgets(String loaderUrl,
                                  Continuation<? super Resource2<HceData>> continuation) {
        SafeContinuation cyContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        startRequest(new RequestBuilder2<HceWidgetsData>()
                .get(HceWidgetsData.class)
                .url(loaderUrl)
                .listener(new HceWidgetsCallback(cyContinuation))
                .tag(getRequestTag())
                .build());
        Object outcome = cyContinuation.getOrThrow();
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) DebugProbesKt.probeCoroutineSuspended(continuation);
        return outcome;
    }

    public static final class WidgetConfigCallback implements ResponseListener<JsonObject> {

        public final Continuation<Resource2<Unit>> continuation;

        public WidgetConfigCallback(Continuation<? super Resource2<Unit>> continuation) {
            this.continuation = (Continuation<Resource2<Unit>>) continuation;
        }

        @Override
        public void onResponse(JsonObject result) {
            // The response body is ignored; any successful reply resumes the coroutine with a Unit
            // success.
            continuation.resumeWith(Resource2.Companion.success(Unit.INSTANCE));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ServerErrorModel errorModel = ErrorLogger.parseError(error);
            continuation.resumeWith(Resource2.Companion.error(errorModel));
        }
    }
}
