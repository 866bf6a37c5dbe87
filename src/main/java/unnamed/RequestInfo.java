package unnamed;

import android.os.Bundle;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request whose JSON reply is parsed into the response type: String gives the raw text,
 * JSONObject an org.json object, any other type goes through Gson. The listener is a
 * ResponseListener, told of the parsed data on the network thread and given the result or the
 * error, or a Volley Response.Listener.
 */
public class RequestInfo<T> extends Request<T> {
    public static final String NETWORK_TIME_MILLIS = "network_time_millis";
    /** Volley's method codes, GET (0) to PATCH (7), by name. */
    public static final String[] METHOD_NAMES = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    public final Type responseType;
    public final Map<String, String> headers;
    public final String body;
    public final Map<String, String> params;
    public final Object listener;
    /**
     * Carries the network time after a reply, and anything a caller wants to keep with the request.
     */
    public final Bundle extras = new Bundle();
    public Priority priority = Priority.NORMAL;
    public boolean flag;

    public RequestInfo(Type responseType, int method, String url, Map<String, String> headers,
            String body, Map<String, String> params, Object listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener != null || !(listener instanceof ResponseListener) ? errorListener
                : ((ResponseListener<?>) listener)::onErrorResponse);
        this.responseType = responseType;
        this.headers = headers;
        this.body = body;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    /**
     * The JSON body when one is set, else the parameters form-encoded.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        return body != null ? body.getBytes(StandardCharsets.UTF_8) : super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getListener() {
        return listener;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Bundle getBundle() {
        return extras;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String raw = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T parsed = (T) parse(raw);
            extras.putLong(NETWORK_TIME_MILLIS, response.networkTimeMs);
            // The developer options list each call as the curl command that repeats it.
            long end = System.currentTimeMillis();
            CacheProvider.getCache().logResponse(toCurl(), parsed,
                    new ExtraResponseInfo(end - response.networkTimeMs, end, response.statusCode, null));
            if (listener instanceof ResponseListener) {
                ((ResponseListener<T>) listener).onDataParsed(this, raw, parsed);
            }
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * This call as a curl command: "curl -X METHOD url ", then its headers and its body. A space always follows the
     * url, where the developer options' list ends its path.
     */
    public String toCurl() {
        StringBuilder curl = new StringBuilder("curl -X ").append(METHOD_NAMES[getMethod()]).append(' ').append(getUrl()).append(' ');
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                curl.append("-H '").append(header.getKey()).append(": ").append(header.getValue()).append("' ");
            }
        }
        return body == null ? curl.toString() : curl.append("-d '").append(body).append('\'').toString();
    }

    public Object parse(String raw) throws Exception {
        if (responseType == String.class) {
            return raw;
        }
        if (responseType == JSONObject.class) {
            return new JSONObject(raw);
        }
        return ConfigCopier.fromJson(raw, responseType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(T response) {
        if (listener instanceof ResponseListener) {
            ((ResponseListener<T>) listener).onResponse(this, response);
        } else if (listener instanceof Response.Listener) {
            ((Response.Listener<T>) listener).onResponse(response);
        }
    }
}
