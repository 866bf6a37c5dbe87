package unnamed;

import java.util.Map;

/**
 * The request headers of {@link ApiHeaders}, with the header set that signed API calls carry.
 */
public class RequestHeaders extends ApiHeaders {

    /** The default headers, with the access token of the current session. */
    public static Map<String, String> getAccessHeader() {
        return getDefaultHeaders();
    }
}
