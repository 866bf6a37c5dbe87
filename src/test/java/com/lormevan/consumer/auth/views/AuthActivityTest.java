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

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** The sign-in screen that the login interceptor opens when the server turns social login off (app_init's "slin"). */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private final LocalApi api = new LocalApi();
    private LauncherActivity launcher;
    private Intent toSignIn;

    @Before
    public void startApi() throws Exception {
        AppStart.signOut();
        // LoginModeResponse: a known user, whose code is checked for 30 s.
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|slin:true\"}}")
                .respond("/api/initiate_login", "{\"is_user_present\":true,\"login_verification_mode\":[{\"type\":1,\"time_out\":30}]}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Starts the app signed out, submits the phone on the sign-in screen the launcher opens; returns the screen with the code sheet up. */
    private AuthActivity submitThePhone() throws InterruptedException {
        launcher = AppStart.open(LauncherActivity.class, null);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        toSignIn = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), toSignIn.getComponent().getClassName());
        AuthActivity auth = AppStart.open(AuthActivity.class, toSignIn);

        View page = auth.findViewById(R.id.content_frame);
        ((TextView) page.findViewById(R.id.ed_phone_number)).setText("9876543210");
        page.findViewById(R.id.verify_button).performClick();
        LocalApi.Request modes = api.await("/api/initiate_login");
        assertNotNull(modes);
        assertTrue(modes.query, modes.query.contains("phone=9876543210") && modes.query.contains("country_code=%2B91"));
        assertTrue(LocalApi.until(() -> auth.otpDialog != null && auth.otpDialog.isShowing()));
        assertEquals("+91 9876543210", text(auth, R.id.tv_phone_no));
        return auth;
    }

    private static String text(AuthActivity auth, int id) {
        return ((TextView) auth.otpDialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aSignedOutUserSignsInWithTheCodeSentToThePhoneAndGoesHome() throws Exception {
        api.respond("/api/login", "{\"id\":7,\"access_token\":\"signed-in\",\"phone\":\"9876543210\",\"country_code\":\"+91\"}");
        AuthActivity auth = submitThePhone();

        ((TextView) auth.otpDialog.findViewById(R.id.pv_otp_view)).setText("1234");
        LocalApi.Request login = api.await("/api/login");

        assertNotNull(login);
        assertTrue(login.body, login.body.contains("\"phone\":\"9876543210\"") && login.body.contains("\"code\":\"1234\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(HomeActivityV2.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
    }

    /** The code sheet's actions: a code not read in time can be sent again, and the number can be edited. */
    @Test
    public void aCodeNotReadInTimeIsSentAgainAndTheNumberCanBeEdited() throws Exception {
        api.respond("/api/generate_otp", "{\"is_user_present\":true,\"otp_timeout\":30}");
        AuthActivity auth = submitThePhone();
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
}
