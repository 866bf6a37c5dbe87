package unnamed;

import com.android.volley.VolleyError;

/**
 * Delivers request results; postResponseAndRun also runs the runnable with the response.
 */
public interface ResponseDelivery {
    void postError(ApiRequest<?> request, VolleyError volleyError);

    void postResponse(ApiRequest<?> request, ApiResponse<?> response);

    void postResponseAndRun(ApiRequest<?> request, ApiResponse<?> response, Runnable runnable);
}
