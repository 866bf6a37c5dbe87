/*
 * Request body that gzip-compresses another body while writing it and keeps the wrapped body's
 * media type.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
    public final RequestBody body;

    @Override // okhttp3.RequestBody
    public long contentLength() {
        // Reports an unknown length because the compressed size is known only after writing.
        return -1;
    }

    public GzipRequestBody(RequestBody requestBody) {
        this.body = requestBody;
    }

    @Override // okhttp3.RequestBody
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override // okhttp3.RequestBody
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(bufferedSink));
        this.body.writeTo(gzipSink);
        // Closing the gzip wrapper flushes the compressed data and writes the gzip trailer;
        // without it the output would be truncated.
        gzipSink.close();
    }
}
