package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a RequestInfo. Each setting stands under the several names that callers use. Without an
 * explicit method, a request with a body or parameters is a POST and any other a GET.
 */
@SuppressWarnings("unchecked")
public class RequestBuilder2<T> {
    public static final int METHOD_UNSET = -2;

    public int method = METHOD_UNSET;
    public Type type;
    public String url;
    public Map<String, String> headers;
    public String body;
    public Map<String, String> params;
    public Object listener;
    public String tag;
    public String token;
    public DefaultRetryPolicy retryPolicy;

    // The response type, alone or with the method.

    public <R> RequestBuilder2<R> responseClass(Class<R> cls) {
        type = cls;
        return (RequestBuilder2<R>) this;
    }

    public <R> RequestBuilder2<R> setResponseClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> responseType(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> setResponseType(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> ofType(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> forClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> setModelClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> withModel(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> responseModel(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> jsonResponseModel(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> objectResponse(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> jsonResponse(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> jsonResponseClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> bodyResponseType(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> bodyResponseClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> setRawResponseClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> setPayloadClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> dataClass(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> d(Class<R> cls) {
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> k(Class<R> cls) {
        return responseClass(cls);
    }

    public RequestBuilder2<T> type(Type type) {
        this.type = type;
        return this;
    }

    /**
     * The reply is a JSON array of cls.
     */
    public <R> RequestBuilder2<List<R>> setListResponseClass(Class<R> cls) {
        type = TypeToken.getParameterized(List.class, cls).getType();
        return (RequestBuilder2<List<R>>) this;
    }

    public <R> RequestBuilder2<List<R>> getList(Class<R> cls) {
        method = Request.Method.GET;
        return setListResponseClass(cls);
    }

    public <R> RequestBuilder2<R> get(Class<R> cls) {
        method = Request.Method.GET;
        return responseClass(cls);
    }

    /**
     * A GET whose reply is one cls, as its caller reads it.
     */
    public <R> RequestBuilder2<R> parseList(Class<R> cls) {
        return get(cls);
    }

    public <R> RequestBuilder2<R> post(Class<R> cls) {
        method = Request.Method.POST;
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> postResponseClass(Class<R> cls) {
        return post(cls);
    }

    public <R> RequestBuilder2<R> parseObject(Class<R> cls) {
        return post(cls);
    }

    public <R> RequestBuilder2<R> put(Class<R> cls) {
        method = Request.Method.PUT;
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> update(Class<R> cls) {
        return put(cls);
    }

    public <R> RequestBuilder2<R> updateResponseClass(Class<R> cls) {
        return put(cls);
    }

    public <R> RequestBuilder2<R> delete(Class<R> cls) {
        method = Request.Method.DELETE;
        return responseClass(cls);
    }

    public <R> RequestBuilder2<R> deleteResponseClass(Class<R> cls) {
        return delete(cls);
    }

    public RequestBuilder2<T> method(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder2<T> setMethod(int method) {
        return method(method);
    }

    // The URL.

    public RequestBuilder2<T> url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder2<T> setUrl(String url) {
        return url(url);
    }

    public RequestBuilder2<T> query(String url) {
        return url(url);
    }

    public RequestBuilder2<T> setQuery(String url) {
        return url(url);
    }

    public RequestBuilder2<T> setEndpoint(String url) {
        return url(url);
    }

    public RequestBuilder2<T> request(String url) {
        return url(url);
    }

    public RequestBuilder2<T> setRequest(String url) {
        return url(url);
    }

    public RequestBuilder2<T> r(String url) {
        return url(url);
    }

    // Headers, body and parameters.

    public RequestBuilder2<T> headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public RequestBuilder2<T> setHeaders(Map<String, String> headers) {
        return headers(headers);
    }

    public RequestBuilder2<T> g(Map<String, String> headers) {
        return headers(headers);
    }

    /**
     * Sent as the access_token header, in place of one that the headers carry.
     */
    public RequestBuilder2<T> setToken(String token) {
        this.token = token;
        return this;
    }

    public RequestBuilder2<T> body(String body) {
        this.body = body;
        return this;
    }

    /**
     * A JSON tree or model sent as its text.
     */
    public RequestBuilder2<T> body(Object body) {
        return body(body != null ? body.toString() : null);
    }

    public RequestBuilder2<T> setBody(String body) {
        return body(body);
    }

    public RequestBuilder2<T> payload(String body) {
        return body(body);
    }

    public RequestBuilder2<T> setPayload(String body) {
        return body(body);
    }

    public RequestBuilder2<T> a(String body) {
        return body(body);
    }

    /**
     * Form parameters, sent as the body when no JSON body is set.
     */
    public RequestBuilder2<T> params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    // The listener: a ResponseListener, or a Volley Response.Listener that gets the errors too
    // when it is also a Response.ErrorListener.

    public RequestBuilder2<T> listener(Object listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder2<T> setListener(Object listener) {
        return listener(listener);
    }

    public RequestBuilder2<T> setResponseListener(Object listener) {
        return listener(listener);
    }

    public RequestBuilder2<T> callback(Object listener) {
        return listener(listener);
    }

    public RequestBuilder2<T> i(Object listener) {
        return listener(listener);
    }

    // The tag that cancels the request.

    public RequestBuilder2<T> tag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder2<T> setTag(String tag) {
        return tag(tag);
    }

    public RequestBuilder2<T> requestTag(String tag) {
        return tag(tag);
    }

    public RequestBuilder2<T> setRequestTag(String tag) {
        return tag(tag);
    }

    public RequestBuilder2<T> p(String tag) {
        return tag(tag);
    }

    /**
     * Timeout in milliseconds (0 keeps Volley's default) and the number of retries.
     */
    public RequestBuilder2<T> n(int timeoutMs, int maxRetries) {
        retryPolicy = new DefaultRetryPolicy(timeoutMs > 0 ? timeoutMs : DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        return this;
    }

    public RequestInfo<T> build() {
        int requestMethod = method != METHOD_UNSET ? method
                : body != null || params != null ? Request.Method.POST : Request.Method.GET;
        Map<String, String> requestHeaders = headers;
        if (token != null) {
            requestHeaders = headers != null ? new HashMap<>(headers) : new HashMap<>();
            requestHeaders.put("access_token", token);
        }
        Response.ErrorListener errorListener = listener instanceof Response.ErrorListener
                ? (Response.ErrorListener) listener : null;
        RequestInfo<T> request = new RequestInfo<>(type, requestMethod, url, requestHeaders, body,
                params, listener, errorListener);
        request.setTag(tag);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public RequestInfo<T> b() {
        return build();
    }
}
