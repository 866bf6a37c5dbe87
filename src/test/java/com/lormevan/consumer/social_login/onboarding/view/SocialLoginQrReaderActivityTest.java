package com.lormevan.consumer.social_login.onboarding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.social_login.views.AuthActivityV2;
import com.lormevan.consumer.social_login.views.SocialLoginOtpVerificationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.OnBoardingFragment;

/** The QR reader of a new user's onboarding, after the phone sign-in of the launcher's sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginQrReaderActivityTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        AppStart.signOut();
        // authenticate's NEW user gets OnBoardingData: a referral section and the QR reader's label.
        api.respond("/api/app_init", "{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":1}]}}")
                .respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/authenticate", "{\"user_status\":\"NEW\",\"mode\":\"PHONEOTP\",\"phone_verification_token\":\"pvt\","
                        + "\"data\":{\"referral\":{\"referral_code\":{\"checkbox_text\":\"Have a referral code?\"}},"
                        + "\"qr_code\":{\"text\":\"Scan a QR code\"},\"privacy_policy\":{\"text\":\"Terms apply\"}}}")
                .respond("/api/validate_referral_code", "{\"valid\":true,\"code\":\"ASHA50\",\"message\":\"Code applied\"}")
                .start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(root) ? type.cast(root) : null;
    }

    /** With no camera (the scanner reads nothing), a code typed in the reader is checked and lands on the onboarding as applied. */
    @Test
    public void aCodeTypedInTheReaderIsAppliedOnTheOnboarding() throws Exception {
        LauncherActivity launcher = AppStart.open(LauncherActivity.class, null);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        AuthActivityV2 auth = AppStart.open(AuthActivityV2.class, shadowOf(launcher).getNextStartedActivity());
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        View otpView = find(auth.findViewById(R.id.fl_container), SocialLoginOtpVerificationView.class);
        ((TextView) otpView.findViewById(R.id.login_pin_view)).setText("1234");
        assertNotNull(api.await("/api/authenticate"));
        assertTrue(LocalApi.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof OnBoardingFragment));
        AppStart.idle(1);
        OnBoardingReferralView referral = find(auth.findViewById(R.id.fl_container), OnBoardingReferralView.class);
        assertEquals("Scan a QR code", referral.getQrText().getText().toString());

        referral.getQrText().performClick();
        ShadowActivity.IntentForResult toReader = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(SocialLoginQrReaderActivity.class.getName(), toReader.intent.getComponent().getClassName());
        SocialLoginQrReaderActivity reader = AppStart.open(SocialLoginQrReaderActivity.class, toReader.intent);
        reader.binding.referralView.getUserEnteredCode().setText("ASHA50");
        reader.binding.referralView.getApplyBtn().performClick();

        LocalApi.Request check = api.await("/api/validate_referral_code");
        assertNotNull(check);
        assertEquals("{\"code\":\"ASHA50\"}", check.body);
        assertTrue(LocalApi.until(reader::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        shadowOf(auth).receiveResult(toReader.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        AppStart.idle(1);
        assertEquals("ASHA50", referral.getUserEnteredCode().getText().toString());
        assertEquals("Code applied", referral.getReferralMsg().getText().toString());
        assertEquals(auth.getString(R.string.remove), referral.getApplyBtn().getText().toString());
    }
}
