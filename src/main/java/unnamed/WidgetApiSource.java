package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.offerzone.model.api.OfferZoneWidgets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The offer zone page's widgets call: a GET of the page url that resumes the caller with the
 * widgets, or with the server's error.
 */
public final class WidgetApiSource extends Interactor implements OfferZoneWidgetApi {

    @Override
    public Object fetchOfferZoneWidgets(String url, Continuation<? super Resource2<OfferZoneWidgets>> completion) {
        CancellableContinuation<Resource2<OfferZoneWidgets>> continuation = new CancellableContinuation<>(IntrinsicsKt.intercepted(completion));
        startRequest(new RequestBuilder2<OfferZoneWidgets>().responseClass(OfferZoneWidgets.class).url(url).tag(getRequestTag())
                .listener(new ResponseListener<OfferZoneWidgets>() {
                    @Override
                    public void onResponse(OfferZoneWidgets response) {
                        continuation.resumeWith(CallResult.of(Resource2.success(response)));
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        continuation.resumeWith(CallResult.of(Resource2.error(ErrorLogger.fromVolleyError(error))));
                    }
                }).build());
        Object result = continuation.getResult();
        if (result == CoroutineUtils.getSuspendedMarker()) {
            ContinuationCancelHelper.onSuspended(completion);
        }
        return result;
    }
}
