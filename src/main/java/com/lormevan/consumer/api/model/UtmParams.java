/*
 * Pulls the five UTM values out of a JSONObject, a Map, a Uri, an Intent or a raw URL string. Each
 * parse overload fills a fresh instance from its source and then calls isValid. It returns null
 * for a null source or when all five values are empty. uriContainsUtmParams is a cheaper pre-check
 * that only searches the URI text for the key names.
 */
package com.lormevan.consumer.api.model;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class UtmParams {
    // utm params list
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_CAMPAIGN = "utm_campaign";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_TERM = "utm_term";
    public static final String UTM_CONTENT = "utm_content";

    public String utmSource;
    public String utmCampaign;
    public String utmMedium;
    public String utmTerm;
    public String utmContent;

    public static UtmParams parse(JSONObject json) {
        if (json == null) return null;

        final UtmParams params = new UtmParams();
        // optString gives an empty string for a missing key, so absent keys become "" here. In the
        // other overloads they stay null, and isValid treats both cases the same.
        params.utmSource = json.optString(UTM_SOURCE);
        params.utmCampaign = json.optString(UTM_CAMPAIGN);
        params.utmMedium = json.optString(UTM_MEDIUM);
        params.utmTerm = json.optString(UTM_TERM);
        params.utmContent = json.optString(UTM_CONTENT);

        return params.isValid() ? params : null;
    }

    public static UtmParams parse(Map<String, ?> data) {
        if (data == null) return null;

        final UtmParams params = new UtmParams();
        params.utmSource = getKey(UTM_SOURCE, data);
        params.utmCampaign = getKey(UTM_CAMPAIGN, data);
        params.utmMedium = getKey(UTM_MEDIUM, data);
        params.utmTerm = getKey(UTM_TERM, data);
        params.utmContent = getKey(UTM_CONTENT, data);

        return params.isValid() ? params : null;
    }

    public static UtmParams parse(Uri utmUri) {
        if (utmUri == null) return null;

        final UtmParams params = new UtmParams();
        params.utmSource = utmUri.getQueryParameter(UTM_SOURCE);
        params.utmCampaign = utmUri.getQueryParameter(UTM_CAMPAIGN);
        params.utmMedium = utmUri.getQueryParameter(UTM_MEDIUM);
        params.utmTerm = utmUri.getQueryParameter(UTM_TERM);
        params.utmContent = utmUri.getQueryParameter(UTM_CONTENT);

        return params.isValid() ? params : null;
    }

    public static UtmParams parse(Intent intent) {
        if (intent == null) return null;

        final UtmParams params = new UtmParams();
        params.utmSource = intent.getStringExtra(UTM_SOURCE);
        params.utmCampaign = intent.getStringExtra(UTM_CAMPAIGN);
        params.utmMedium = intent.getStringExtra(UTM_MEDIUM);
        params.utmTerm = intent.getStringExtra(UTM_TERM);
        params.utmContent = intent.getStringExtra(UTM_CONTENT);

        return params.isValid() ? params : null;
    }

    /**
     * Works on the raw text, so values are taken as written, without URL decoding. The Uri
     * overload differs because getQueryParameter decodes them.
     */
    public static UtmParams parse(String urlInString) {
        if (TextUtils.isEmpty(urlInString)) return null;

        final UtmParams params = new UtmParams();
        params.utmSource = findValueInUriString(urlInString, UTM_SOURCE);
        params.utmCampaign = findValueInUriString(urlInString, UTM_CAMPAIGN);
        params.utmMedium = findValueInUriString(urlInString, UTM_MEDIUM);
        params.utmTerm = findValueInUriString(urlInString, UTM_TERM);
        params.utmContent = findValueInUriString(urlInString, UTM_CONTENT);

        return params.isValid() ? params : null;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(utmSource) ||
                !TextUtils.isEmpty(utmCampaign) ||
                !TextUtils.isEmpty(utmMedium) ||
                !TextUtils.isEmpty(utmTerm) ||
                !TextUtils.isEmpty(utmContent);
    }

    public static String getKey(String key, Map<String, ?> data) {
        if (data == null) return null;

        // Converts the stored value with toString, so a non-string value such as 5 comes back as
        // "5".
        final Object value = data.get(key);
        if (value != null) return value.toString();

        return null;
    }

    public static String findValueInUriString(String uriString, String matchWith) {
        if (uriString == null || matchWith == null) {
            return null;
        }

        // Takes the first place the key appears anywhere in the text and skips the one character
        // after it, assumed to be '='. Example: for "x?utm_source=app&utm_medium=sms" and
        // utm_source, index is 2. The value starts at 2+1+10=13 and runs to the '&' at 16, giving
        // "app".
        final int index = uriString.indexOf(matchWith);

        // Returns null when the key is absent or when nothing follows the character after it, as
        // in text ending in "utm_term=".
        if (index != -1 && (index + 1 + matchWith.length()) < uriString.length()) {
            final int lastIndex = uriString.indexOf('&', index + matchWith.length() + 1);
            return uriString.substring(index + 1 + matchWith.length(), lastIndex == -1 ? uriString.length() : lastIndex);
        }

        return null;
    }

    public static boolean uriContainsUtmParams(Uri uri) {
        if (uri == null) return false;

        // Matches key names anywhere in the full string, path included. So true does not guarantee
        // that parse will find a non-empty value.
        final String uriToMatch = uri.toString();
        return uriToMatch.contains(UTM_SOURCE) ||
                uriToMatch.contains(UTM_CAMPAIGN) ||
                uriToMatch.contains(UTM_MEDIUM) ||
                uriToMatch.contains(UTM_TERM) ||
                uriToMatch.contains(UTM_CONTENT);
    }

    public interface OYO_UTM_SOURCE {
        String BOOKING = "booking";
        String BOOKING_CHECKED_OUT = "booking_checked_out";
        String BOOKING_CHECKED_IN = "booking_checked_in";
        String HOTEL_DETAIL = "hotel_detail";
    }

    public interface OYO_UTM_CAMPAIGN {
        String HOTEL_SHARE = "hotel_share";
    }
}
