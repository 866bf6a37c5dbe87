/*
 * Builds the HTTP header maps that the app's API requests send, returning a fresh ArrayMap on each
 * call. Most builders start from one of two cores. The user-token core puts the result of
 * getAccessToken into access_token. The app-credential core sends the Base64 form of the
 * key:secret pair that is fixed when the class loads. Other builders take one of these maps and
 * add or overwrite keys, and getAuthHeaders picks a core by login state. Device identifiers are
 * added last by addDeviceHeaders.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppPartnerInfo;
import com.lormevan.consumer.utils.AppKeyStore;

import java.util.Map;

public class ApiHeaders {
    /**
     * Key and secret joined by ":" once, in the static block, so AppKeyStore.instance must be
     * ready before this class is first used; being final, the value never changes afterwards.
     */
    public static final String credentials;
    /**
     * Holds the last Base64 token produced by getAccessToken; every call overwrites it, and
     * clearAccessToken resets it to null.
     */
    public static String cachedAccessToken;

    static {
        credentials = AppKeyStore.instance.getOyoApiKey() + ":" + AppKeyStore.instance.getOyoApiSecret();
    }

    /**
     * Adds the did (Android id) and idfa (advertising id) keys to the caller's map in place.
     */
    public static void addDeviceHeaders(ArrayMap<String, String> headers) {
        headers.put("did", DeviceIdentifier.getAndroidId());
        headers.put("idfa", AppPreferences.getGoogleAdvertisementId());
    }

    /**
     * Adds OEM_AUTH only when getPartnerAuthValue yields a non-empty value; with no partner info
     * (null) the header is left out entirely rather than sent blank.
     */
    public static void addOemAuthHeader(ArrayMap<String, String> headers) {
        String oemAuth = getPartnerAuthValue();
        if (!TextUtils.isEmpty(oemAuth)) {
            headers.put("OEM_AUTH", oemAuth);
        }
    }

    /**
     * User-token header set: access_token is rebuilt through getAccessToken on every call, so it
     * reflects the current session, and Accept-Language comes from DeviceInfo.
     */
    public static ArrayMap<String, String> getDefaultHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("access_token", getAccessToken());
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("OYO_AB_CONFIG", AbConfigManager.getInstance().getAbServiceConfigOrDefault());
        headers.put("SEGMENT_CONFIG", AbConfigManager.getInstance().getUserSegment());
        headers.put("client_type", "Android App");
        headers.put("Accept-Encoding", "gzip");
        headers.put("Accept-Language", DeviceInfo.getAcceptLanguage());
        headers.put("sid", String.valueOf(CommonParamsInjector.getInstance().getSessionId()));

        addDeviceHeaders(headers);
        return headers;
    }

    /**
     * Same as getDefaultHeaders, except that Accept-Language is the language saved in LocaleUtils
     * and no sid header is added.
     */
    public static ArrayMap<String, String> getAppHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("access_token", getAccessToken());
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("OYO_AB_CONFIG", AbConfigManager.getInstance().getAbServiceConfigOrDefault());
        headers.put("SEGMENT_CONFIG", AbConfigManager.getInstance().getUserSegment());
        headers.put("client_type", "Android App");
        headers.put("Accept-Encoding", "gzip");
        headers.put("Accept-Language", LocaleUtils.getCurrentSavedLanguage());

        addDeviceHeaders(headers);
        return headers;
    }

    /**
     * Credential header set for calls without a user token: access_token and Authorization both
     * carry Base64(key:secret), the latter prefixed with "Basic ", and Content-Type has no charset
     * suffix.
     */
    public static ArrayMap<String, String> getBasicAuthHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        final String localCredentials = base64Encode(credentials);
        headers.put("access_token", localCredentials);
        headers.put("Authorization", "Basic " + localCredentials);
        headers.put("Content-Type", "application/json");
        headers.put("OYO_AB_CONFIG", AbConfigManager.getInstance().getAbServiceConfigOrDefault());
        headers.put("SEGMENT_CONFIG", AbConfigManager.getInstance().getUserSegment());
        headers.put("client_type", "Android App");
        headers.put("Accept-Encoding", "gzip");
        headers.put("Accept-Language", DeviceInfo.getAcceptLanguage());

        addOemAuthHeader(headers);
        addDeviceHeaders(headers);
        return headers;
    }

    /**
     * Same as getBasicAuthHeaders, but Accept-Language is taken from the language saved in
     * LocaleUtils.
     */
    public static ArrayMap<String, String> getBasicAuthHeadersWithLanguage() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        final String localCredentials = base64Encode(credentials);
        headers.put("access_token", localCredentials);
        headers.put("Authorization", "Basic " + localCredentials);
        headers.put("Content-Type", "application/json");
        headers.put("OYO_AB_CONFIG", AbConfigManager.getInstance().getAbServiceConfigOrDefault());
        headers.put("SEGMENT_CONFIG", AbConfigManager.getInstance().getUserSegment());
        headers.put("client_type", "Android App");
        headers.put("Accept-Encoding", "gzip");
        headers.put("Accept-Language", LocaleUtils.getCurrentSavedLanguage());

        addOemAuthHeader(headers);
        addDeviceHeaders(headers);
        return headers;
    }

    /**
     * Argument order is swapped: the result is credentials, then sessionToken, then identity, joined by ":".
     * getAccessToken passes the user identity first and the session token second.
     */
    public static String buildAuthValue(String identity, String sessionToken) {
        return credentials + ":" + sessionToken + ":" + identity;
    }

    /**
     * Extends getDefaultHeaders with the throttling API key, the user id and the platform name;
     * putting sid again replaces the value getDefaultHeaders set with a fresh read.
     */
    public static ArrayMap<String, String> getPaymentHeaders() {
        final String platformName = ResourceUtils.getString(R.string.platform);
        ArrayMap<String, String> defaultHeaders = getDefaultHeaders();
        defaultHeaders.put("x-api-key", AppKeyStore.instance.getBffThrottlingXApiKey());
        defaultHeaders.put("uid", String.valueOf(UserSession.getInstance().getUserId()));
        defaultHeaders.put("platform", platformName);
        defaultHeaders.put("sid", String.valueOf(CommonParamsInjector.getInstance().getSessionId()));
        return defaultHeaders;
    }

    /**
     * Joins the credentials, the session token and an identity chosen from session state (device
     * id plus ":ANONYMOUS_GUEST", verified email, or phone) through buildAuthValue. It then
     * Base64-encodes the result, stores it in cachedAccessToken and returns it. For example, key
     * K, secret S, token T and phone P give the Base64 of "K:S:T:P".
     */
    public static String getAccessToken() {
        final UserSession session = UserSession.getInstance();
        final String authValue = buildAuthValue(
                session.isRegistered() ?
                        DeviceIdentifier.getDeviceId() + ":ANONYMOUS_GUEST" :
                        session.isEmailVerified() ? session.getEmail() : session.getPhone(), session.getAccessToken());
        return cachedAccessToken = base64Encode(authValue);
    }


    /**
     * getDefaultHeaders plus the x-api-key throttling key.
     */
    public static ArrayMap<String, String> getApiKeyHeaders() {
        ArrayMap<String, String> defaultHeaders = getDefaultHeaders();
        defaultHeaders.put("x-api-key", AppKeyStore.instance.getBffThrottlingXApiKey());
        return defaultHeaders;
    }

    /**
     * Builds on the credential headers, adding sensor data from SdkHelper and the app User-Agent.
     */
    public static ArrayMap<String, String> getSensorHeaders() {
        ArrayMap<String, String> headers = getBasicAuthHeaders();
        headers.put("X-acf-sensor-data", SdkHelper.getSessionId());
        headers.put("User-Agent", AppUtils2.getAppUserAgent());
        return headers;
    }

    /**
     * getDefaultHeaders plus the merchant key and the channel id read from string resources.
     */
    public static ArrayMap<String, String> getMerchantHeaders() {
        String channelId = ResourceUtils.getString(R.string.card_update_channel_id);
        final ArrayMap<String, String> defaultHeaders = getDefaultHeaders();
        defaultHeaders.put("X-MERCHANT-KEY", AppKeyStore.instance.getOyoCardUpdateMerchantKey());
        defaultHeaders.put("X-CHANNEL-ID", channelId);
        return defaultHeaders;
    }

    /**
     * Base64 flag 0 is DEFAULT, which wraps long output with newlines; removing them keeps the
     * value on one header line. getBytes() uses the platform charset, and a null input throws.
     */
    public static String base64Encode(String input) {
        return new String(Base64.encode(input.getBytes(), 0)).replace("\n", "");
    }

    /**
     * Logged-in users get the user-token set; everyone else gets the credential set.
     */
    public static ArrayMap<String, String> getAuthHeaders() {
        boolean loggedIn = UserSession.isLoggedIn();
        return loggedIn ? getDefaultHeaders() : getBasicAuthHeaders();
    }


    /**
     * Same content as getDefaultHeaders; its sid is replaced by a second read of the session id.
     */
    public static ArrayMap<String, String> getSidHeaders() {
        ArrayMap<String, String> defaultHeaders = getDefaultHeaders();
        defaultHeaders.put("sid", String.valueOf(CommonParamsInjector.getInstance().getSessionId()));
        return defaultHeaders;
    }

    /**
     * Only a form-encoded Content-Type; no auth or device headers are included.
     */
    public static Map<String, String> getFormHeaders() {
        final Map<String, String> headers = new ArrayMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        return headers;
    }

    /**
     * Returns null when no partner info can be built; otherwise joins partner, hash and timestamp
     * with "::", so partner p, hash h and timestamp 42 give "p::h::42".
     */
    public static String getPartnerAuthValue() {
        final AppPartnerInfo partnerInfo = AppUtils.buildAppPartnerInfo();
        if (partnerInfo == null) {
            return null;
        }
        return partnerInfo.partner + "::" + partnerInfo.hash + "::" + partnerInfo.timestamp;
    }

    /**
     * Like getDefaultHeaders, but without client_type and Accept-Encoding and with a plain
     * application/json Content-Type.
     */
    public static ArrayMap<String, String> getAcceptHeaders() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("access_token", getAccessToken());
        headers.put("Content-Type", "application/json");
        headers.put("OYO_AB_CONFIG", AbConfigManager.getInstance().getAbServiceConfigOrDefault());
        headers.put("SEGMENT_CONFIG", AbConfigManager.getInstance().getUserSegment());
        headers.put("Accept-Language", DeviceInfo.getAcceptLanguage());
        headers.put("sid", String.valueOf(CommonParamsInjector.getInstance().getSessionId()));

        addDeviceHeaders(headers);
        return headers;
    }

    /**
     * Only a User-Agent, built from the application-wide AppController instance.
     */
    public static ArrayMap<String, String> getUserAgentHeaders() {
        final ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("User-Agent", AppUtils2.getUserAgent(AppController.getInstance()));
        return headers;
    }

    /**
     * Resets the stored token; the next getAccessToken call rebuilds it from the session.
     */
    public static void clearAccessToken() {
        cachedAccessToken = null;
    }
}
