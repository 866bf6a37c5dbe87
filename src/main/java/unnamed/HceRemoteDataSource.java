package unnamed;

import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home_checkout.model.api.HceData;
import com.lormevan.consumer.home_checkout.model.api.HceWidgetsData;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.android.volley.VolleyError;

public final class HceRemoteDataSource extends Interactor implements HceDataSource {

    @Override
    public Object fetchWidgetConfig(String bookingId, String widgetId,
                                    pq0<? super Resource2<nf7>> continuation) {
        // Wraps the caller's continuation so the request callback can resume it later.
        h16 cyContinuation = new h16(nc3.c(continuation));
        String utquery = ApiQueryBuilder.updateBookingQuery(bookingId);
        // The widget id is sent as the body of an update to the booking URL.
        startRequest(new RequestBuilder2<qg3>()
                .update(qg3.class)
                .url(utquery)
                .body(RequestBodyFactory.create(widgetId))
                .listener(new WidgetConfigCallback(cyContinuation))
                .tag(getRequestTag())
                .build());
        // If this returns the suspended marker, the result arrives through WidgetConfigCallback;
        // otherwise it is returned at once.
        Object outcome = cyContinuation.b();
        // Probes the continuation only when suspending.
        if (outcome == oc3.d()) q01.c(continuation);
        return outcome;
    }

    @Override
    public Object fetchHceWidgets(String loaderUrl,
                                  pq0<? super Resource2<HceData>> continuation) {
        h16 cyContinuation = new h16(nc3.c(continuation));
        startRequest(new RequestBuilder2<HceWidgetsData>()
                .get(HceWidgetsData.class)
                .url(loaderUrl)
                .listener(new HceWidgetsCallback(cyContinuation))
                .tag(getRequestTag())
                .build());
        // Same suspend pattern; the result comes through HceWidgetsCallback.
        Object outcome = cyContinuation.b();
        if (outcome == oc3.d()) q01.c(continuation);
        return outcome;
    }

    public static final class WidgetConfigCallback implements ResponseListener<qg3> {

        public final pq0<Resource2<nf7>> continuation;

        public WidgetConfigCallback(pq0<? super Resource2<nf7>> continuation) {
            this.continuation = (pq0<Resource2<nf7>>) continuation;
        }

        @Override
        public void onResponse(qg3 result) {
            // The response body is ignored; any success resumes with a fixed unit value.
            continuation.resumeWith(kp5.a(Resource2.Companion.success(nf7.a)));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures resume the caller with the parsed server error.
            ServerErrorModel errorModel = ErrorLogger.parseError(error);
            continuation.resumeWith(kp5.a(Resource2.Companion.error(errorModel)));
        }
    }
}
