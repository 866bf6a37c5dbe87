/*
 * Resumes a waiting coroutine with the outcome of an HCE widgets request, turning both empty
 * replies and network failures into error resources.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.home_checkout.model.api.HceData;
import com.lormevan.consumer.home_checkout.model.api.HceWidgetsData;

public final class HceWidgetsCallback implements ResponseListener<HceWidgetsData> {

    public final Continuation<Resource2<HceData>> continuation;

    public HceWidgetsCallback(Continuation<? super Resource2<HceData>> continuation) {
        this.continuation = (Continuation<Resource2<HceData>>) continuation;
    }

    @Override
    public void onResponse(HceWidgetsData result) {
        // A null body, null data, or a null or empty widgets list is treated as a failure with the
        // default error rather than as an empty success, so callers see success only when the
        // widgets list has entries.
        if (result == null || result.getData() == null
                || AppUtils2.isNullOrEmptyCollection(result.getData().getWidgetsList())) {

            continuation.resumeWith(Resource2.Companion.error(ErrorLogger.defaultError()));

        } else {
            continuation.resumeWith(Resource2.Companion.success(result.getData()));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerErrorModel errorModel = ErrorLogger.parseError(error);
        continuation.resumeWith(Resource2.Companion.error(errorModel));
    }
}
