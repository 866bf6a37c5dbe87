/*
 * Runs a request and returns its NetworkResult, signalling failure with VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface NetworkPerformer {
    NetworkResult perform(Request2<?> request) throws VolleyError;
}
