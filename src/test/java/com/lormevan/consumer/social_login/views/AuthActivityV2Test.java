package com.lormevan.consumer.social_login.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.OnBoardingFragment;
import unnamed.PrimaryAuthOptionsFragment;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityV2Test {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void close() {
        api.stop();
        AppStart.signOut();
    }

    @Test
    public void theSignInScreenOpensFromTheLauncher() throws Exception {
        AuthActivityV2 auth = AppStart.open(AuthActivityV2.class, AppStart.launch());

        assertFalse(auth.isFinishing());
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof PrimaryAuthOptionsFragment);
        assertNotNull(shown.getView().findViewById(R.id.auth_option_view));
    }

    /** A new phone user's sign-up form, laid out; the authenticate answer's data holds the form's parts. */
    private View signUpForm(String form) throws InterruptedException {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":1}]}}")
                .respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/authenticate", "{\"user_status\":\"NEW\",\"mode\":\"PHONEOTP\",\"data\":{\"privacy_policy\":{\"text\":\"Terms\"},"
                        + form + "}}");
        AuthActivityV2 auth = AppStart.open(AuthActivityV2.class, AppStart.launch());
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        ((TextView) auth.findViewById(R.id.login_pin_view)).setText("1234");
        assertTrue(LocalApi.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof OnBoardingFragment));
        AppStart.idle(1);
        View shown = auth.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        shown.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1000, 4000);
        return shown;
    }

    /** A referral code applied on the sign-up form goes out with the sign-up. */
    @Test
    public void aReferralCodeAppliedOnTheSignUpFormIsSentWithTheSignUp() throws Exception {
        api.respond("/api/validate_referral_code", "{\"valid\":true,\"code\":\"FRIEND1\",\"message\":\"Code applied\"}")
                .respond("/api/user_signup", "{\"login_token\":\"new-user\",\"user_id\":\"9\"}");
        View form = signUpForm("\"referral\":{\"referral_code\":{\"checkbox_text\":\"Have a referral code?\"}},"
                + "\"text_fields\":[{\"title\":\"Full name\",\"type\":\"name\"}]");
        View referral = form.findViewById(R.id.referral_view);
        Drawer.click(referral, "Have a referral code?");
        ((TextView) referral.findViewById(R.id.input_field)).setText("FRIEND1");
        referral.findViewById(R.id.label).performClick();
        assertNotNull(api.await("/api/validate_referral_code"));
        assertTrue(LocalApi.until(() -> "Code applied".contentEquals(((TextView) referral.findViewById(R.id.action_view)).getText())));

        form.findViewById(R.id.get_started_btn).performClick();
        LocalApi.Request signUp = api.await("/api/user_signup");
        assertNotNull(signUp);
        assertTrue(signUp.body, signUp.body.contains("\"referral_code\":\"FRIEND1\""));
    }

    /** A one-word name signs up as the first name, with an empty last name. */
    @Test
    public void aOneWordNameSignsUpWithAnEmptyLastName() throws Exception {
        api.respond("/api/user_signup", "{\"login_token\":\"new-user\",\"user_id\":\"9\"}");
        View form = signUpForm("\"text_fields\":[{\"title\":\"Full name\",\"type\":\"name\"}]");
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edit_text)).setText("Asha");

        form.findViewById(R.id.get_started_btn).performClick();
        LocalApi.Request signUp = api.await("/api/user_signup");
        assertNotNull(signUp);
        assertTrue(signUp.body, signUp.body.contains("\"first_name\":\"Asha\",\"last_name\":\"\""));
    }

    /** Each refused field of the sign-up form says, in its error row, what its check wants. */
    @Test
    public void refusedSignUpFieldsSayWhatIsWrong() throws Exception {
        View form = signUpForm("\"text_fields\":[{\"title\":\"Full name\",\"type\":\"name\",\"required\":true},"
                + "{\"title\":\"Email\",\"type\":\"email\",\"required\":true},{\"title\":\"Phone\",\"type\":\"phone\",\"required\":true}]");
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edit_text)).setText("A1");
        ((TextView) fields.getChildAt(1).findViewById(R.id.edit_text)).setText("asha@");
        ((TextView) fields.getChildAt(2).findViewById(R.id.ed_phone_number)).setText("12");

        form.findViewById(R.id.get_started_btn).performClick();
        int[] messages = {R.string.wrong_name, R.string.wrong_email, R.string.wrong_mobile};
        for (int i = 0; i < messages.length; i++) {
            TextView error = fields.getChildAt(i).findViewById(R.id.error_tv);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(form.getResources().getString(messages[i]), error.getText().toString());
        }
    }

    /** A sign-up form whose authenticate answer has no privacy policy shows, with an empty footer. */
    @Test
    public void aSignUpFormWithoutAPrivacyPolicyShowsAnEmptyFooter() throws Exception {
        // This later privacy_policy replaces the helper's: the answer gives no policy.
        View form = signUpForm("\"privacy_policy\":null,\"text_fields\":[{\"title\":\"Full name\",\"type\":\"name\"}]");
        assertEquals("", ((TextView) form.findViewById(R.id.tv_tnc)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.get_started_btn).getVisibility());
    }
}
