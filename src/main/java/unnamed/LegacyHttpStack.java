/*
 * Volley transport contract that executes a request together with a string map and returns an
 * Apache HttpResponse, throwing on I/O or authentication failure.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

@Deprecated
public interface LegacyHttpStack {
    HttpResponse execute(Request<?> networkRequest, Map<String, String> map) throws IOException, AuthFailureError;
}
