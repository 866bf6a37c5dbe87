/*
 * Request base that builds each request as a plain HTTP GET for the given URL. Its preparation and
 * finishing hooks are empty, and the Context and ParserFactory go straight to AbstractHttpRequest.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public abstract class BaseHttpRequest<T extends ResponseBean> extends AbstractHttpRequest<T> {
    public BaseHttpRequest(Context context, ParserFactory parserFactory) {
        super(context, parserFactory);
    }

    @Override
    public HttpRequestBase createRequest(String str) {
        return new HttpGet(str);
    }

    @Override
    public void prepareRequest() throws UnsupportedEncodingException {
    }

    @Override
    public void finishRequest() throws IOException {
    }
}
