/*
 * Process-wide holder of the signed-in User, reached through getInstance. ensureUser loads the
 * user lazily from the JSON kept by UserPrefs. Most getters call it first and fall back to an
 * empty string, null, 0 or false when no user loads. setUser keeps the user in memory at once and
 * saves it on BackgroundExecutor. logout clears tracking, saved preferences and WizardHelper
 * state, then drops the in-memory user.
 */
package unnamed;

import com.google.gson.JsonObject;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.cn.model.BINDTYPE;
import com.lormevan.consumer.core.api.model.GstDetails;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.HashSet;

public class UserSession {

    public static volatile UserSession instance;
    public User user;

    public UserSession() {
        ensureUser();
    }

    /**
     * Logged in means a non-empty access token, so a saved user without a token counts as logged
     * out.
     */
    public static boolean isLoggedIn() {
        return !StringUtils4.isEmpty(getInstance().getAccessToken());
    }

    /**
     * setUser runs this on the background executor. It saves the user as JSON before reporting it
     * with the login source.
     */
    public static void persistUser(final User user, final String loginSource) {
        UserPrefs.setUserDetails(ConfigCopier.toJson(user));
        UserAnalytics.INSTANCE.trackUserDataUpdated(user, loginSource);

    }

    /**
     * Double-checked lazy creation; the field is volatile, so other threads see a fully built
     * instance.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Blanks every saved key, using an empty set for the contacts lookups. logout runs this on the
     * background executor.
     */
    public final void clearPreferences() {
        UserPrefs.setTrueProfile("");
        UserPrefs.setUserCreatedTime("");
        UserPrefs.setUserDetails("");
        UserPrefs.setUserInfo("");
        UserPrefs.setExitingOyoContactsLookups(new HashSet<>());
        UserPrefs.setRecentSearches("");
        UserPrefs.setRecentSearch("");
        UserPrefs.setRecoTriggerEventId("");
        AppPreferences.setGenericPopupData("");

    }

    public void logout() {
        // These steps run only while tracking is enabled and end by disabling it, so a second
        // logout skips them.
        if (UserProfileTracker.getInstance().isTrackingEnabled()) {
            UserProfileTracker.getInstance().trackEvent("c_logout", ConfigCopier.toJson(UserProfileTracker.getInstance().buildCommonParams()));
            UserProfileTracker.getInstance().bindClientId(BINDTYPE.ONE.getType());
            UserProfileTracker.getInstance().setMemberId(null);
            UserProfileTracker.getInstance().setTrackingEnabled(false);
        }
        UserPrefs.setUserDetails("");
        // Only the user details are blanked on the calling thread. The other keys are cleared
        // asynchronously and may still hold old values just after logout returns.
        BackgroundExecutor.getInstance().execute(
                () -> clearPreferences());


        clearSessionCache();
        // The saved user details were cleared above, so ensureUser cannot reload the old user.
        this.user = null;
    }

    public void clearSessionCache() {
        WizardHelper.getInstance().reset();
    }

    public void setCorporateMode(boolean mode) {
        // With no user, or a user without a corporate part, nothing changes.
        if (this.user == null || !hasCorporateUser()) {
            return;
        }
        // Only a change sends the request and the broadcast. For example, with current mode true
        // and mode false, corporate_mode false goes to the server and the local flag becomes
        // false. An equal mode only sets the flag.
        if (mode != this.user.corporateUser.isCorporateMode()) {
            OyoJSONObject userJson = new OyoJSONObject();
            userJson.put("corporate_mode", mode);
            updateProfile(userJson, getInstance().getUserId());
            AppUtils.broadcastCorporateToggle(mode);
        }
        this.user.corporateUser.setUpdateCorporateMode(mode);
    }

    public void setUser(final User user, String loginSource) {
        // A null user is ignored, so this never signs the session out.
        if (user == null) {
            return;
        }
        // Clearing appFeatures on the passed object keeps it out of both the saved JSON and the
        // in-memory user.
        user.appFeatures = null;
        BackgroundExecutor.getInstance().execute(
                () -> persistUser(user, loginSource));

        this.user = user;

    }

    /**
     * Memory only, nothing is saved. Passing null makes the next getter reload the user from
     * preferences.
     */
    public void setUserOnly(User user) {
        this.user = user;
    }

    public Boolean getShareFeedbacks() {
        // Returns null when no user loads, so unboxing the result unchecked can throw.
        return ensureUser() ? user.shareFeedbacks : null;
    }

    public void updateProfile(OyoJSONObject userJson, long memberId) {
        // Both listener callbacks are empty, so neither the response nor an error changes the
        // local user.
        Interactor.startApiRequest(new RequestBuilder2<>().responseType(JsonObject.class)
                .request(ApiQueryBuilder.updateUserProfileQuery(memberId))
                .listener(new ResponseListener<JsonObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(JsonObject jsonObject) {
                    }
                }).body(userJson.toString()).build());
    }

    public void saveSubscriptionDetails(final WizardSubscriptionDetails response) {
        WizardHelper.getInstance().applyDetails(response);
    }

    public final boolean ensureUser() {
        // Loads once while it succeeds. If User.newInstance gives null, each later call reads the
        // saved JSON again.
        if (this.user == null) {
            this.user = User.newInstance(UserPrefs.getUserDetails());

        }
        return this.user != null;
    }

    public String getAccessToken() {
        return ensureUser() ? user.accessToken : "";
    }

    public String getCountryCode() {
        return ensureUser() ? user.countryCode : "";
    }

    public String getCountryIsoCode() {
        return ensureUser() ? user.countryIsoCode : "";
    }

    public String getDob() {
        return ensureUser() ? user.dob : "";
    }

    public String getEmail() {
        return ensureUser() ? user.email : "";
    }

    public String getFullName() {
        return ensureUser() ? user.getFullName() : "";
    }

    public String getGender() {
        return ensureUser() ? user.gender : "";
    }

    public GstDetails getGstDetails() {
        return ensureUser() ? user.gstDetails : null;
    }

    public String getPhone() {
        return ensureUser() ? user.phone : "";
    }

    public String getAddressResidence() {
        return ensureUser() ? user.addressResidence : "";
    }

    public User getUser() {
        ensureUser();
        return user;
    }

    public String getFirstName() {
        return ensureUser() ? user.firstName : "";
    }

    public long getUserId() {
        return ensureUser() ? user.id : 0;
    }

    public boolean isRegistered() {
        return isLoggedIn() && isGuestUser();
    }

    /**
     * Denotes whether user belongs to corporate entity
     *
     * @return true, if user is corporate user
     */
    public boolean isCorporateUser() {
        // Reads the field without ensureUser, so it is false until another call has loaded the
        // user. It also requires the flag from CacheManager.
        return user != null
                && user.corporateUser != null
                && CacheManager.getInstance().isCorporateUserEnabled();
    }

    public boolean isCorporateMode() {
        // Same direct field read as isCorporateUser, but without the CacheManager flag.
        return user != null
                && user.corporateUser != null
                && user.corporateUser.isCorporateMode();
    }

    public boolean hasCorporateUser() {
        return ensureUser() && user.corporateUser != null;
    }

    public boolean isEmailVerified() {
        return ensureUser() && user.emailVerified;
    }

    public boolean isGuestUser() {
        return ensureUser()
                && (user.isGuest || (getEmail() != null && getEmail().contains("anonymous@guest.example")));
    }

    public boolean isMarried() {
        if (!ensureUser())
            return false;
        // A null or empty status gives false; otherwise the match ignores case, so MARRIED also
        // counts.
        return !TextUtils.isEmpty(user.maritalStatus) && ("Married".equalsIgnoreCase(user.maritalStatus));
    }

    public boolean isPersonalizeRecommendationOn() {
        // Like the corporate checks, this reads the field directly and is false while no user is
        // loaded.
        return user != null && user.getPersonalizeRecommendationSettings();
    }

    public boolean isRelationshipMode() {
        return user != null && user.isRelationshipModeOn();
    }

    // Names the callers use for the methods above.
    public long getUserProfileId() { return getUserId(); }

    public void clearSession() { logout(); }

    public boolean isCorporateAccount() { return isCorporateUser(); }

    public boolean isInCorporateMode() { return isCorporateMode(); }

    /** The corporate mode keeps the first search screens, whatever the A/B flag says. */
    public boolean isLegacySearchForced() { return isCorporateMode(); }
}
