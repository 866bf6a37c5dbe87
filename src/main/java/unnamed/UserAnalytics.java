/*
 * Sends a user_data_updated analytics event with the user's phone, email and verification flags,
 * the source and whether social login is enabled.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.User;

import org.json.JSONObject;

public final class UserAnalytics {
    public static final UserAnalytics INSTANCE = new UserAnalytics();

  public final void trackUserDataUpdated(User user, String source) {
    JSONObject object = null;
    TrackedJsonObject json = new TrackedJsonObject();
    if(user != null) {
      json.put("user_phone", user.phone);
      json.put("is_phone_verified", user.phoneVerified);
      json.put("user_email", user.email);
      json.put("is_email_verified", user.emailVerified);
      // object is assigned only here, so user is marked unavailable whenever object stays null,
      // which is always the case when no user is given.
      object = json.put("user", "available");
    }

    if(object == null) {
      json.put("user", "unavailable");
    }

    // A null source is sent as an empty string.
    if(null == source) {
      source = "";
    }
    json.put("source", source);
    json.put("social_login_enabled", AbConfigManager.getInstance().isSocialLoginEnabled());
    Analytics.getInstance().trackEvent("user_data_updated", json);
  }
}
