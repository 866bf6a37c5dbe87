/*
 * Sends typed JSON requests through OkHttp. The Builder gathers a URL, a listener, an optional
 * POST body, a tag and access headers. It validates them and yields an ApiCallback that holds the
 * built Request, the target class and the listener. The same object then serves as the OkHttp
 * Callback. Once the request is enqueued with it, a network failure goes straight to
 * Listener.onError. Any HTTP response, whatever its status, is parsed from its body into the
 * target class and handed to Listener.onResponse.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiCallback<T> implements Callback {
    public final Class<T> clazz;
    public Request request;
    public final Listener<T> listener;

    public ApiCallback(Class<T> clazz, Request request, Listener<T> listener) {
        this.clazz = clazz;
        this.request = request;
        this.listener = listener;
    }

    public final Request getRequest() {
        return this.request;
    }

    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // body() can be null; the parser is then given a null reader instead of the body's
        // character stream.
        ResponseBody body = response.body();
        try {
            this.listener.onResponse(ConfigCopier.fromJson(body == null ? null : body.charStream(), this.clazz));
        } finally {
            // Closing in finally releases the response and its connection even when parsing or the
            // listener throws.
            response.close();
        }
    }

    public interface Listener<T> {
        void onError(IOException exception);

        void onResponse(T t);
    }

    public static final class Builder<T> {
        public final Class<T> clazz;
        public Listener<T> listener;
        /**
         * Shared by every setter and by build, so one setBody call turns the request into a POST;
         * without it the request builder's default method, GET, is used.
         */
        public final Request.Builder requestBuilder = new Request.Builder();
        public String url;

        public Builder(Class<T> clazz) {
            this.clazz = clazz;
        }

        public final void addHeaders(boolean basicAuth) {
            Map<String, String> headers = RequestHeaders.getAccessHeader();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // OkHttp refuses a null value (no advertising id yet): such a header is left out, as Volley's requests do.
                if (value != null) {
                    this.requestBuilder.header(key, value);
                }
            }
            if (!basicAuth) {
                // header() replaces any earlier value of the same name, so building twice still
                // leaves a single Content-Encoding header; it is added only when basicAuth is
                // false.
                this.requestBuilder.header("Content-Encoding", "identity");
            }
        }

        public final Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public final Builder<T> setListener(Listener<T> listener) {
            this.listener = listener;
            return this;
        }

        public final Builder<T> setBody(RequestBody requestBody) {
            this.requestBuilder.post(requestBody);
            return this;
        }

        public final Builder<T> setTag(String tag) {
            this.requestBuilder.tag(tag);
            return this;
        }

        public final ApiCallback<T> build(boolean basicAuth) {
            boolean hasListener = true;
            boolean hasUrl = !TextUtils.isEmpty(this.url);
            // The URL is checked before the listener, so when both are missing the exception
            // message is "url required".
            if (!hasUrl) {
                String message = "url required".toString();
                throw new IllegalArgumentException(message);
            }
            if (this.listener == null) {
                hasListener = false;
            }
            if (!hasListener) {
                String message2 = "listener required".toString();
                throw new IllegalArgumentException(message2);
            }
            Request.Builder builder = this.requestBuilder;
            builder.url(this.url);
            addHeaders(basicAuth);
            Class<T> callbackClass = this.clazz;
            Request request = this.requestBuilder.build();
            Listener<T> callbackListener = this.listener;
            return new ApiCallback<>(callbackClass, request, callbackListener);
        }
    }
}
