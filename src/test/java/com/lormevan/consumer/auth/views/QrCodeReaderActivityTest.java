package com.lormevan.consumer.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CreateAccountFragment;

/** The referral code reader of a new user's account form, on the sign-in screen that the server's "slin" flag selects. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeReaderActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        AppStart.signOut();
        // The phone is new (LoginModeResponse), its code is right (OtpAuthVerificationResponse), and
        // lazy_app_init's show_qr_code offers the reader on the account form.
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|slin:true\"}}")
                .respond("/api/lazy_app_init", "{\"show_qr_code\":true}")
                .respond("/api/initiate_login", "{\"is_user_present\":false,\"login_verification_mode\":[{\"type\":1,\"time_out\":30}]}")
                .respond("/api/check_otp", "{\"is_otp_valid\":true,\"otp_auth_token\":\"ott\"}")
                .respond("/api/validate_referral_code", "{\"valid\":true,\"code\":\"ASHA50\",\"message\":\"Code applied\"}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** With no camera (the scanner reads nothing), a code typed in the reader is checked and lands on the account form as applied. */
    @Test
    public void aCodeTypedInTheReaderIsAppliedOnTheNewUsersAccountForm() throws Exception {
        LauncherActivity launcher = AppStart.open(LauncherActivity.class, null);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        AuthActivity auth = AppStart.open(AuthActivity.class, shadowOf(launcher).getNextStartedActivity());
        ((TextView) auth.findViewById(R.id.ed_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertTrue(LocalApi.until(() -> auth.otpDialog != null && auth.otpDialog.isShowing()));
        ((TextView) auth.otpDialog.findViewById(R.id.pv_otp_view)).setText("1234");
        assertNotNull(api.await("/api/check_otp"));
        assertTrue(LocalApi.until(() -> auth.findFragmentById(R.id.content_frame) instanceof CreateAccountFragment));
        AppStart.idle(1);

        auth.findViewById(R.id.ll_scan_referral).performClick();
        ShadowActivity.IntentForResult toReader = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(QrCodeReaderActivity.class.getName(), toReader.intent.getComponent().getClassName());
        QrCodeReaderActivity reader = AppStart.open(QrCodeReaderActivity.class, toReader.intent);
        reader.referralView.codeEditText.setText("ASHA50");
        reader.referralView.actionButton.performClick();

        LocalApi.Request check = api.await("/api/validate_referral_code");
        assertNotNull(check);
        assertEquals("{\"code\":\"ASHA50\"}", check.body);
        assertTrue(LocalApi.until(reader::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        shadowOf(auth).receiveResult(toReader.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        AppStart.idle(1);
        View form = auth.findViewById(R.id.referralview_userdetails);
        TextView code = form.findViewById(R.id.et_signupreferral_code);
        assertEquals("ASHA50", code.getText().toString());
        assertFalse(code.isEnabled());
        assertEquals(auth.getString(R.string.remove), ((TextView) form.findViewById(R.id.tv_signupreferral_action)).getText().toString());
    }
}
