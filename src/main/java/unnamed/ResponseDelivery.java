/*
 * Contract for handing a request's response, or its error, back for delivery; one variant also
 * carries a Runnable.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ResponseDelivery {
    void postError(ApiRequest<?> request, VolleyError volleyError);

    void postResponse(ApiRequest<?> request, Response<?> response);

    void postResponseAndRun(ApiRequest<?> request, Response<?> response, Runnable runnable);
}
