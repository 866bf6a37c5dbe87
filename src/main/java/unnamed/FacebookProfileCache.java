/*
 * Caches one Facebook Profile as a JSON string in the SDK's access-token shared-preferences file,
 * under a fixed key. saveProfile writes it, loadProfile parses it back, and clear removes it.
 */
package unnamed;

import com.facebook.internal.Validate;

import android.content.SharedPreferences;

import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookProfileCache {
    public final SharedPreferences prefs;

    public FacebookProfileCache() {
        // Mode 0 is private access to the preferences file.
        SharedPreferences sharedPreferences = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        this.prefs = sharedPreferences;
    }

    public void clear() {
        this.prefs.edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
    }

    public Profile loadProfile() {
        String string = this.prefs.getString("com.facebook.ProfileManager.CachedProfile", null);
        if (string == null) {
            // Nothing saved yields null.
            return null;
        }
        try {
            return new Profile(new JSONObject(string));
        } catch (JSONException unused) {
            // Malformed stored JSON yields null rather than an exception.
            return null;
        }
    }

    public void saveProfile(Profile profile) {
        // A null profile throws; a profile whose JSON is null is not written, so any previous
        // entry stays.
        Validate.notNull(profile, "profile");
        JSONObject jsonObject = profile.toJSONObject();
        if (jsonObject != null) {
            this.prefs.edit().putString("com.facebook.ProfileManager.CachedProfile", jsonObject.toString()).apply();
        }
    }
}
