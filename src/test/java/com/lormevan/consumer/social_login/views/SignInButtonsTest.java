package com.lormevan.consumer.social_login.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.social_login.fragment.views.ToolbarWithDoneButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.symerel.consumer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.AuthUrlParser;
import unnamed.CountryListAdapter;
import unnamed.DeviceInfo;
import unnamed.LanguageSwitcherFragment;
import unnamed.LocaleUtils;
import unnamed.LinkAccountView2;
import unnamed.LinkingFragment;
import unnamed.OnBoardingFragment;
import unnamed.PhoneOtpLoginFragment;
import unnamed.PrimaryAuthOptionsFragment;
import unnamed.SecondaryAuthOptionsFragment;
import unnamed.UserDetailsAdapter;
import unnamed.UserSession;

/** The sign-in screen's buttons, as a signed-out user taps them after the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class SignInButtonsTest {

    /** app_init's login options: a phone field on the first screen, and skipping allowed. */
    private static final String PHONE_FIELD =
            "{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":1}],\"guest_login_enabled\":true}}";
    /** Google first and the phone second, which the screen shows as a button. */
    private static final String PHONE_BUTTON = "{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":4,\"name\":\"Google\"},"
            + "{\"type\":1}],\"primary_count\":2,\"guest_login_enabled\":true}}";

    /** A sign-up form field (UserDetailFields): the name. */
    private static final String NAME = "{\"title\":\"Full name\",\"type\":\"name\"}";

    private final LocalApi api = new LocalApi();
    private LauncherActivity launcher;
    private Intent toSignIn;

    @Before
    public void startApi() throws Exception {
        AppStart.signOut();
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Starts the app with the given app_init answer and opens the sign-in screen it goes to. */
    private AuthActivityV2 signInScreen(String appInit) throws InterruptedException {
        api.respond("/api/app_init", appInit);
        launcher = AppStart.open(LauncherActivity.class, null);
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        toSignIn = shadowOf(launcher).getNextStartedActivity();
        return AppStart.open(AuthActivityV2.class, toSignIn);
    }

    private static Fragment shown(AuthActivityV2 auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The shown step's view once settled, laid out on a screen 1000 pixels wide so that its lists hold their rows. */
    private static View laidOut(AuthActivityV2 auth) {
        AppStart.idle(1);
        View view = shown(auth).getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
        return view;
    }

    /** The first view of the type under root, holding the text if one is given. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || find(root, TextView.class, null) != null
                && text.contentEquals(find(root, TextView.class, null).getText()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sends a phone number from the first screen; returns the code step once its spinner is gone. */
    private View codeStep(AuthActivityV2 auth) throws InterruptedException {
        View signIn = shown(auth).getView();
        ((TextView) signIn.findViewById(R.id.et_phone_number)).setText("9876543210");
        signIn.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        View otpView = find(shown(auth).getView(), SocialLoginOtpVerificationView.class, null);
        // The code is typed once the answer with the verification token has come: the spinner is gone.
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        return otpView;
    }

    @Test
    public void skipGoesOnToHome() throws Exception {
        api.respond("/api/login", "{\"id\":7}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);

        shown(auth).getView().findViewById(R.id.skip_btn).performClick();
        assertTrue(LocalApi.until(auth::isFinishing));
        assertNotNull(api.await("/api/login"));
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void continueWithPhoneOpensThePhoneInput() throws Exception {
        AuthActivityV2 auth = signInScreen(PHONE_BUTTON);

        find(shown(auth).getView(), OAuthButton.class, auth.getString(R.string.mobile_number)).performClick();
        AppStart.idle(1);

        Fragment phoneInput = shown(auth);
        assertTrue(phoneInput instanceof PhoneOtpLoginFragment);
        assertEquals(View.VISIBLE, find(phoneInput.getView(), AuthEditPhoneNumberView.class, null).getVisibility());
        assertEquals(View.GONE, find(phoneInput.getView(), SocialLoginOtpVerificationView.class, null).getVisibility());
    }

    @Test
    public void aSubmittedPhoneAndTheCodeSentToItSignInToHome() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}");
        api.respond("/api/authenticate", "{\"user_status\":\"VERIFIED\",\"mode\":\"PHONEOTP\","
                + "\"data\":{\"login_token\":\"signed-in\",\"user_id\":\"7\",\"phone\":\"9876543210\"}}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        View signIn = shown(auth).getView();

        ((TextView) signIn.findViewById(R.id.et_phone_number)).setText("9876543210");
        signIn.findViewById(R.id.verify_button).performClick();
        LocalApi.Request otpRequest = api.await("/api/generate_by_phone");

        assertNotNull(otpRequest);
        assertTrue(otpRequest.body, otpRequest.body.contains("\"phone\":\"9876543210\""));
        assertTrue(otpRequest.body, otpRequest.body.contains("\"country_code\":\"+91\""));
        Fragment otpStep = shown(auth);
        assertTrue(otpStep instanceof PhoneOtpLoginFragment);
        View otpView = find(otpStep.getView(), SocialLoginOtpVerificationView.class, null);
        assertEquals(View.VISIBLE, otpView.getVisibility());
        String sentTo = ((TextView) otpView.findViewById(R.id.verification_phone_number)).getText().toString();
        assertTrue(sentTo, sentTo.endsWith("+91-9876543210"));

        // The code is typed once the answer with the verification token has come: the spinner is gone.
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        ((TextView) otpView.findViewById(R.id.login_pin_view)).setText("1234");
        LocalApi.Request login = api.await("/api/authenticate");

        assertNotNull(login);
        assertTrue(login.body, login.body.contains("\"otp\":\"1234\"") && login.body.contains("\"phone_verification_token\":\"pvt\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        LocalApi.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(HomeActivityV2.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** A phone user without an email: the server sends "email": null, and the code still signs in. */
    @Test
    public void aCodeAnsweredWithANullEmailSignsIn() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}");
        api.respond("/api/authenticate", "{\"user_status\":\"VERIFIED\",\"mode\":\"PHONEOTP\",\"email\":null,"
                + "\"data\":{\"login_token\":\"signed-in\",\"user_id\":\"7\",\"phone\":\"9876543210\"}}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        ((TextView) codeStep(auth).findViewById(R.id.login_pin_view)).setText("1234");

        assertNotNull(api.await("/api/authenticate"));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
    }

    @Test
    public void aRefusedOtpRequestGoesBackToSignIn() throws Exception {
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        View signIn = shown(auth).getView();

        ((TextView) signIn.findViewById(R.id.et_phone_number)).setText("9876543210");
        signIn.findViewById(R.id.verify_button).performClick();

        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> shown(auth) instanceof PrimaryAuthOptionsFragment));
    }

    @Test
    public void aRefusedCodeStaysOnTheOtpStepAndSaysSo() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        View otpView = codeStep(auth);
        ((TextView) otpView.findViewById(R.id.login_pin_view)).setText("1234");

        assertNotNull(api.await("/api/authenticate"));
        assertTrue(LocalApi.until(() -> ShadowToast.getLatestToast() != null));
        assertFalse(auth.isFinishing());
        assertEquals(View.VISIBLE, otpView.getVisibility());
    }

    /** With country selection on, a country picked on the language page's country tab is saved and shown by name on the first screen. */
    @Test
    public void aCountryPickedOnTheFirstScreenIsShownByName() throws Exception {
        api.respond("/api/fetch_language", "{\"data\":{\"content_list\":[{\"title\":\"English\",\"language_code\":\"en\"}]}}");
        AuthActivityV2 auth = signInScreen("{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":1}],"
                + "\"guest_login_enabled\":true,\"country_selection_enabled\":true}}");
        View first = shown(auth).getView();
        first.findViewById(R.id.country_selection_btn).performClick();
        AppStart.idle(1);
        View page = shown(auth).getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1000, 3000);
        RecyclerView countries = page.findViewById(R.id.country_recycler_view);
        View row = countries.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) row.findViewById(R.id.txt_country_name)).getText().toString();
        row.performClick();

        find(page, ToolbarWithDoneButton.class, null).binding.icon.performClick();
        AppStart.idle(1);
        assertTrue(shown(auth) instanceof PrimaryAuthOptionsFragment);
        assertEquals(name + "," + LocaleUtils.getLanguageDisplayName(),
                ((TextView) first.findViewById(R.id.selected_country_language)).getText().toString());
        assertTrue(LocalApi.until(() -> new AuthUrlParser().getCountryByIso(AppPreferences.getUserSelectedCountryIso()).getCountryName().equals(name)));
    }

    /** A code not read before the timer runs out is asked for by hand; Resend asks the API for a new code for the same number. */
    @Test
    public void aCodeNotReadInTimeIsSentAgain() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        View otpView = find(shown(auth).getView(), SocialLoginOtpVerificationView.class, null);
        TextView resend = otpView.findViewById(R.id.resend_login_code);
        assertFalse(resend.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(auth.getString(R.string.unable_to_detect_the_code_please_enter_manually),
                ((TextView) otpView.findViewById(R.id.tv_otp_status)).getText().toString());
        assertTrue(resend.isEnabled());
        api.requests.clear();
        resend.performClick();
        LocalApi.Request again = api.await("/api/generate_by_phone");
        assertNotNull(again);
        assertTrue(again.body, again.body.contains("\"phone\":\"9876543210\"") && again.body.contains("\"country_code\":\"+91\""));
    }

    /** The country code picker lists each country with its code; the one picked is shown and the code is sent for it. */
    @Test
    public void aCountryPickedFromTheCodeListIsTheOneTheCodeIsSentFor() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}");
        View signIn = shown(signInScreen(PHONE_FIELD)).getView();

        signIn.findViewById(R.id.tv_country_code).performClick();
        AppStart.idle(1);
        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class, null);
        CountryListAdapter countries = (CountryListAdapter) list.getAdapter();
        int row = 1;
        while (!"+65".equals(countries.countries.get(row - 1).getCountryCode())) {
            row++;
        }
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View singapore = list.findViewHolderForAdapterPosition(row).itemView;
        assertEquals("Singapore (+65)", ((TextView) singapore.findViewById(R.id.tv_highlightcountryselection_name)).getText().toString());
        singapore.performClick();
        AppStart.idle(1);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+65", ((TextView) signIn.findViewById(R.id.tv_country_code)).getText().toString());
        ((TextView) signIn.findViewById(R.id.et_phone_number)).setText("81234567");
        signIn.findViewById(R.id.verify_button).performClick();
        LocalApi.Request otpRequest = api.await("/api/generate_by_phone");
        assertNotNull(otpRequest);
        assertTrue(otpRequest.body, otpRequest.body.contains("\"phone\":\"81234567\"") && otpRequest.body.contains("\"country_code\":\"+65\""));
    }

    /** The first screen's language button opens the language page; a language picked there and confirmed becomes the app's and restarts it. */
    @Test
    public void aLanguagePickedOnTheFirstScreenBecomesTheAppsLanguage() throws Exception {
        api.respond("/api/fetch_language", "{\"data\":{\"content_list\":["
                + "{\"title\":\"English\",\"language_code\":\"en\"},{\"title\":\"Hindi\",\"language_code\":\"hi\"}]}}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        shown(auth).getView().findViewById(R.id.country_selection_btn).performClick();
        AppStart.idle(1);
        assertTrue(shown(auth) instanceof LanguageSwitcherFragment);
        assertNotNull(api.await("/api/fetch_language"));
        View page = shown(auth).getView();
        assertTrue(LocalApi.until(() -> Drawer.find(page, "Hindi").size() == 1));
        Drawer.click(page, "Hindi");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        find(page, ToolbarWithDoneButton.class, null).binding.icon.performClick();
        AppStart.idle(1);
        String language = DeviceInfo.getCurrentLanguage();
        LocaleUtils.setLanguage(RuntimeEnvironment.getApplication(), "en");
        assertEquals("hi", language);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
    }

    /**
     * A new user's sign-up form: a required e-mail typed wrong is refused with its error; once corrected the error
     * goes and the address is checked at the API; Continue signs up with the name and e-mail and the screen closes.
     */
    @Test
    public void aNewUserFillsTheSignUpFormAndSignsUp() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/authenticate", "{\"user_status\":\"NEW\",\"mode\":\"PHONEOTP\",\"phone_verification_token\":\"pvt\","
                        + "\"data\":{\"footer_cta\":{\"text\":\"Continue\"},\"text_fields\":[{\"title\":\"Full name\",\"type\":\"name\","
                        + "\"required\":true},{\"title\":\"Email\",\"type\":\"email\",\"required\":true}],"
                        + "\"privacy_policy\":{\"text\":\"By continuing you agree to the Terms\"}}}")
                .respond("/api/check_verify", "{\"verified_email\":false}")
                .respond("/api/user_signup", "{\"login_token\":\"new-user\",\"user_id\":\"9\",\"first_name\":\"Asha\"}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        ((TextView) find(shown(auth).getView(), SocialLoginOtpVerificationView.class, null).findViewById(R.id.login_pin_view)).setText("1234");
        assertTrue(LocalApi.until(() -> shown(auth) instanceof OnBoardingFragment));
        AppStart.idle(1);
        View form = shown(auth).getView();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 4000);
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        View email = fields.getChildAt(1);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edit_text)).setText("Asha Rao");
        assertEquals(auth.getString(R.string.verify), ((TextView) email.findViewById(R.id.verify_text)).getText().toString());
        ((TextView) email.findViewById(R.id.edit_text)).setText("asha@");

        form.findViewById(R.id.get_started_btn).performClick();
        assertEquals(View.VISIBLE, email.findViewById(R.id.error_tv).getVisibility());
        ((TextView) email.findViewById(R.id.edit_text)).setText("asha@example.com");
        assertEquals(View.GONE, email.findViewById(R.id.error_tv).getVisibility());
        LocalApi.Request check = api.await("/api/check_verify");
        assertNotNull(check);
        assertTrue(check.query, check.query.contains("email=asha%40example.com"));
        assertTrue(api.requests.stream().noneMatch(r -> r.path.equals("/api/user_signup")));

        form.findViewById(R.id.get_started_btn).performClick();
        LocalApi.Request signUp = api.await("/api/user_signup");
        assertNotNull(signUp);
        assertTrue(signUp.body, signUp.body.contains("\"email\":\"asha@example.com\"") && signUp.body.contains("\"first_name\":\"Asha\"")
                && signUp.body.contains("\"last_name\":\"Rao\"") && signUp.body.contains("\"phone_verification_token\":\"pvt\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals("new-user", UserSession.getInstance().getAccessToken());
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        AppStart.started(launcher, HomeActivityV2.class);
    }

    /** Signs a new phone user in up to the sign-up form, which the authenticate answer's data (OnBoardingData) fills with the fields. */
    private AuthActivityV2 signUpForm(String data, String fields) throws InterruptedException {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/authenticate", "{\"user_status\":\"NEW\",\"mode\":\"PHONEOTP\",\"data\":{" + data
                        + ",\"text_fields\":[" + fields + "],\"privacy_policy\":{\"text\":\"Terms\"}}}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        ((TextView) auth.findViewById(R.id.login_pin_view)).setText("1234");
        assertTrue(LocalApi.until(() -> shown(auth) instanceof OnBoardingFragment));
        AppStart.idle(1);
        return auth;
    }

    /** A new user whom the server lets skip signing up sees Skip on the sign-up form; a tap on it is reported to the app's analytics API. */
    @Test
    public void aSkipOnTheSignUpFormIsReported() throws Exception {
        AuthActivityV2 auth = signUpForm("\"can_skip_signup\":true", NAME);

        TextView skip = shown(auth).getView().findViewById(R.id.skip_btn);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(auth.getString(R.string.skip), skip.getText().toString());
        skip.performClick();
        assertTrue(LocalApi.until(() -> api.requests.stream().anyMatch(r -> r.path.equals("/api/gzip_analytics")
                && r.body.contains("\"event\":\"Onboarding Page$$Sign Up Resumed$$"))));
    }

    /** The sign-up form's referral text opens the code entry; an applied code is checked at the API, whose message shows. */
    @Test
    public void aReferralCodeOnTheSignUpFormIsCheckedAtTheApi() throws Exception {
        api.respond("/api/validate_referral_code", "{\"valid\":true,\"code\":\"FRIEND1\",\"message\":\"Code applied\"}");
        View referral = shown(signUpForm("\"referral\":{\"referral_code\":{\"checkbox_text\":\"Have a referral code?\"}}", NAME))
                .getView().findViewById(R.id.referral_view);
        TextView code = referral.findViewById(R.id.input_field);
        assertFalse(code.isShown());

        Drawer.click(referral, "Have a referral code?");
        assertTrue(code.isShown());
        code.setText("FRIEND1");
        referral.findViewById(R.id.label).performClick();
        LocalApi.Request check = api.await("/api/validate_referral_code");
        assertNotNull(check);
        assertTrue(check.body, check.body.contains("\"code\":\"FRIEND1\""));
        assertTrue(LocalApi.until(() -> "Code applied".contentEquals(((TextView) referral.findViewById(R.id.action_view)).getText())));
    }

    /** The sign-up form's e-mail Verify opens the e-mail verification sheet, whose close icon goes back to the form. */
    @Test
    public void anEmailVerifyOnTheSignUpFormOpensTheVerificationSheet() throws Exception {
        api.respond("/api/check_verify", "{\"verified_email\":false}");
        AuthActivityV2 auth = signUpForm("\"can_skip_signup\":false", "{\"title\":\"Email\",\"type\":\"email\"}");
        View form = shown(auth).getView();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 4000);
        View email = ((RecyclerView) form.findViewById(R.id.recycler_view)).getChildAt(0);
        ((TextView) email.findViewById(R.id.edit_text)).setText("asha@example.com");
        assertNotNull(api.await("/api/check_verify"));

        email.findViewById(R.id.verify_text).performClick();
        AppStart.idle(1);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.email_verification_view));
        sheet.findViewById(R.id.bk_add).performClick();
        AppStart.idle(1);
        assertFalse(sheet.isShowing());
        assertTrue(shown(auth) instanceof OnBoardingFragment);
    }

    /**
     * The sign-up form's e-mail Verify, done with Google: the code Google's redirect brings back to the sign-in
     * screen is checked at the API, and the e-mail is marked verified.
     */
    @Test
    public void anEmailVerifiedWithGoogleOnTheSignUpFormIsMarkedVerified() throws Exception {
        api.respond("/api/check_verify", "{\"verified_email\":false}")
                .respond("/api/verification", "{\"email\":\"asha@example.com\",\"email_verification_token\":\"evt\"}");
        AuthActivityV2 auth = signUpForm("\"can_skip_signup\":false", "{\"title\":\"Email\",\"type\":\"email\"}");
        View form = shown(auth).getView();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 4000);
        View email = ((RecyclerView) form.findViewById(R.id.recycler_view)).getChildAt(0);
        ((TextView) email.findViewById(R.id.edit_text)).setText("asha@example.com");
        assertNotNull(api.await("/api/check_verify"));
        email.findViewById(R.id.verify_text).performClick();
        AppStart.idle(1);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();

        ((EmailVerificationBottomSheetView) sheet.findViewById(R.id.email_verification_view)).binding.googleButton.performClick();
        auth.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.stays.example/android-deeplink/?code=gcode")));
        LocalApi.Request check = api.await("/api/verification");
        assertNotNull(check);
        assertTrue(check.body, check.body.contains("\"gcode\"") && check.body.contains("GMAIL"));
        assertTrue(LocalApi.until(() -> !sheet.isShowing()));
        assertEquals(View.VISIBLE, email.findViewById(R.id.verified_text).getVisibility());
    }

    /** The sign-up form's phone Verify sends a code to the typed number; the code typed in the sheet verifies the number. */
    @Test
    public void aPhoneVerifiedOnTheSignUpFormIsMarkedVerified() throws Exception {
        api.respond("/api/otp_verify", "{\"phone_verification_token\":\"pvt2\"}");
        AuthActivityV2 auth = signUpForm("\"can_skip_signup\":false", "{\"title\":\"Phone\",\"type\":\"phone\",\"is_verification_required\":true}");
        View form = shown(auth).getView();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 4000);
        View phone = ((RecyclerView) form.findViewById(R.id.recycler_view)).getChildAt(0);
        ((TextView) phone.findViewById(R.id.ed_phone_number)).setText("9123456780");
        AppStart.idle(1);
        api.requests.clear();

        Drawer.click(phone, auth.getString(R.string.verify));
        LocalApi.Request otp = api.await("/api/generate_by_phone");
        assertNotNull(otp);
        assertTrue(otp.body, otp.body.contains("\"phone\":\"9123456780\"") && otp.body.contains("\"country_code\":\"+91\""));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.verification_phone_number)).getText().toString().endsWith("+91-9123456780"));
        ((TextView) sheet.findViewById(R.id.login_pin_view)).setText("4321");
        assertNotNull(api.await("/api/otp_verify"));
        assertTrue(LocalApi.until(() -> !sheet.isShowing()));
        assertEquals(View.VISIBLE, phone.findViewById(R.id.verified_text).getVisibility());
    }

    /** Try other options, on the first screen, shows the other login options; their close icon goes back to the first screen. */
    @Test
    public void tryOtherOptionsShowsTheOtherLoginOptions() throws Exception {
        AuthActivityV2 auth = signInScreen("{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":1},{\"type\":4,"
                + "\"option_name\":\"Google\"},{\"type\":4,\"option_name\":\"Facebook\"}],\"primary_count\":1,\"guest_login_enabled\":true}}");
        TextView tryOther = shown(auth).getView().findViewById(R.id.try_other_opt_btn);
        assertEquals(auth.getString(R.string.try_other_options), tryOther.getText().toString());

        tryOther.performClick();
        AppStart.idle(1);
        View options = shown(auth).getView();
        assertTrue(shown(auth) instanceof SecondaryAuthOptionsFragment);
        assertNotNull(find(options, OAuthButton.class, "Google"));
        assertNotNull(find(options, OAuthButton.class, "Facebook"));
        assertNull(find(options, AuthEditPhoneNumberView.class, null));

        options.findViewById(R.id.close_icon).performClick();
        AppStart.idle(1);
        assertTrue(shown(auth) instanceof PrimaryAuthOptionsFragment);
        assertFalse(auth.isFinishing());
    }

    /**
     * WeChat sign-in: the user taps WeChat, and WeChat's answer with its auth code (the intent it starts
     * WXEntryActivity with) signs the user in at the API with that code.
     */
    @Test
    public void theCodeWeChatAnswersWithSignsIn() throws Exception {
        api.respond("/api/authenticate", "{\"user_status\":\"VERIFIED\",\"mode\":\"WECHAT\","
                + "\"data\":{\"login_token\":\"signed-in\",\"user_id\":\"7\"}}");
        AuthActivityV2 auth = signInScreen("{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":4,"
                + "\"option_name\":\"WeChat\"},{\"type\":1}],\"primary_count\":2,\"guest_login_enabled\":true}}");
        find(shown(auth).getView(), OAuthButton.class, "WeChat").performClick();
        AppStart.idle(1);

        // WeChat's answer, made and sent through the WeChat SDK's own channel as WeChat sends it.
        SendAuth.Resp signedIn = new SendAuth.Resp();
        signedIn.code = "wxcode1";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.bundle = new Bundle();
        signedIn.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.targetPkgName = "com.symerel.consumer";
        answer.targetClassName = WXEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        WXEntryActivity entry = AppStart.open(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertTrue(entry.isFinishing());
        LocalApi.Request login = api.await("/api/authenticate");
        assertNotNull(login);
        assertTrue(login.body, login.body.contains("\"oauth_token\":\"wxcode1\"") && login.body.contains("\"mode\":\"WECHAT\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
    }

    /** A phone user whose number has unverified accounts (11 and 12, by e-mail) signs in up to the linking screen. */
    private AuthActivityV2 linkingScreen() throws InterruptedException {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/authenticate", "{\"user_status\":\"UNVERIFIED\",\"mode\":\"PHONEOTP\",\"phone_verification_token\":\"pvt\","
                        + "\"country_code\":\"+91\",\"phone\":\"9876543210\",\"name\":\"Asha Rao\",\"data\":{\"users\":["
                        + "{\"user_id\":\"11\",\"email\":\"asha@mail.example\"},{\"user_id\":\"12\",\"email\":\"rao@mail.example\"}]}}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        ((TextView) find(shown(auth).getView(), SocialLoginOtpVerificationView.class, null).findViewById(R.id.login_pin_view)).setText("1234");
        assertTrue(LocalApi.until(() -> shown(auth) instanceof LinkingFragment));
        AppStart.idle(1);
        return auth;
    }

    /**
     * A number whose accounts aren't verified gets the linking screen, which lists those accounts by e-mail; Create new
     * account asks for the sign-up form for the number and opens it with the name the server gave.
     */
    @Test
    public void aNumberWithUnverifiedAccountsListsThemAndCanCreateANewOne() throws Exception {
        api.respond("/api/create_account_onboarding", "{\"footer_cta\":{\"text\":\"Continue\"},\"text_fields\":[{\"title\":\"Full name\","
                        + "\"type\":\"name\",\"required\":true}],\"privacy_policy\":{\"text\":\"By continuing you agree to the Terms\"}}");
        AuthActivityV2 auth = linkingScreen();
        View linking = shown(auth).getView();
        linking.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        linking.layout(0, 0, 1000, 3000);
        assertTrue(((TextView) linking.findViewById(R.id.desc)).getText().toString().endsWith("+91-9876543210"));
        RecyclerView accounts = linking.findViewById(R.id.rv_linked_accounts);
        assertEquals(2, accounts.getChildCount());
        assertEquals(1, Drawer.findWhole(accounts, "asha@mail.example").size());
        assertEquals(1, Drawer.findWhole(accounts, "rao@mail.example").size());
        linking.findViewById(R.id.create_account_btn).performClick();

        LocalApi.Request onboarding = api.await("/api/create_account_onboarding");
        assertNotNull(onboarding);
        assertTrue(onboarding.query, onboarding.query.contains("phone=9876543210") && onboarding.query.contains("mode=PHONEOTP"));
        assertTrue(LocalApi.until(() -> shown(auth) instanceof OnBoardingFragment));
        AppStart.idle(1);
        View form = shown(auth).getView();
        form.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1000, 4000);
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        assertEquals("Asha Rao", ((TextView) fields.getChildAt(0).findViewById(R.id.edit_text)).getText().toString());
    }

    /**
     * A listed account is linked by its e-mail: the e-mail sheet's Google sign-in brings its code back in the redirect,
     * the chosen account is verified at the API with it, and the screen closes with the linked user for the launcher.
     */
    @Test
    public void aListedAccountVerifiedByItsEmailIsLinkedAndSignsIn() throws Exception {
        api.respond("/api/verification", "{\"mode\":\"PHONEOTP\",\"login_token\":\"linked\",\"data\":{\"user_id\":\"11\",\"email\":\"asha@mail.example\"}}");
        AuthActivityV2 auth = linkingScreen();
        View linking = shown(auth).getView();
        linking.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        linking.layout(0, 0, 1000, 3000);
        Drawer.click(linking.findViewById(R.id.rv_linked_accounts), "asha@mail.example");
        AppStart.idle(1);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((EmailVerificationBottomSheetView) sheet.findViewById(R.id.email_verification_view)).binding.googleButton.performClick();
        auth.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.stays.example/android-deeplink/?code=gcode")));

        LocalApi.Request verify = api.await("/api/verification");
        assertNotNull(verify);
        assertTrue(verify.body, verify.body.contains("\"11\"") && verify.body.contains("\"gcode\"") && verify.body.contains("\"pvt\""));
        // The linked account shows for two seconds before the screen closes with it.
        assertTrue(LocalApi.until(auth::isFinishing));
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("linked", UserSession.getInstance().getAccessToken());
        AppStart.started(launcher, HomeActivityV2.class);
    }

    /** Starts the app up to the sign-in screen and signs in with Google there: Google's redirect brings its code back. */
    private AuthActivityV2 googleSignIn() throws InterruptedException {
        AuthActivityV2 auth = signInScreen("{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":4,"
                + "\"option_name\":\"Google\"},{\"type\":1}],\"primary_count\":2,\"guest_login_enabled\":true}}");
        find(shown(auth).getView(), OAuthButton.class, "Google").performClick();
        auth.onNewIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.stays.example/android-deeplink/?code=gcode")));
        return auth;
    }

    /** Google on the first screen: the code Google's redirect brings back signs the user in at the API, and home opens. */
    @Test
    public void theCodeGooglesRedirectBringsSignsIn() throws Exception {
        api.respond("/api/authenticate", "{\"user_status\":\"VERIFIED\",\"mode\":\"GMAIL\","
                + "\"data\":{\"login_token\":\"signed-in\",\"user_id\":\"7\"}}");
        AuthActivityV2 auth = googleSignIn();

        LocalApi.Request login = api.await("/api/authenticate");
        assertNotNull(login);
        assertTrue(login.body, login.body.contains("\"gcode\"") && login.body.contains("\"mode\":\"GMAIL\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals("signed-in", UserSession.getInstance().getAccessToken());
        shadowOf(launcher).receiveResult(toSignIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        AppStart.started(launcher, HomeActivityV2.class);
    }

    /** Edit on the code step goes back to the phone entry, which still holds the number. */
    @Test
    public void editOnTheCodeStepGoesBackToThePhoneEntry() throws Exception {
        api.respond("/api/generate_by_phone", "{\"phone_verification_token\":\"pvt\"}");
        AuthActivityV2 auth = signInScreen(PHONE_FIELD);
        ((TextView) auth.findViewById(R.id.et_phone_number)).setText("9876543210");
        auth.findViewById(R.id.verify_button).performClick();
        assertNotNull(api.await("/api/generate_by_phone"));
        assertTrue(LocalApi.until(() -> auth.progressDialog == null || !auth.progressDialog.isShowing()));
        View otpView = find(shown(auth).getView(), SocialLoginOtpVerificationView.class, null);
        assertEquals(View.VISIBLE, otpView.getVisibility());

        otpView.findViewById(R.id.edit_phone_number).performClick();
        AppStart.idle(1);
        View phoneEntry = find(shown(auth).getView(), AuthEditPhoneNumberView.class, null);
        assertEquals(View.VISIBLE, phoneEntry.getVisibility());
        assertEquals("9876543210", ((TextView) phoneEntry.findViewById(R.id.et_phone_number)).getText().toString());
    }

    /**
     * A Google account whose e-mail belongs to unverified accounts lists them by phone; a tapped account gets a code on
     * its phone, and the code verified links the account at the API and signs in.
     */
    @Test
    public void aListedAccountVerifiedByItsPhoneCodeIsLinked() throws Exception {
        api.respond("/api/authenticate", "{\"user_status\":\"UNVERIFIED\",\"mode\":\"GMAIL\",\"email\":\"asha@mail.example\","
                        + "\"email_verification_token\":\"evt\",\"data\":{\"users\":[{\"user_id\":\"11\",\"country_code\":\"+91\","
                        + "\"phone\":\"9876543210\"}]}}")
                .respond("/api/generate_by_userId", "{\"phone_verification_token\":\"pvt\"}")
                .respond("/api/otp_verify", "{\"phone_verification_token\":\"pvt2\"}")
                .respond("/api/verification", "{\"mode\":\"GMAIL\",\"login_token\":\"linked\",\"data\":{\"user_id\":\"11\"}}");
        AuthActivityV2 auth = googleSignIn();
        assertTrue(LocalApi.until(() -> shown(auth) instanceof LinkingFragment));
        AppStart.idle(1);
        View linking = shown(auth).getView();
        linking.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        linking.layout(0, 0, 1000, 3000);

        Drawer.click(linking.findViewById(R.id.rv_linked_accounts), "+91 9876543210");
        LocalApi.Request otp = api.await("/api/generate_by_userId");
        assertNotNull(otp);
        assertTrue(otp.body, otp.body.contains("11"));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_pin_view)).setText("1234");
        LocalApi.Request verify = api.await("/api/verification");
        assertNotNull(verify);
        assertTrue(verify.body, verify.body.contains("\"user_id\":\"11\"") && verify.body.contains("\"pvt2\""));
        assertTrue(LocalApi.until(auth::isFinishing));
        assertEquals("linked", ((com.lormevan.consumer.core.api.model.User) shadowOf(auth).getResultIntent().getParcelableExtra("user")).accessToken);
    }

    /**
     * Facebook on the first screen: the SDK, which its provider starts with the app (the system starts the providers
     * that the manifest declares), opens its own login; a login cancelled there is told on the sign-in screen, which stays.
     */
    @Test
    public void aFacebookLoginCancelledInTheSdkIsToldOnTheSignInScreen() throws Exception {
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        AuthActivityV2 auth = signInScreen("{\"locale\":\"en\",\"login_options\":{\"options\":[{\"type\":4,"
                + "\"option_name\":\"Facebook\"},{\"type\":1}],\"primary_count\":2,\"guest_login_enabled\":true}}");
        shadowOf(auth).clearNextStartedActivities();
        find(shown(auth).getView(), OAuthButton.class, "Facebook").performClick();
        AppStart.idle(1);

        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(auth).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(auth.getString(R.string.fb_auth_error_occurred), auth.snackbar.messageView.getText().toString());
        assertFalse(auth.isFinishing());
    }

    /**
     * Google for an e-mail that has an account: the sign-up form, holding the e-mail that Google gave, finds the account
     * at the API; Continue offers to link it or create a new one, and Create account signs up with the typed number.
     */
    @Test
    public void aGoogleEmailWithAnAccountIsOfferedToLinkItOrCreateOne() throws Exception {
        api.respond("/api/authenticate", "{\"user_status\":\"NEW\",\"mode\":\"GMAIL\",\"email\":\"asha@mail.example\",\"data\":{"
                        + "\"text_fields\":[{\"title\":\"Email\",\"type\":\"email\",\"value\":\"asha@mail.example\",\"disabled\":true},"
                        + "{\"title\":\"Phone\",\"type\":\"phone\"}],\"privacy_policy\":{\"text\":\"Terms\"}}}")
                .respond("/api/check_verify", "{\"verified_email\":true,\"verified_phone\":false,\"user_id\":\"11\"}")
                .respond("/api/user_signup", "{\"login_token\":\"new-user\",\"user_id\":\"9\"}");
        AuthActivityV2 auth = googleSignIn();
        assertTrue(LocalApi.until(() -> shown(auth) instanceof OnBoardingFragment));
        View form = laidOut(auth);
        RecyclerView fields = form.findViewById(R.id.recycler_view);
        ((TextView) fields.getChildAt(1).findViewById(R.id.ed_phone_number)).setText("9123456780");
        LocalApi.Request check = api.await("/api/check_verify");
        assertNotNull(check);
        assertTrue(check.query, check.query.contains("email=asha%40mail.example"));
        assertTrue(LocalApi.until(() -> Boolean.TRUE.equals(((UserDetailsAdapter) fields.getAdapter()).fields.get(0).verifiedInDB)));

        form.findViewById(R.id.get_started_btn).performClick();
        AppStart.idle(1);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof LinkAccountView2 && sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.title_text)).getText().toString().contains("9123456780"));
        assertEquals("You have an account associated with same mobile number",
                ((TextView) sheet.findViewById(R.id.subtitle_text)).getText().toString());
        LinkAccountBottomSheetView options = sheet.findViewById(R.id.container);
        assertEquals(auth.getString(R.string.link_account), options.binding.primaryText.getText().toString());
        options.binding.secondaryText.performClick();
        LocalApi.Request signUp = api.await("/api/user_signup");
        assertNotNull(signUp);
        assertTrue(signUp.body, signUp.body.contains("\"email\":\"asha@mail.example\"") && signUp.body.contains("9123456780"));
    }
}
