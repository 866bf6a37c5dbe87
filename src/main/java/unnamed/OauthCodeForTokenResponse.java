/*
 * Parses a token response through the inherited parser and turns a missing access token into an
 * AuthError of kind ERROR_JSON.
 */
package unnamed;

import com.amazon.identity.auth.device.AuthError;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

public class OauthCodeForTokenResponse extends TokenResponse {

    /**
     * Set once in the static initializer and used as the log tag.
     */
    public static final String TAG;

    /**
     * Public constructor
     *
     * @param response HTTP response
     */
    public OauthCodeForTokenResponse(HttpResponse response,
                              final String applicationId,
                              final String sourceTokenKey) {
        super(response, applicationId, sourceTokenKey);

        AuthLogger.info(TAG, "Creating OauthCodeForTokenResponse appId=" + applicationId);
    }

    @Override
    public AccessToken parseResponse(final JSONObject obj) throws AuthError {
        // The parent's parser does the JSON work; only its null result is handled here.
        final AccessToken token = super.parseResponse(obj);

        if (token == null) {
            throw new AuthError("JSON response did not contain an AccessAtzToken", AuthError.c.ERROR_JSON);
        }

        return token;
    }

    /**
     * Always reports the response as not valid, whatever the arguments.
     */
    @Override
    public boolean isValid(String artex, String ats) {
        return false;
    }

    static {
        TAG = "jh8";
    }
}
