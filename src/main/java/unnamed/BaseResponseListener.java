package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;

/**
 * A response listener that hands a response on as a success, and an error as a failure with its
 * HTTP status (0 without a response) and the server's error model.
 */
public abstract class BaseResponseListener<T> implements ResponseListener<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(int statusCode, ServerErrorModel error);

    @Override
    public void onResponse(T response) {
        onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int statusCode = error == null || error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        onFailure(statusCode, ErrorMapper.getErrorModel(error));
    }
}
