package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsPayload {
    public final JSONObject payload = new JSONObject();

    public AnalyticsPayload() {
        addDefaultParams();
    }

    public JSONObject build() {
        try {
            this.payload.put("event_log_time", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            DebugLogger2.reportThrowable(e);
        }
        return this.payload;
    }

    public AnalyticsPayload put(String key, String value) {
        if (isBlank(key)) {
            return this;
        }
        try {
            this.payload.put(key, value);
        } catch (JSONException e) {
            DebugLogger2.reportThrowable(e);
        }
        return this;
    }

    public final void addDefaultParams() {
        UserSession session = UserSession.getInstance();
        long userId = session.getUserId();
        if (userId != 0) {
            put("user_id", String.valueOf(userId));
        }
        put("phone_number", session.getPhone());
        put("country_code", session.getCountryCode());
        put("email", session.getEmail());
        if (UserSession.getInstance().isCorporateUser()) {
            put("user_mode", UserSession.getInstance().isCorporateMode() ? "corporate" : "personal");
        }
        put("device_type", "android");
        put("unique_device_id", DeviceIdentifier.getDeviceId());
        put("os_version", Build.VERSION.RELEASE);
        put("oyo_app_version", AppUtils2.getAppVersionName());
        put("app_name", "");
        put("utm_source", UserPrefs.getInstallUtmSource());
        put("referrer", UserPrefs.getInstallUtmReferrer());
    }

    public final boolean isBlank(String string) {
        return StringUtils4.isEmpty(string);
    }
}
