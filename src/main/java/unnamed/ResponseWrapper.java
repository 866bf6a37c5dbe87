/*
 * Carries the outcome of one request: the two constructors make it either a result with its cache
 * entry or a VolleyError, never both. isSuccess checks only that error is null, so a success
 * holding a null result still counts as success. The intermediate flag is mutable and starts
 * false.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

public class ResponseWrapper<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;
    public boolean intermediate = false;

    public static <T> ResponseWrapper<T> success(T result, Cache.Entry cacheEntry) {
        return new ResponseWrapper<>(result, cacheEntry);
    }

    public static <T> ResponseWrapper<T> error(VolleyError error) {
        return new ResponseWrapper<>(error);
    }

    public ResponseWrapper(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public ResponseWrapper(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return this.error == null;
    }
}
