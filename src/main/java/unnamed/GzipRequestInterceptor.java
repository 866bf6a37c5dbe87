/*
 * OkHttp interceptor that gzip-compresses outgoing request bodies and decompresses responses
 * marked as gzip. intercept rewrites the request, passes it down the chain, then runs the response
 * through decodeGzipResponse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;
import okio.GzipSource;
import okio.Okio;

public final class GzipRequestInterceptor implements Interceptor {
    public final RequestBody wrapRequestBody(RequestBody requestBody) {
        // Keeps a null body null instead of wrapping it.
        if (requestBody == null) {
            return null;
        }
        return new GzipRequestBody(requestBody);
    }

    public final Response decodeGzipResponse(Response response) throws IOException {
        String contentEncoding = response.headers().get("Content-Encoding");
        // Only the exact value "gzip" is decoded; any other or absent encoding returns the
        // response unchanged.
        if (contentEncoding != null && Intrinsics.areEqual(contentEncoding, "gzip")) {
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            GzipSource gzipSource = new GzipSource(body.source());
            // Dropping Content-Encoding stops later consumers from decompressing the stream a
            // second time.
            Headers build = response.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build();
            // the decompressed length is unknown
            Response build2 = response.newBuilder().headers(build).body(new RealResponseBody(String.valueOf(body.contentType()), -1L, Okio.buffer(gzipSource))).build();
            return build2;
        }
        return response;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Compresses only when there is a body and the caller has not already set a
        // Content-Encoding, so a body that is already encoded is sent as given.
        boolean shouldCompress = request.body() != null && request.header("Content-Encoding") == null;
        if (shouldCompress) {
            request = request.newBuilder().header("Content-Encoding", "gzip").method(request.method(), wrapRequestBody(request.body())).build();
        }
        Response proceed = chain.proceed(request);
        return decodeGzipResponse(proceed);
    }
}
