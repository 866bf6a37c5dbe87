/*
 * Fills analytics parameter builders with user and device attributes, read from UserSession,
 * AbConfigManager, AppUtils2 and Build. customizePayload adds only the device set through
 * addDeviceAttributes. addUserAttributes adds a smaller user set. Both methods mutate the builder
 * they receive and return that same object.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.core.api.model.BaseUser;

public final class MoEngageUserPayloadCustomizer implements SessionRepository {

    @Override
    public AnalyticsParams customizePayload(AnalyticsParams moePayloadBuilder) {
        addDeviceAttributes(moePayloadBuilder);
        return moePayloadBuilder;
    }

    @Override
    public AnalyticsParams addUserAttributes(AnalyticsParams analyticsParams) {
        // With no user the builder comes back untouched. Otherwise it gets first name, country and
        // city, and a null country or city is written as an empty string.
        BaseUser user = UserSession.getInstance().getUser();
        if (user == null) {
            return analyticsParams;
        }
        String attributeValue;
        Context context = AppController.getInstance();
        // This country comes from AppUtils2 for the app context, not from the user record that
        // addDeviceAttributes reads.
        String countryCode = AppUtils2.getCountryCode(context);
        String userCity = user.addressResidence;
        analyticsParams.putString("user_first_name", user.firstName);
        if (countryCode == null) {
            attributeValue = "";
        } else {
            attributeValue = countryCode;
        }
        analyticsParams.putString("user_country", attributeValue);
        if (userCity == null) {
            attributeValue = "";
        } else {
            attributeValue = userCity;
        }
        analyticsParams.putString("user_city", attributeValue);
        return analyticsParams;
    }

    public final void addDeviceAttributes(AnalyticsParams moeParams) {
        // When AppFlags.IS_CHINA is set, nothing is added at all, not even the device fields.
        if (AppFlags.IS_CHINA) {
            return;
        }
        BaseUser user = UserSession.getInstance().getUser();
        // User fields are added only when a user exists; the timestamp, version, utm, country and
        // location fields below are added either way. Unlike addUserAttributes, a null city is
        // passed through as is.
        if (user != null) {
            moeParams.putString("customer_id", String.valueOf(user.id));
            moeParams.putString("user_first_name", user.firstName);
            moeParams.putString("user_city", user.addressResidence);
            moeParams.putString("user_country_code", user.countryCode);
            moeParams.putString("user_country_iso_code", user.countryIsoCode);
            moeParams.putBoolean("is_user_wizard", WizardHelper.getInstance().isMember());
            moeParams.putBoolean(
                    "location_permission",
                    !PermissionUtils.isPermissionDenied(PermissionUtils.LOCATION_PERMISSIONS, AppController.getInstance()));
            moeParams.putString(
                    "ga_country", AbConfigManager.getInstance().getUserPreferredCountryCode());
        }
        moeParams.putDate("timestamp", DateUtils.getCurrentDate());
        moeParams.putInt("sdk_version", Build.VERSION.SDK_INT);
        moeParams.putString("device_type", "Android");
        moeParams.putString("os_version", Build.VERSION.RELEASE);
        moeParams.putString("oyo_app_version", AppUtils2.getAppVersionName());
        moeParams.putInt("app_version", new AppVersionHelper().getVersionCode());
        moeParams.putString("app_name", "OYO");
        // user_mode is set only for corporate users, to Corporate or Personal depending on the
        // current mode.
        if (UserSession.getInstance().isCorporateUser()) {
            moeParams.putString(
                    "user_mode",
                    UserSession.getInstance().isCorporateMode() ? "Corporate" : "Personal");
        }
        moeParams.putString("utm_source", UserPrefs.getInstallUtmSource());
        moeParams.putString("referrer", UserPrefs.getInstallUtmReferrer());
        moeParams.putString("user_current_country", AbConfigManager.getInstance().getCountryCodeOrNull());
        String countryCode = AbConfigManager.getInstance().getCountryCodeOrNull();
        // user_location_country is skipped when StringUtils4.isEmpty reports the code empty, while
        // user_current_country above is written even when the code is null.
        if (!StringUtils4.isEmpty(countryCode)) {
            moeParams.putString("user_location_country", countryCode);
        }
        double[] lastLocation = AppUtils2.getLastLocation();
        // Assumes the array has at least two entries. A fix with either coordinate exactly 0.0 is
        // left out, so 12.9, 0.0 sends no location.
        if (lastLocation[0] != 0.0d && lastLocation[1] != 0.0d) {
            moeParams.putLocation("location", lastLocation[0], lastLocation[1]);
        }
        moeParams.putString("login_status ", getUserType());
    }

    public final String getUserType() {
        boolean guestUser;
        // The outcomes as the code returns them: logged in and registered gives guest_user, logged
        // in and not registered gives loggedin_user, and not logged in gives non_loggedin_user.
        if (UserSession.isLoggedIn() && UserSession.getInstance().isRegistered()) {
            guestUser = true;
        } else {
            guestUser = false;
        }
        boolean loggedInUser;
        if (UserSession.isLoggedIn() && !UserSession.getInstance().isRegistered()) {
            loggedInUser = true;
        } else {
            loggedInUser = false;
        }
        if (guestUser) {
            return "guest_user";
        }
        if (loggedInUser) {
            return "loggedin_user";
        }
        return "non_loggedin_user";
    }
}
