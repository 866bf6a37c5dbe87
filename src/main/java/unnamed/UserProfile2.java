package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the user's profile information as plain string fields.
 */
public final class UserProfile2 {
  public static final String TAG = "mi7";

  public final Map<String, String> userInfo;

  /**
   * Instantiates a new {@link UserProfile2} instance.
   *
   * @param userInfo a {@link Map} that represents the user's information in plain fields
   */
  public UserProfile2(final Map<String, String> userInfo) {
    this.userInfo = userInfo;
  }

  /**
   * Obtains a {@link UserProfile2} instance from a {@link Bundle} representing the user's information.
   *
   * @param userInfoBundle a {@link Bundle} whose string values are copied by key
   *
   * @return A {@link UserProfile2} instance containing the built data from <code>userInfoBundle</code>
   */
  public static UserProfile2 fromBundle(final Bundle userInfoBundle) {
    // Only string values are kept; a key whose value is not a string maps to null.
    Map<String, String> userInfo = new HashMap<String, String>(userInfoBundle.size());
    for (String key : userInfoBundle.keySet()) {
      userInfo.put(key, userInfoBundle.getString(key));
    }
    return new UserProfile2(userInfo);
  }

  /**
   * Requests the user's profile through the given {@link AuthManager}, failing on insufficient scope,
   * and passes the result or the error to <code>callback</code>.
   *
   * @param appContext the application context to use to access system APIs
   * @param authManager an {@link AuthManager} instance
   * @param callback the object callback that should be invoked once the request completes
   */
  public static void fetchProfile(final Context appContext, final AuthManager authManager, final ProfileCallback<UserProfile2, AuthError> callback) {

    AuthLog.i(TAG, appContext.getPackageName() + " calling fetch");

    final Bundle options = new Bundle();
    // Fails with an error instead of returning a profile when the granted scope is insufficient.
    options.putBoolean(AuthOption.FAIL_ON_INSUFFICIENT_SCOPE.key, true);

    authManager.authorize(appContext, options, new AuthListener() {
      @Override
      public void onSuccess(Bundle response) {
        // The profile comes from a nested bundle under the PROFILE response key.
        Bundle responseBundle = response.getBundle(ResponseKey.PROFILE.key);
        callback.onSuccess(fromBundle(responseBundle));
      }

      @Override
      public void onError(AuthError ae) {
        callback.onError(ae);
      }
    });
  }

  /**
   * Same as fetchProfile, using a new AuthManager created for this context.
   */
  public static void fetchProfileWithDefaults(final Context context, final ProfileCallback<UserProfile2, AuthError> callback) {
    fetchProfile(context, AuthManager.create(context), callback);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null) {
      return false;
    }

    if (getClass() != obj.getClass()) {
      return false;
    }

    final UserProfile2 other = (UserProfile2) obj;
    // Two profiles are equal when both maps are null or the maps are equal.
    if (this.userInfo == null) {
      if (other.userInfo != null) {
        return false;
      }
    } else if (!this.userInfo.equals(other.userInfo)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int hashCode = userInfo == null ? 0 : userInfo.hashCode();
    // Consistent with equals: a null map hashes to 31.
    return prime + hashCode;
  }

  @Override
  public String toString() {
    return String.format("%s={userInfo=%s}", super.toString(), userInfo);
  }
}
