/*
 * Turns UtmParams into three forms: a comma-separated key:value string, a colon-joined affiliation
 * stored in preferences on a background executor, and a URL sent with a screen event. Each path
 * skips null or empty fields and uses the order source, campaign, medium, term, content. The
 * tracking and pixel methods do nothing unless the params are non-null and isValid() returns true.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.api.model.UtmParams;

public class UtmUtils {
    public static void appendUtmParam(String key, String value, StringBuilder sb) {
        // TextUtils.isEmpty is true for null as well as empty values, so either leaves the builder
        // unchanged.
        if (!TextUtils.isEmpty(value)) {
            // A comma goes only between entries, so a builder that starts empty gives the first
            // pair no leading comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(key);
            sb.append(":");
            sb.append(value);
        }
    }

    /**
     * With only source a and medium b set, the result is utm_source:a,utm_medium:b; null params
     * give an empty string.
     */
    public static String buildUtmQuery(UtmParams utmParams) {
        StringBuilder sb = new StringBuilder();
        if (utmParams != null) {
            appendUtmParam("utm_source", utmParams.utmSource, sb);
            appendUtmParam("utm_campaign", utmParams.utmCampaign, sb);
            appendUtmParam("utm_medium", utmParams.utmMedium, sb);
            appendUtmParam("utm_term", utmParams.utmTerm, sb);
            appendUtmParam("utm_content", utmParams.utmContent, sb);
        }
        return sb.toString();
    }

    public static boolean containsUtmSource(String uri) {
        // Matches the text anywhere in the string, not only as a parameter name; a null uri
        // returns false.
        return uri != null && uri.contains("utm_source");
    }

    public static void trackUtmAnalytics(UtmParams utmParams) {
        if (utmParams != null && utmParams.isValid()) {
            // Starting from an empty string makes the result begin with a colon: source x and term
            // y give :x:y.
            String affiliation = "";
            if (!TextUtils.isEmpty(utmParams.utmSource)) {
                affiliation = affiliation + ":" + utmParams.utmSource;
            }
            if (!TextUtils.isEmpty(utmParams.utmCampaign)) {
                affiliation = affiliation + ":" + utmParams.utmCampaign;
            }
            if (!TextUtils.isEmpty(utmParams.utmMedium)) {
                affiliation = affiliation + ":" + utmParams.utmMedium;
            }
            if (!TextUtils.isEmpty(utmParams.utmTerm)) {
                affiliation = affiliation + ":" + utmParams.utmTerm;
            }
            if (!TextUtils.isEmpty(utmParams.utmContent)) {
                affiliation = affiliation + ":" + utmParams.utmContent;
            }
            // The reassigned affiliation cannot be captured by the anonymous Runnable, so a final
            // copy is taken.
            final String finalAffiliation = affiliation;
            // Writing the preference runs on BackgroundExecutor instead of the calling thread.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    UtmUtils.logMessage(finalAffiliation);
                }
            });
        }
    }

    public static void logMessage(String affiliation) {
        AppPreferences.setTransactionAffiliation(affiliation);
    }

    public static void sendUtmPixel(String screen, UtmParams utmParams) {
        if (utmParams != null && utmParams.isValid()) {
            // Non-empty parameters are appended to a fixed base URL, and build(false, false)
            // produces the string sent with the screen event.
            ClosestBookingRequest closestBookingRequest = new ClosestBookingRequest("https://www.stays.example");
            if (!TextUtils.isEmpty(utmParams.utmSource)) {
                closestBookingRequest.appendParam("utm_source", utmParams.utmSource);
            }
            if (!TextUtils.isEmpty(utmParams.utmCampaign)) {
                closestBookingRequest.appendParam("utm_campaign", utmParams.utmCampaign);
            }
            if (!TextUtils.isEmpty(utmParams.utmMedium)) {
                closestBookingRequest.appendParam("utm_medium", utmParams.utmMedium);
            }
            if (!TextUtils.isEmpty(utmParams.utmTerm)) {
                closestBookingRequest.appendParam("utm_term", utmParams.utmTerm);
            }
            if (!TextUtils.isEmpty(utmParams.utmContent)) {
                closestBookingRequest.appendParam("utm_content", utmParams.utmContent);
            }
            GaEventHelper.sendScreenEvent(screen, closestBookingRequest.build(false, false));
        }
    }
}
