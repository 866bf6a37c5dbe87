package com.lormevan.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CityConfig;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.fragment.ShowProfileFragment;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.homeyou.ui.MyAccountActivity;
import com.lormevan.consumer.social_login.views.AuthActivityV2;
import com.lormevan.consumer.ui.view.CitySelectorView;
import com.lormevan.consumer.wallets.ui.PaymentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.AuthMessageFragment;
import unnamed.CountrySelectionFragment;
import unnamed.OyoDatePickerDialog;
import unnamed.SecondaryAuthOptionsFragment;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** The drawer's profile header opens the account page, which shows the signed-in user. */
    @Test
    public void theProfileHeaderOpensTheSignedInUsersProfile() throws Exception {
        AppStart.signIn();
        User user = UserSession.getInstance().getUser();
        user.firstName = "asha";
        user.lastName = "Rao";
        user.email = "asha@mail.example";
        user.phone = "9876543210";
        user.countryCode = "+91";
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();

        RecyclerView drawer = drawer(home, "Hello Asha");
        // The header greets the user by name and shows the phone.
        assertEquals(1, Drawer.findWhole(drawer, "+91-9876543210").size());
        Drawer.click(drawer, "Hello Asha");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());

        AccountDetailActivity account = AppStart.open(AccountDetailActivity.class, next);
        View page = Drawer.layout(account);
        assertEquals(1, Drawer.findWhole(page, "asha Rao").size());
        assertEquals(1, Drawer.findWhole(page, "asha@mail.example").size());
    }

    /**
     * A guest opening the account page gets the sign-in screen: Try other options shows its text and opens the other
     * options, the country picker opens the country page, and the phone entry asks the API for a code for the number.
     */
    @Test
    public void aGuestOpeningTheAccountPageGetsTheSignInScreen() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":1},{\"type\":4,"
                + "\"option_name\":\"Google\"}],\"primary_count\":1,\"guest_login_enabled\":true}}");
        AppStart.signIn();
        UserSession.getInstance().getUser().isGuest = true;
        AccountDetailActivity account = profile();
        AuthActivityV2 auth = AppStart.open(AuthActivityV2.class, AppStart.started(account, AuthActivityV2.class));
        Fragment signIn = auth.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(signIn instanceof AuthMessageFragment);

        TextView tryOther = signIn.getView().findViewById(R.id.try_other_opt_btn);
        assertEquals(auth.getString(R.string.try_other_options), tryOther.getText().toString());
        tryOther.performClick();
        AppStart.idle(1);
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SecondaryAuthOptionsFragment);
        auth.onBackPressed();
        AppStart.idle(1);
        signIn.getView().findViewById(R.id.country_picker_cointainer).performClick();
        AppStart.idle(1);
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CountrySelectionFragment);
        auth.onBackPressed();
        AppStart.idle(1);

        ((TextView) signIn.getView().findViewById(R.id.et_phone_number)).setText("9876543210");
        signIn.getView().findViewById(R.id.verify_button).performClick();
        LocalApi.Request otpRequest = api.await("/api/generate_by_phone");
        assertNotNull(otpRequest);
        assertTrue(otpRequest.body, otpRequest.body.contains("\"phone\":\"9876543210\""));
    }

    /** A guest who signs in on the account page's sign-in screen by the code sent to the phone gets the page again as the user. */
    @Test
    public void aGuestSignedInFromTheAccountPageSeesTheirProfile() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/authenticate", "{\"user_status\":\"VERIFIED\",\"mode\":\"PHONEOTP\",\"data\":{\"login_token\":\"signed-in\","
                        + "\"user_id\":\"7\",\"phone\":\"9876543210\",\"country_code\":\"+91\",\"first_name\":\"Meera\",\"last_name\":\"Iyer\"}}");
        AppStart.signIn();
        UserSession.getInstance().getUser().isGuest = true;
        AccountDetailActivity account = profile();
        Intent toSignIn = AppStart.started(account, AuthActivityV2.class);
        AuthActivityV2 auth = AppStart.open(AuthActivityV2.class, toSignIn);
        View signIn = auth.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        ((TextView) signIn.findViewById(R.id.et_phone_number)).setText("9876543210");
        signIn.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        ((TextView) auth.findViewById(R.id.login_pin_view)).setText("1234");
        assertNotNull(api.await("/api/authenticate"));
        assertTrue(LocalApi.until(auth::isFinishing));

        account.onActivityResult(1001, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // Once the app's settings are fetched again for the user, the page is made again for them.
        assertTrue(LocalApi.until(account::isDestroyed));
        assertFalse(UserSession.getInstance().isGuestUser());
        assertEquals("Meera", UserSession.getInstance().getUser().firstName);
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
    }

    /** A guest signing in whose membership answer names no membership gets the page again as the user. */
    @Test
    public void aSignInWithNoMembershipInTheAnswerSignsTheUserIn() throws Exception {
        api.respond("/api/wizard_membership_detail", "{\"should_show_popup\":false}");
        AppStart.signIn();
        UserSession.getInstance().getUser().isGuest = true;
        AccountDetailActivity account = profile();
        User user = new User();
        user.accessToken = "signed-in";
        account.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("user", user));
        assertNotNull(api.await("/api/wizard_membership_detail"));
        assertTrue(LocalApi.until(account::isDestroyed));
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
    }

    /** The signed-in user's profile, opened as the drawer's profile header opens it. */
    static AccountDetailActivity profile() throws Exception {
        if (!UserSession.isLoggedIn()) {
            AppStart.signIn();
        }
        User user = UserSession.getInstance().getUser();
        user.id = 42;
        user.firstName = "Asha";
        user.lastName = "Rao";
        user.email = "asha@mail.example";
        user.phone = "9876543210";
        user.countryCode = "+91";
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        Drawer.click(drawer(home, "Hello Asha"), "Hello Asha");
        Intent next = shadowOf(home).getNextStartedActivity();
        // The app's starts for a result are listed app-wide: the profile's own come after this.
        shadowOf(home).clearNextStartedActivities();
        return AppStart.open(AccountDetailActivity.class, next);
    }

    /** Home's side bar once its list, which the nav presenter fills in the background, shows the text. */
    private static RecyclerView drawer(HomeActivityV2 home, String text) throws InterruptedException {
        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        LocalApi.until(() -> {
            drawer.measure(0, 0);
            drawer.layout(0, 0, 1000, 4000);
            return !Drawer.findWhole(drawer, text).isEmpty();
        });
        return drawer;
    }

    static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
        AppStart.idle(1);
    }

    /** Edit, a new name and Save: the API gets the new name and the profile shows it. */
    @Test
    public void aSavedEditReachesTheApiAndShowsOnTheProfile() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        AccountDetailActivity account = profile();
        tap(account, R.id.edit_profile_button);
        EditText name = account.findViewById(R.id.ed_user_name);
        tap(account, R.id.ed_user_name);
        name.setText("Asha Mehta");
        tap(account, R.id.save_details);

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertNotNull(api.requests.toString(), request);
        assertEquals("PUT", request.method);
        assertTrue(request.body, request.body.contains("\"last_name\":\"Mehta\""));
        assertTrue(LocalApi.until(() -> account.findViewById(R.id.ed_user_name) == null));
        assertEquals(1, Drawer.findWhole(Drawer.layout(account), "Asha Mehta").size());
        assertEquals(account.getString(R.string.successfully_updated), ShadowToast.getTextOfLatestToast());
    }

    /** Gender, marital status and a new e-mail picked in the editor and saved reach the API and the session. */
    @Test
    public void aGenderStatusAndEmailSavedReachTheApi() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        AccountDetailActivity account = profile();
        tap(account, R.id.edit_profile_button);
        tap(account, R.id.gender_icon);
        tap(account, R.id.female_container);
        tap(account, R.id.btn_married);
        tap(account, R.id.ed_user_email);
        ((EditText) account.findViewById(R.id.ed_user_email)).setText("asha.rao@mail.example");
        tap(account, R.id.save_details);

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.body, request.body.contains("\"sex\":\"Female\"") && request.body.contains("\"marital_status\":\"Married\"")
                && request.body.contains("\"email\":\"asha.rao@mail.example\""));
        assertTrue(LocalApi.until(() -> account.findViewById(R.id.ed_user_email) == null));
        assertEquals(1, Drawer.findWhole(Drawer.layout(account), "asha.rao@mail.example").size());
        User user = UserSession.getInstance().getUser();
        assertEquals("Female", user.gender);
        assertEquals("Married", user.maritalStatus);
    }

    /** The date of birth opens the date picker; the date picked there, saved, reaches the API and shows on the profile. */
    @Test
    public void aBirthDatePickedAndSavedReachesTheApi() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        AccountDetailActivity account = profile();
        tap(account, R.id.tv_dob);
        OyoDatePickerDialog picker = (OyoDatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The user turns the day, month and year wheels.
        picker.datePickerView.setDate(1990, 2, 5);
        picker.findViewById(R.id.date_picker_done_btn).performClick();
        assertEquals("05 Mar, 1990", ((EditText) account.findViewById(R.id.ed_user_birth_date)).getText().toString());
        tap(account, R.id.save_details);

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.body, request.body.contains("\"date_of_birth\":\"05-03-1990\""));
        assertTrue(LocalApi.until(() -> account.findViewById(R.id.ed_user_birth_date) == null));
        assertEquals(1, Drawer.findWhole(Drawer.layout(account), "05 Mar, 1990").size());
    }

    /** Settings, then My wallets: the saved payment methods the API lists, with a verified one's balance. */
    @Test
    public void myWalletsListsTheSavedPaymentMethods() throws Exception {
        api.respond("/api/user_payment_methods_with_balance", "[{\"id\":7,\"display_name\":\"Paytm\","
                + "\"provider\":\"PPI\",\"verified\":true,\"currency_symbol\":\"₹\",\"check_balance\":250},"
                + "{\"id\":8,\"display_name\":\"Mobikwik\",\"provider\":\"mobikwik_wallet\"}]");
        Intent next = Drawer.tap("Settings");
        MyAccountActivity settings = AppStart.open(MyAccountActivity.class, next);
        tap(settings, R.id.wallets_cell);
        next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PaymentListActivity.class.getName(), next.getComponent().getClassName());

        PaymentListActivity wallets = AppStart.open(PaymentListActivity.class, next);
        LocalApi.Request request = api.await("/api/user_payment_methods_with_balance");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("check_balance"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(wallets), "Mobikwik").isEmpty()));
        View page = Drawer.layout(wallets);
        assertEquals(1, Drawer.findWhole(page, "Paytm").size());
        assertEquals(1, Drawer.findWhole(page, "₹250").size());
        // The one not yet linked offers to connect.
        assertEquals(1, Drawer.findWhole(page, wallets.getString(R.string.connect)).size());
    }

    /** A couple-mode user's info button opens the relationship mode screen, with the share texts the API has. */
    @Test
    public void theCoupleModeInfoOpensRelationshipMode() throws Exception {
        api.respond("/api/rm_share_data", "{\"share_info\":{\"im_message\":{\"message\":\"Stay together\"}}}");
        AppStart.signIn();
        User user = UserSession.getInstance().getUser();
        user.maritalStatus = "Single";
        user.setRelationshipMode(true);
        AccountDetailActivity account = profile();
        tap(account, R.id.couple_mode_info);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(RelationshipModeActivity.class.getName(), next.getComponent().getClassName());

        RelationshipModeActivity couple = AppStart.open(RelationshipModeActivity.class, next);
        assertNotNull(api.await("/api/rm_share_data"));
        assertTrue(LocalApi.until(() -> couple.referralMessages != null));
        assertEquals(View.VISIBLE, couple.shareButton.getVisibility());
        // Opened from the profile, where the switch sits, it offers no switch of its own.
        assertEquals(View.GONE, couple.switchContainer.getVisibility());
        assertFalse(couple.relationshipSwitch.isShown());
        tap(couple, R.id.close);
        assertTrue(couple.isFinishing());
    }

    /** The profile's couple-mode switch, turned off, tells the API and the session. */
    @Test
    public void theCoupleModeSwitchTurnsRelationshipModeOff() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        AppStart.signIn();
        User user = UserSession.getInstance().getUser();
        user.maritalStatus = "Single";
        user.setRelationshipMode(true);
        AccountDetailActivity account = profile();
        tap(account, R.id.couple_mode_switch);

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.body, request.body.contains("\"is_relationship_mode_on\":false"));
        assertTrue(LocalApi.until(() -> !UserSession.getInstance().isRelationshipMode()));
    }

    /**
     * Edit, a new number and Save: the API sends the number a code, the code typed on the OTP screen changes the
     * number, and the profile is then saved with it.
     */
    @Test
    public void aNewPhoneNumberIsConfirmedByOtpThenSaved() throws Exception {
        api.respond("/api/generate_otp", "{}");
        api.respond("/api/update_user_profile/42", "{}");
        AccountDetailActivity account = profile();
        saveWithNumber(account, "9123456780");

        LocalApi.Request code = api.await("/api/generate_otp");
        assertNotNull(api.requests.toString(), code);
        assertTrue(code.query, code.query.contains("phone=9123456780"));
        assertTrue(LocalApi.until(() -> shadowOf(account).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult forOtp = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(OTPVerifyActivity.class.getName(), forOtp.intent.getComponent().getClassName());

        OTPVerifyActivity otp = AppStart.open(OTPVerifyActivity.class, forOtp.intent);
        otp.otpEditText.setText("1234");
        tap(otp, R.id.btn_send);
        LocalApi.Request change = api.await("/api/update_user_profile/42");
        assertNotNull(api.requests.toString(), change);
        assertTrue(change.body, change.body.contains("\"code\":\"1234\"") && change.body.contains("9123456780"));
        assertTrue(LocalApi.until(otp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        shadowOf(account).receiveResult(forOtp.intent, Activity.RESULT_OK, null);
        assertTrue(LocalApi.until(() -> api.requests.stream().filter(r -> r.path.equals("/api/update_user_profile/42")).count() == 2));
        assertEquals("9123456780", UserSession.getInstance().getUser().phone);
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(account), "+91 9123456780").size() == 1));
    }

    /** Opens the editor and saves it with the number typed in. */
    private static void saveWithNumber(AccountDetailActivity account, String phone) {
        tap(account, R.id.edit_profile_button);
        tap(account, R.id.full_number_view);
        ((EditText) account.findViewById(R.id.ed_user_phone)).setText(phone);
        tap(account, R.id.save_details);
    }

    /**
     * A phone check that fails hides the phone's verify status, and leaves the verified e-mail's. The profile runs the
     * checks when the server's verification switch is on (which this build has no key for): its status views are then
     * shown as the layout has them.
     */
    @Test
    public void aFailedPhoneCheckHidesThePhonesStatusNotTheEmails() throws Exception {
        AppStart.signIn();
        AppPreferences.setUserLoginMode("phone");
        UserSession.getInstance().getUser().emailVerified = true;
        AccountDetailActivity account = profile();
        ShowProfileFragment shown = (ShowProfileFragment) account.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        shown.emailVerifyButton.setVisibility(View.VISIBLE);
        shown.phoneVerifyButton.setVisibility(View.VISIBLE);
        shown.initVerification();

        LocalApi.Request check = api.await("/api/check_verify");
        assertNotNull(api.requests.toString(), check);
        assertTrue(check.query, check.query.contains("phone=9876543210"));
        assertTrue(LocalApi.until(() -> shown.phoneVerifyButton.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, shown.emailVerifyButton.getVisibility());
        assertEquals(View.VISIBLE, shown.emailTickIcon.getVisibility());
    }

    /** The profile's Log out, answered Yes, signs the device out at the API and starts the app afresh. */
    @Test
    public void logOutFromTheProfileSignsTheUserOut() throws Exception {
        api.respond("/api/log_out", "{}");
        AccountDetailActivity account = profile();
        tap(account, R.id.myprofile_logout_button);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(account.getString(R.string.yes), question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LocalApi.Request request = api.await("/api/log_out");
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("\"device_id\""));
        assertTrue(LocalApi.until(() -> shadowOf(account).peekNextStartedActivity() != null));
        assertEquals(LauncherActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    /** Edits the name and goes back: the profile asks whether to save the change. */
    private static AlertDialog backWithANewName(AccountDetailActivity account) {
        tap(account, R.id.edit_profile_button);
        tap(account, R.id.ed_user_name);
        ((EditText) account.findViewById(R.id.ed_user_name)).setText("Asha Mehta");
        account.onBackPressed();
        AppStart.idle(1);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(account.getString(R.string.account_save_changes), shadowOf(question).getMessage().toString());
        return question;
    }

    /** Back with an unsaved edit, answered Yes, saves it: the API gets the new name and the profile shows it. */
    @Test
    public void backWithAnEditAnsweredYesSavesIt() throws Exception {
        api.respond("/api/update_user_profile/42", "{}");
        AccountDetailActivity account = profile();
        AlertDialog question = backWithANewName(account);
        assertEquals(account.getString(R.string.yes), question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LocalApi.Request request = api.await("/api/update_user_profile/42");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.body, request.body.contains("\"last_name\":\"Mehta\""));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(account), "Asha Mehta").size() == 1));
    }

    /** The dialog's other button leaves the edit unsaved: the profile shows the user as it was. */
    @Test
    public void backWithAnEditAnsweredNoLeavesItUnsaved() throws Exception {
        AccountDetailActivity account = profile();
        backWithANewName(account).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.idle(1);

        assertTrue(LocalApi.until(() -> account.findViewById(R.id.ed_user_name) == null));
        assertEquals(1, Drawer.findWhole(Drawer.layout(account), "Asha Rao").size());
        assertTrue(api.requests.stream().noneMatch(r -> r.path.startsWith("/api/update_user_profile")));
    }

    /** A save the API refuses leaves the editor open with what was typed, and the user as it was. */
    @Test
    public void aRefusedSaveKeepsTheEditorAndTheUser() throws Exception {
        AccountDetailActivity account = profile();
        tap(account, R.id.edit_profile_button);
        EditText name = account.findViewById(R.id.ed_user_name);
        tap(account, R.id.ed_user_name);
        name.setText("Asha Mehta");
        tap(account, R.id.save_details);

        assertNotNull(api.await("/api/update_user_profile/42"));
        AppStart.idle(1);
        assertEquals("Asha Mehta", ((EditText) account.findViewById(R.id.ed_user_name)).getText().toString());
        assertEquals("Rao", UserSession.getInstance().getUser().lastName);
    }

    /** A code the API refuses keeps the OTP screen open, empty for another try, and the old number. */
    @Test
    public void aRefusedOtpKeepsTheOldNumber() throws Exception {
        api.respond("/api/generate_otp", "{}");
        AccountDetailActivity account = profile();
        saveWithNumber(account, "9123456780");
        assertTrue(LocalApi.until(() -> shadowOf(account).peekNextStartedActivityForResult() != null));

        OTPVerifyActivity otp = AppStart.open(OTPVerifyActivity.class,
                shadowOf(account).getNextStartedActivityForResult().intent);
        otp.otpEditText.setText("1234");
        tap(otp, R.id.btn_send);
        assertNotNull(api.await("/api/update_user_profile/42"));
        assertTrue(LocalApi.until(() -> otp.otpEditText.getText().length() == 0));
        assertFalse(otp.isFinishing());
        assertFalse(otp.progressDialog.isShowing());
        assertEquals("9876543210", UserSession.getInstance().getUser().phone);
    }

    /** The city picker, refilled with one city after the second of two had focus, still closes. */
    @Test
    public void theCityPickerRefilledWithFewerCitiesCloses() throws Exception {
        AccountDetailActivity account = profile();
        CitySelectorView picker = account.findViewById(R.id.city_selector_layout);
        picker.setData(new CityConfig[]{new CityConfig(1), new CityConfig(2)});
        picker.show(false);
        picker.setFocusCity(1);
        assertEquals(1, picker.focusedIndex);
        picker.reset();
        picker.setData(new CityConfig[]{new CityConfig(1)});
        picker.close();
    }
}
