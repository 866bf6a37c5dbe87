package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * Response listener of the profile requests: a failed request reaches onError with its HTTP status
 * (0 without a response) and the server's error.
 */
public abstract class ProfileResponseListener<T> implements ResponseListener<T> {

    public abstract void onError(int errorCode, ServerErrorModel error);

    @Override
    public void onErrorResponse(VolleyError error) {
        int code = error == null || error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        onError(code, ErrorLogger.toServerError(error));
    }
}
