package unnamed;

import android.net.Uri;

/**
 * Builds a request url: the url of an endpoint (by its key in the endpoint registry) or a given
 * url, with query parameters added in order. Null values are left out.
 */
public class QueryBuilder {

    private Uri.Builder builder;

    public QueryBuilder() {
        this.builder = null;
    }

    public QueryBuilder(String url) {
        this.builder = Uri.parse(url == null ? "" : url).buildUpon();
    }

    /** Starts from the url of the endpoint with this key. */
    public QueryBuilder endpoint(String endpointKey) {
        builder = Uri.parse(EndpointRegistry.getInstance().resolveUrl(endpointKey)).buildUpon();
        return this;
    }

    public QueryBuilder put(String key, Object value) {
        if (value != null) {
            if (builder == null) {
                builder = new Uri.Builder();
            }
            builder.appendQueryParameter(key, String.valueOf(value));
        }
        return this;
    }

    public QueryBuilder putString(String key, String value) {
        return put(key, value);
    }

    public QueryBuilder putInt(String key, Integer value) {
        return put(key, value);
    }

    public QueryBuilder putLong(String key, Long value) {
        return put(key, value);
    }

    public QueryBuilder putDouble(String key, Double value) {
        return put(key, value);
    }

    public QueryBuilder putBoolean(String key, Boolean value) {
        return put(key, value);
    }

    public String build() {
        return builder == null ? "" : builder.build().toString();
    }
}
