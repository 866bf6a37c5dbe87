package com.lormevan.consumer.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.booking.ui.BookingsActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CreateAccountFragment;
import unnamed.UserSession;

/**
 * The sign-in screen that the login interceptor opens when the server turns social login off (app_init's "slin"),
 * with guests allowed ("gala").
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private final LocalApi api = new LocalApi();
    private LauncherActivity launcher;
    private Intent toSignIn;

    @Before
    public void startApi() throws Exception {
        AppStart.signOut();
        // LoginModeResponse: a known user, whose code is checked for 30 s.
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|slin:true|gala:true\"}}")
                .respond("/api/initiate_login", "{\"is_user_present\":true,\"login_verification_mode\":[{\"type\":1,\"time_out\":30}]}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** The sign-in screen the launcher opens for a signed-out user. */
    private AuthActivity signInScreen() throws InterruptedException {
        launcher = AppStart.open(LauncherActivity.class, null);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        toSignIn = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), toSignIn.getComponent().getClassName());
        return AppStart.open(AuthActivity.class, toSignIn);
    }

    /** Submits the phone on the screen; returns once the code sheet is up. */
    private void submitThePhone(AuthActivity auth) throws InterruptedException {
        ((TextView) auth.findViewById(R.id.ed_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        LocalApi.Request modes = api.await("/api/initiate_login");
        assertNotNull(modes);
        assertTrue(modes.query, modes.query.contains("phone=9876543210") && modes.query.contains("country_code=%2B91"));
        assertTrue(LocalApi.until(() -> auth.otpDialog != null && auth.otpDialog.isShowing()));
        assertEquals("+91 9876543210", text(auth, R.id.tv_phone_no));
    }

    private static String text(AuthActivity auth, int id) {
        return ((TextView) auth.otpDialog.findViewById(id)).getText().toString();
    }

    /** A guest who skipped sign-in opens My Bookings, which asks to sign in; signed in with the code sent to the phone, the bookings show. */
    @Test
    public void aGuestOpeningMyBookingsSignsInThereAndSeesTheirBookings() throws Exception {
        api.respond("/api/anonymous_login", "{\"id\":5,\"access_token\":\"guest\"}")
                .respond("/api/login", "{\"id\":5,\"access_token\":\"guest\",\"isGuest\":true}");
        AuthActivity start = signInScreen();
        start.findViewById(R.id.anonymous_login_tv).performClick();
        assertNotNull(api.await("/api/anonymous_login"));
        assertTrue(LocalApi.until(start::isFinishing));
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(start).getResultCode(), shadowOf(start).getResultIntent());
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, shadowOf(launcher).getNextStartedActivity());
        shadowOf(home).getNextStartedActivity();
        RecyclerView drawer = home.findViewById(R.id.rv_npv_items);
        LocalApi.until(() -> {
            drawer.measure(0, 0);
            drawer.layout(0, 0, 1000, 4000);
            return !Drawer.find(drawer, "My Bookings").isEmpty();
        });
        Drawer.click(drawer, "My Bookings");
        BookingsActivity bookings = AppStart.open(BookingsActivity.class, shadowOf(home).getNextStartedActivity());

        ShadowActivity.IntentForResult toLogin = shadowOf(bookings).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        AuthActivity auth = AppStart.open(AuthActivity.class, toLogin.intent);
        api.respond("/api/login", "{\"id\":7,\"access_token\":\"signed-in\",\"phone\":\"9876543210\",\"country_code\":\"+91\"}")
                .respond("/api/booking_metadata", "{\"metadata\":[{\"name\":\"Upcoming\",\"status_list\":[\"0\"]}]}")
                .respond("/api/bookings_by_status", "{\"count\":1,\"bookings\":[{\"id\":7001,\"booking_no\":\"LKV7001\","
                        + "\"checkin\":\"2026-12-24\",\"checkout\":\"2026-12-26\",\"status_key\":0,\"hotel\":{\"id\":42,\"name\":\"Lakeview Inn\"}}]}");
        submitThePhone(auth);
        ((TextView) auth.otpDialog.findViewById(R.id.pv_otp_view)).setText("1234");

        assertTrue(LocalApi.until(auth::isFinishing));
        LocalApi.Request login = api.requests.stream().filter(r -> r.path.equals("/api/login")).reduce((a, b) -> b).get();
        assertTrue(login.body, login.body.contains("\"phone\":\"9876543210\"") && login.body.contains("\"code\":\"1234\""));
        bookings.onActivityResult(toLogin.requestCode, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertNotNull(api.await("/api/bookings_by_status"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(bookings), "Lakeview Inn").isEmpty()));
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
        assertFalse(UserSession.getInstance().isGuestUser());
    }

    /** The code sheet's actions: a code not read in time can be sent again, and the number can be edited. */
    @Test
    public void aCodeNotReadInTimeIsSentAgainAndTheNumberCanBeEdited() throws Exception {
        api.respond("/api/generate_otp", "{\"is_user_present\":true,\"otp_timeout\":30}");
        AuthActivity auth = signInScreen();
        submitThePhone(auth);
        assertFalse(auth.otpDialog.findViewById(R.id.tv_resend_code).isEnabled());

        AppStart.idle(31);
        assertEquals(auth.getString(R.string.msg_otp_detection_failed), text(auth, R.id.tv_heading));
        assertTrue(auth.otpDialog.findViewById(R.id.tv_resend_code).isEnabled());

        auth.otpDialog.findViewById(R.id.tv_resend_code).performClick();
        LocalApi.Request resend = api.await("/api/generate_otp");
        assertNotNull(resend);
        assertTrue(resend.query, resend.query.contains("phone=9876543210") && resend.query.contains("country_code=%2B91"));
        assertTrue(LocalApi.until(() -> auth.getString(R.string.auto_detect_otp_v3).equals(text(auth, R.id.tv_heading))));
        assertTrue(auth.otpDialog.isShowing());

        auth.otpDialog.findViewById(R.id.edit_btn).performClick();
        AppStart.idle(1);
        assertFalse(auth.otpDialog.isShowing());
        assertEquals("9876543210", ((TextView) auth.findViewById(R.id.ed_phone_number)).getText().toString());
    }

    /** A new number, verified by its code, gets the account form, whose name and e-mail sign the user up. */
    @Test
    public void aNewNumberVerifiedByItsCodeSignsUpWithTheAccountForm() throws Exception {
        api.respond("/api/initiate_login", "{\"is_user_present\":false,\"login_verification_mode\":[{\"type\":1,\"time_out\":30}]}")
                .respond("/api/check_otp", "{\"is_otp_valid\":true,\"otp_auth_token\":\"ott\"}")
                .respond("/api/sign_up", "{\"id\":8,\"access_token\":\"new-user\",\"name\":\"Asha Rao\"}");
        AuthActivity auth = signInScreen();
        submitThePhone(auth);
        ((TextView) auth.otpDialog.findViewById(R.id.pv_otp_view)).setText("1234");
        assertNotNull(api.await("/api/check_otp"));
        assertTrue(LocalApi.until(() -> auth.findFragmentById(R.id.content_frame) instanceof CreateAccountFragment));
        AppStart.idle(1);

        View form = auth.findFragmentById(R.id.content_frame).getView();
        ((TextView) form.findViewById(R.id.et_userdetails_name)).setText("Asha Rao");
        ((TextView) form.findViewById(R.id.et_userdetails_email)).setText("asha@example.com");
        form.findViewById(R.id.caf_create_account_btn).performClick();

        LocalApi.Request signUp = api.await("/api/sign_up");
        assertNotNull(signUp);
        assertTrue(signUp.body, signUp.body.contains("\"otp_auth_token\":\"ott\"") && signUp.body.contains("\"name\":\"Asha Rao\"")
                && signUp.body.contains("\"email\":\"asha@example.com\"") && signUp.body.contains("\"phone\":\"9876543210\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("new-user", ((User) shadowOf(auth).getResultIntent().getParcelableExtra("user")).accessToken);
    }

    /** A referral code applied on the account form is checked at the API, and the sign-up carries it. */
    @Test
    public void aReferralCodeAppliedOnTheAccountFormGoesWithTheSignUp() throws Exception {
        api.respond("/api/initiate_login", "{\"is_user_present\":false,\"login_verification_mode\":[{\"type\":1,\"time_out\":30}]}")
                .respond("/api/check_otp", "{\"is_otp_valid\":true,\"otp_auth_token\":\"ott\"}")
                .respond("/api/validate_referral_code", "{\"valid\":true,\"code\":\"FRIEND1\",\"message\":\"Code applied\"}")
                .respond("/api/sign_up", "{\"id\":8,\"access_token\":\"new-user\",\"name\":\"Asha Rao\"}");
        AuthActivity auth = signInScreen();
        submitThePhone(auth);
        ((TextView) auth.otpDialog.findViewById(R.id.pv_otp_view)).setText("1234");
        assertTrue(LocalApi.until(() -> auth.findFragmentById(R.id.content_frame) instanceof CreateAccountFragment));
        AppStart.idle(1);

        View form = auth.findFragmentById(R.id.content_frame).getView();
        ((TextView) form.findViewById(R.id.et_signupreferral_code)).setText("FRIEND1");
        form.findViewById(R.id.tv_signupreferral_action).performClick();
        LocalApi.Request check = api.await("/api/validate_referral_code");
        assertNotNull(check);
        assertTrue(check.body, check.body.contains("FRIEND1"));
        ((TextView) form.findViewById(R.id.et_userdetails_name)).setText("Asha Rao");
        ((TextView) form.findViewById(R.id.et_userdetails_email)).setText("asha@example.com");
        form.findViewById(R.id.caf_create_account_btn).performClick();

        LocalApi.Request signUp = api.await("/api/sign_up");
        assertNotNull(signUp);
        assertTrue(signUp.body, signUp.body.contains("FRIEND1"));
        assertTrue(LocalApi.until(auth::isFinishing));
    }
}
