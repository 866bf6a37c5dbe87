/*
 * Supplies user, device and install details plus an app version to JSON payloads, and reads the
 * API key and secret from AppKeyStore. addUserDetails writes into the given object in place and
 * returns the same instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.utils.AppKeyStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class SingularUserDetailsProvider implements SingularDataProvider {

    public static final Companion Companion = new Companion(null);

    @Override
    public JSONObject addUserDetails(JSONObject jSONObject) {
        double[] lastLocation;
        // A null object returns null without reading any user data.
        if (jSONObject == null) {
            return null;
        }
        try {
            lastLocation = AppUtils2.getLastLocation();
            UserSession instance = UserSession.getInstance();
            // lastLocation needs at least two entries, latitude first. A JSONException, such as
            // org.json rejecting a NaN coordinate, stops the remaining puts. Keys already written
            // stay, and the object is still returned.
            jSONObject.put("latitude", lastLocation[0]);
            jSONObject.put("longitude", lastLocation[1]);
            jSONObject.put("imei", DeviceIdentifier.getDeviceId());
            jSONObject.put("aifa", AppPreferences.getGoogleAdvertisementId());
            jSONObject.put("user_id", instance.getUserId());
            jSONObject.put("country_code", instance.getCountryCode());
            jSONObject.put("utm_source", UserPrefs.getInstallUtmSource());
            jSONObject.put("referrer", UserPrefs.getInstallUtmReferrer());
        } catch (JSONException e) {
            DebugLogger.reportException("Singular", "Exception while adding user details", e);
        }
        return jSONObject;
    }

    @Override
    public String getSecret() {
        return AppKeyStore.INSTANCE.getSingularSecret();
    }

    @Override
    public void addAppVersion(JSONObject jSONObject) {
        try {
            // Writes a fixed version string rather than reading it from the build.
            jSONObject.put("app_version", "5.10.2");
        } catch (JSONException e) {
            DebugLogger.reportThrowable(e);
        }
    }

    @Override
    public String getApiKey() {
        return AppKeyStore.INSTANCE.getSingularApiKey();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
