package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A request whose response is the raw body, such as a file download.
 */
public class ByteArrayRequest extends RequestInfo<byte[]> {

    public ByteArrayRequest(int method, String url, ResponseListener<byte[]> listener, Response.ErrorListener errorListener) {
        super(byte[].class, method, url, null, null, null, listener, errorListener);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
