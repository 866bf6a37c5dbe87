/*
 * Builds the AuthMessageModel shown to a guest who opens a screen that needs sign-in, with one
 * factory method per screen, reached through the shared INSTANCE. Each method creates a model
 * whose first constructor argument is a fixed screen label and whose other fields start null. It
 * then fills the toolbar title, the title and the image through setters, using strings resolved by
 * ResourceUtils.getString from R.string ids. Bookings, play-and-win, profile, referral and saved
 * hotels also set a description. Notifications, wallets, wizard and the caller-named screen share
 * one toolbar title, one generic title and one generic image, and leave the description null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.model.AuthMessageModel;

public final class AuthMessageFactory {
    /**
     * The class keeps no fields besides this instance, so each call builds and returns a new
     * model.
     */
    public static final AuthMessageFactory INSTANCE = new AuthMessageFactory();

    public final AuthMessageModel createBookingsModel() {
        // The first argument names the screen; the other constructor fields stay null until the
        // setters fill them.
        AuthMessageModel model = new AuthMessageModel("My bookings", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.title_bookings));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_bookings_title));
        model.setDescription(ResourceUtils.getString(R.string.guest_login_bookings_description));
        model.setImageUrl("https://assets.example/booking.png");
        return model;
    }

    /**
     * Unlike the other methods, the screen label comes from the caller. A null screenName fails
     * the null check before any model is built, and the description stays null.
     */
    public final AuthMessageModel createScreenModel(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        AuthMessageModel model = new AuthMessageModel(screenName, null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.guest_login_auth_toolbar_title));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_generic_title));
        model.setImageUrl("https://assets.example/generic.png");
        return model;
    }

    public final AuthMessageModel createNotificationsModel() {
        AuthMessageModel model = new AuthMessageModel("Notifications", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.guest_login_auth_toolbar_title));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_generic_title));
        model.setImageUrl("https://assets.example/generic.png");
        return model;
    }

    public final AuthMessageModel createPlayAndWinModel() {
        AuthMessageModel model = new AuthMessageModel("Play & Win", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.play_n_win_toolbar_title));
        model.setTitle(ResourceUtils.getString(R.string.play_n_win_title));
        model.setDescription(ResourceUtils.getString(R.string.play_n_win_description));
        model.setImageUrl("https://assets.example/Game-hint.png");
        return model;
    }

    public final AuthMessageModel createProfileModel() {
        AuthMessageModel model = new AuthMessageModel("Profile", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.your_profile));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_profile_title));
        model.setDescription(ResourceUtils.getString(R.string.guest_login_profile_description));
        model.setImageUrl("https://assets.example/Profile.png");
        return model;
    }

    public final AuthMessageModel createReferralModel() {
        AuthMessageModel model = new AuthMessageModel("Referral", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.invite_and_earn_amp));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_auth_referral_title));
        model.setDescription(ResourceUtils.getString(R.string.guest_login_referral_description));
        // The ampersand in the file name is percent-encoded as %26 so the path stays valid inside
        // a URL.
        model.setImageUrl("https://assets.example/Invite%26Earn.png");
        return model;
    }

    public final AuthMessageModel createSavedHotelsModel() {
        AuthMessageModel model = new AuthMessageModel("Saved hotels", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.guest_login_saved_hotels_toolbar_title));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_saved_hotels_title));
        model.setDescription(ResourceUtils.getString(R.string.guest_login_saved_hotels_description));
        model.setImageUrl("https://assets.example/Saved.png");
        return model;
    }

    public final AuthMessageModel createWalletsModel() {
        AuthMessageModel model = new AuthMessageModel("Wallets", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.guest_login_auth_toolbar_title));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_generic_title));
        model.setImageUrl("https://assets.example/generic.png");
        return model;
    }

    public final AuthMessageModel createWizardModel() {
        AuthMessageModel model = new AuthMessageModel("Wizard", null, null, null, null);
        model.setToolbarTitle(ResourceUtils.getString(R.string.guest_login_auth_toolbar_title));
        model.setTitle(ResourceUtils.getString(R.string.guest_login_generic_title));
        model.setImageUrl("https://assets.example/generic.png");
        return model;
    }
}
