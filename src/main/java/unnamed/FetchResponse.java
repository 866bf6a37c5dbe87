/*
 * Immutable holder for a response: status code, headers, a content length and an optional body
 * stream. getInputStream returns the stream if one is set and otherwise wraps bytes. Both
 * constructors set bytes to null, so the result is the stream or null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class FetchResponse {
    public final byte[] bytes;
    public final int contentLength;
    public final List<Header2> headers;
    public final int statusCode;
    public final InputStream stream;

    public FetchResponse(int statusCode2, List<Header2> headers2) {
        // Short form with no body: content length -1 and a null stream.
        this(statusCode2, headers2, -1, (InputStream) null);
    }

    public final InputStream getInputStream() {
        InputStream inputStream = this.stream;
        return inputStream == null ? this.bytes != null ? new ByteArrayInputStream(this.bytes) : null : inputStream;
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    public final List<Header2> getHeaders() {
        // Returns a read-only view over the stored list, so later changes to the list that was
        // passed in still show through. A null headers list makes Collections.unmodifiableList
        // throw.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public FetchResponse(int statusCode2, List<Header2> headers2, int contentLength2, InputStream stream2) {
        this.statusCode = statusCode2;
        this.headers = headers2;
        this.contentLength = contentLength2;
        this.stream = stream2;
        this.bytes = null;
    }
}
