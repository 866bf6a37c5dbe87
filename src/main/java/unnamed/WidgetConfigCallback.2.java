package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;

public final class WidgetConfigCallback implements ResponseListener<qg3> {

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
