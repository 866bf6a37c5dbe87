/*
 * Adapts an HttpStack that returns Apache HttpResponse objects to the FetchResponse form that
 * BaseNetwork expects. The stack runs the request with the extra headers. The status code is read,
 * every header is copied into a new Header2 list, and when there is an entity its length and
 * content stream are passed along. A connect timeout surfaces as a SocketTimeoutException.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * A network performing Volley requests over an {@link HttpStack}.
 */
public class ApacheHttpStackNetwork extends BaseNetwork {

    /** An HTTP stack abstraction. */
    public final HttpStack httpStack;

    public ApacheHttpStackNetwork(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public FetchResponse performRequest(Request2<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpResponse httpResponse;
        try {
            httpResponse = this.httpStack.performRequest(request, additionalHeaders);
        } catch (ConnectTimeoutException e){
            // Only the message is carried over; the original exception is not attached as a cause.
            throw new SocketTimeoutException(e.getMessage());
        }
        int statusCode = httpResponse.getStatusLine().getStatusCode();

        Header[] headers = httpResponse.getAllHeaders();
        List<Header2> responseHeaders = new ArrayList<>(headers.length);
        int length = headers.length;

        for(int i = 0; i < length; ++i) {
            Header header = headers[i];
            responseHeaders.add(new Header2(header.getName(), header.getValue()));
        }

        if(httpResponse.getEntity() == null) {
            return new FetchResponse(statusCode, responseHeaders);
        } else {
            long contentLength = httpResponse.getEntity().getContentLength();
            // Casting to int and back rejects lengths outside int range: 3000000000 becomes
            // -1294967296, which differs, so IOException is thrown. An unknown length of -1
            // survives the cast and is passed on as -1.
            if((long)((int)contentLength) != contentLength) {
                throw new IOException("Response too large: " + contentLength);
            } else {
                return new FetchResponse(statusCode, responseHeaders, (int)httpResponse.getEntity().getContentLength(), httpResponse.getEntity().getContent());
            }
        }
    }
}
