package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;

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

    public static QueryBuilder create() {
        return new QueryBuilder();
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

    public QueryBuilder addPathSegment(String segment) {
        if (builder == null) {
            builder = new Uri.Builder();
        }
        builder.appendPath(segment);
        return this;
    }

    public QueryBuilder addPathId(long id) {
        return addPathSegment(String.valueOf(id));
    }

    public QueryBuilder putHotelId(int hotelId) {
        return addPathSegment(String.valueOf(hotelId));
    }

    /** A list goes as one comma-separated value; an empty one is left out. */
    public QueryBuilder putList(String key, Collection<?> values) {
        return values == null || values.isEmpty() ? this : put(key, TextUtils.join(",", values));
    }

    public QueryBuilder putStringArray(String key, String[] values) {
        return values == null ? this : putList(key, Arrays.asList(values));
    }

    public QueryBuilder putUserMode(String userMode) {
        return put("user_mode", userMode);
    }

    public QueryBuilder putUserModes(String[] userModes) {
        return putStringArray("user_modes", userModes);
    }

    /** Adds the query parameters of the other builder after this one's. */
    public QueryBuilder merge(QueryBuilder other) {
        if (other != null && other.builder != null) {
            Uri uri = other.builder.build();
            for (String key : uri.getQueryParameterNames()) {
                for (String value : uri.getQueryParameters(key)) {
                    put(key, value);
                }
            }
        }
        return this;
    }

    public String buildWithFlag(boolean flag) {
        return build();
    }

    public String buildWithOptions(boolean first, boolean second) {
        return build();
    }

    public String buildWithAllOptions(boolean first, boolean second, boolean third) {
        return build();
    }

    public String build() {
        return builder == null ? "" : builder.build().toString();
    }
}
