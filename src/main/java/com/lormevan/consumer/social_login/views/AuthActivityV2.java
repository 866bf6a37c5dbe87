/*
 * Hosts the sign-in and account-linking screens in one container, binding.flContainer, and
 * forwards most decisions to a presenter created lazily on first use. onCreate either sends a
 * logged-in but unregistered user home, or inflates the layout, runs the step for the intent's
 * auth mode and starts the auth flow. Activity results for request 1037, and results the
 * Truecaller client claims, stop early. Every other result reaches the onboarding fragment, if
 * present, and then the presenter. One presenter object also serves as event tracker, fragment
 * host and router for the hosted fragments.
 */
package com.lormevan.consumer.social_login.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.LauncherActivity;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.on_boarding.model.AuthIntentData;
import com.lormevan.consumer.social_login.LinkingFragmentInitModel;
import com.lormevan.consumer.social_login.PhoneOtpFragmentInitConfig;
import com.lormevan.consumer.social_login.PrimaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.SecondaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.lormevan.consumer.social_login.presenter.AuthActivityPresenterV2;
import com.truecaller.android.sdk.TrueClient;

import unnamed.ActivityAuthV2Binding;
import unnamed.AuthActivityPresenter;
import unnamed.AuthActivityTracker;
import unnamed.AuthFragmentHost;
import unnamed.AuthHost;
import unnamed.AuthMessageFragment;
import unnamed.AuthNavigator;
import unnamed.AuthPresenterConfig;
import unnamed.AuthRedirectHandler;
import unnamed.AuthRouter;
import unnamed.AuthUrlParser;
import unnamed.AuthView;
import unnamed.BaseFragment;
import unnamed.CountrySelectionFragment;
import androidx.databinding.DataBindingUtil;
import unnamed.ExceptionLogger;
import unnamed.FacebookLoginHelper;
import unnamed.FragmentFinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemSelectionListener;
import kotlin.jvm.internal.Lambda;
import unnamed.LanguageSwitcherFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LinkingFragment;
import unnamed.OAuthRequest;
import unnamed.OnBoardingFragment;
import unnamed.PhoneOtpLoginFragment;
import unnamed.PrimaryAuthOptionsFragment;
import unnamed.SecondaryAuthOptionsFragment;
import unnamed.SocialLoginIntentData;
import unnamed.TextHelper;
import unnamed.UserSession;

public final class AuthActivityV2
        extends BaseActivity
        implements AuthHost,
        ItemSelectionListener {

    public ActivityAuthV2Binding binding;
    /**
     * Holds the AuthActivityPresenterV2 built by PresenterProvider; it is created on the first
     * getPresenter call, and the same instance is returned afterwards.
     */
    public final Lazy presenterLazy;

    public AuthActivityV2() {
        presenterLazy = LazyKt.lazy(new PresenterProvider());
    }

    /**
     * The flag is handed to LanguageSwitcherFragment, which is added over the container together
     * with its companion's title.
     */
    public final void showLoginFragment(boolean isChangePhone) {
        LanguageSwitcherFragment.Companion fragmentCompanion = LanguageSwitcherFragment.Companion;
        LanguageSwitcherFragment fragment = fragmentCompanion
                .newInstance(isChangePhone);

        addFragmentFromRight(
                fragment,
                binding.flContainer.getId(),
                false,
                true,
                fragmentCompanion.getTitle());
    }

    /**
     * Returns the presenter itself; getFragmentHost and getLoginRouter do the same, so all three
     * roles share one object and its state.
     */
    @Override
    public AuthActivityPresenter getEventTracker() {
        return getPresenter();
    }

    public final void showToolbarFragment() {
        Bundle fragmentArg = new Bundle();
        // Country selection is opened with its toolbar shown through the "show_toolbar" argument.
        fragmentArg.putBoolean("show_toolbar", true);
        CountrySelectionFragment.Factory fragmentFactory = CountrySelectionFragment.Companion.getFactory();
        CountrySelectionFragment fragment = fragmentFactory
                .newInstance(fragmentArg);
        addFragmentFromRight(fragment, binding.flContainer.getId(), false, true, fragmentFactory.getScreenName());
    }

    /**
     * Replaces the container's fragment instead of adding over it, as showPrimaryAuthOptions also
     * does.
     */
    public final void showAuthMessageFragment(AuthMessageFragment authMessageFragment) {
        replaceFragmentWithAnimation(
                authMessageFragment,
                binding.flContainer.getId(),
                false,
                false,
                AuthMessageFragment.Companion.getFragmentName());
    }

    @Override
    public void showLinkingScreen(LinkingFragmentInitModel linkAccountInitModel) {
        Intrinsics.checkNotNullParameter(linkAccountInitModel, "linkAccountInitModel");
        LinkingFragment.Companion fragmentCompanion = LinkingFragment.Companion;
        LinkingFragment fragment = fragmentCompanion
                .newInstance(linkAccountInitModel);
        // The linking, secondary options, onboarding and phone OTP screens pass true as the third
        // argument, where the login, country and message screens pass false.
        addFragmentFromRight(fragment, binding.flContainer.getId(), true, true, fragmentCompanion.getScreenTitle());
    }

    public final void showSecondaryAuthOption(SecondaryAuthOptionInitConfig secondaryOptionInitConfig) {
        Intrinsics.checkNotNullParameter(secondaryOptionInitConfig, "secondaryOptionInitConfig");
        SecondaryAuthOptionsFragment.Factory factory = SecondaryAuthOptionsFragment.FACTORY;
        SecondaryAuthOptionsFragment fragment = factory.newInstance(secondaryOptionInitConfig);
        addFragmentFromRight(fragment, binding.flContainer.getId(), true, true, factory.getTitle());
    }

    public final void startAuthFlow() {
        getPresenter().onActivityCreated();
    }

    /**
     * The selected data, a country's ISO code, is turned into the country's name and handed to the
     * current AuthView fragment, if there is one.
     */
    @Override
    public void onDataSelected(String id, String data) {
        AuthUrlParser parser = new AuthUrlParser();
        // The selected data is run through AuthUrlParser to get a phone number, which goes to the
        // fragment found as an AuthView. With no such fragment, the selection is dropped.
        String phoneNumber = parser.extractPhoneNumber(data);
        AuthView fragment = findAuthFragment();
        if (fragment != null) {
            fragment.setPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void showOnBoarding(
            OnBoardingData onBoardingData,
            String mode,
            String themeId,
            String source,
            String authSource,
            int savedPosition
    ) {
        Intrinsics.checkNotNullParameter(onBoardingData, "onBoardingData");
        Intrinsics.checkNotNullParameter(mode, "mode");
        OnBoardingFragment.Companion fragmentCompanion = OnBoardingFragment.Companion;
        // The presenter builds the onboarding config from all five values; only onBoardingData and
        // mode are null-checked here.
        OnBoardingFragment fragment = fragmentCompanion
                .newInstance(getPresenter()
                        .createOnBoardingConfig(
                                onBoardingData,
                                mode,
                                themeId,
                                source,
                                authSource));
        // The saved position is set before the fragment is added.
        fragment.setSavedPosition(savedPosition);
        addFragmentFromRight(fragment, binding.flContainer.getId(), true, true, fragmentCompanion.getFragmentName());
    }

    @Override
    public void showWechatLoginError() {
        showSnackbar(getString(R.string.error_in_wechat_login));
    }

    @Override
    public void showPrimaryAuthOptions(PrimaryAuthOptionInitConfig primaryInitConfig) {
        Intrinsics.checkNotNullParameter(primaryInitConfig, "primaryInitConfig");
        PrimaryAuthOptionsFragment.Factory fragmentFactory = PrimaryAuthOptionsFragment.Factory;
        PrimaryAuthOptionsFragment fragment = fragmentFactory
                .newInstance(primaryInitConfig);
        replaceFragmentWithAnimation(fragment, binding.flContainer.getId(), false, false, fragmentFactory.getScreenName());
    }

    @Override
    public void showPhoneOtpLogin(PhoneOtpFragmentInitConfig phoneOtpFragmentInitConfig) {
        Intrinsics.checkNotNullParameter(phoneOtpFragmentInitConfig, "phoneOtpFragmentInitConfig");
        PhoneOtpLoginFragment fragment = PhoneOtpLoginFragment.Factory
                .newInstance(phoneOtpFragmentInitConfig);
        // The phone OTP screen is added with LinkingFragment's screen title rather than a title of
        // its own.
        addFragmentFromRight(
                fragment, binding.flContainer.getId(), true, true, LinkingFragment.Companion.getScreenTitle());
    }

    @Override
    public void handleAuthRequest(String tag, OAuthRequest oAuthRequest) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        getPresenter().handleAuthRequest(tag, oAuthRequest);
    }

    @Override
    public AuthFragmentHost getFragmentHost() {
        return getPresenter();
    }

    @Override
    public AuthRouter getLoginRouter() {
        return getPresenter();
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        Boolean handledByTrueClient = Boolean.FALSE;
        // A 1037 result carries a redirect_uri extra, which goes to the presenter. The method
        // returns even when data or the URI is missing, so no later handler sees these results.
        if (requestCode == 1037) {
            String redirectUrl = data == null
                    ? null
                    : data.getStringExtra("redirect_uri");

            if (!TextHelper.isEmpty(redirectUrl)) {
                getPresenter().handleRedirectUri(Uri.parse(redirectUrl));
            }
            return;
        }
        // handledByTrueClient stays FALSE when Truecaller is off or the client throws, and the
        // exception is logged. It becomes null when there is no client.
        if (getPresenter().isTruecallerEnabled()) {
            try {
                TrueClient trueClient = getPresenter().getTrueClient();
                handledByTrueClient = trueClient == null
                        ? null
                        : Boolean.valueOf(trueClient.onActivityResult(requestCode, resultCode, data));
            } catch (Exception e) {
                ExceptionLogger.INSTANCE.logException(e);
            }
        }
        // areEqual with TRUE treats both null and FALSE as not handled.
        if (Intrinsics.areEqual(handledByTrueClient, Boolean.TRUE)) {
            return;
        }
        // Unclaimed results go first to the onboarding fragment, if one is present, then always to
        // the presenter.
        OnBoardingFragment socialLoginFragment = findSocialLoginFragment();
        if (socialLoginFragment != null) {
            socialLoginFragment.onActivityResult(requestCode, resultCode, data);
        }
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The container's fragment must be a BaseFragment or the cast throws. It is only asked
        // about back when it has a view, and true from shouldHandleBack consumes the press.
        BaseFragment fragment = (BaseFragment) findFragmentById(binding.flContainer.getId());
        if ((fragment == null ? null : fragment.getView()) != null) {
            boolean handled = fragment.shouldHandleBack();
            if (handled) {
                return;
            }
        }
        // The default back handling is skipped while the activity is finishing or destroyed.
        if (!isFinishingOrDestroyed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        AuthIntentData data = new AuthIntentData(intent);
        // A logged-in user who is not registered is sent home unless the mode is 4 or 5. This
        // returns before binding is set and before startAuthFlow, though onDestroy will still
        // create and stop the presenter.
        if (UserSession.isLoggedIn() && !UserSession.getInstance().isRegistered()
                && data.getAuthMode() != 5
                && data.getAuthMode() != 4
        ) {
            new AuthRedirectHandler().restartToHome(this);
            return;
        } else {
            // The layout must be set before the switch, since every show method reads
            // binding.flContainer.
            binding = (ActivityAuthV2Binding) DataBindingUtil.setContentView(this, R.layout.activity_auth_v2);
            // Zero resource ids turn off the enter transition animation.
            overridePendingTransition(0, 0);
            switch (data.getAuthMode()) {
                case 4:
                    Intent socialLoginIntent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(socialLoginIntent, "intent");
                    SocialLoginIntentData socialLoginIntentData = new SocialLoginIntentData(socialLoginIntent);
                    // Modes 4 and 5 both wrap the intent in SocialLoginIntentData but call
                    // different presenter methods: linkProfileIntent here, and linkProfile for
                    // mode 5.
                    getPresenter()
                            .linkProfileIntent(socialLoginIntentData);
                    break;
                case 2:
                    showAuthMessageFragment(
                            AuthMessageFragment.Companion
                                    .newInstance(data.getAuthMessageModel()));
                    break;
                case 1:
                    getPresenter().start();
                    break;
                case 3:
                    User user = data.getUser();
                    // Mode 3 passes the user carried by the intent to the email-add flow.
                    getPresenter().openEmailAdd(user);
                    break;
                // Mode 0 forwards the intent data to the launcher and finishes, so startAuthFlow
                // below does not run.
                case 0:
                    Intent launcherIntent = new Intent(this, LauncherActivity.class);
                    launcherIntent.setData(getIntent().getData());
                    startActivity(launcherIntent);
                    finish();
                    return;
                case 5:
                    Intent editProfileIntent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(editProfileIntent, "intent");
                    SocialLoginIntentData editProfileIntentData = new SocialLoginIntentData(editProfileIntent);
                    getPresenter()
                            .linkProfile(editProfileIntentData);
                    break;
            }
        }
        // Runs after the mode's own step for modes 1 to 5, and alone for any unlisted mode.
        startAuthFlow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped after super.onDestroy; calling getPresenter here creates the
        // presenter if it was never used.
        getPresenter().stop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Data arriving in a new intent takes the same redirect path as request 1037 results.
        getPresenter().handleRedirectUri(intent.getData());
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 133 goes to the presenter, which gets just the grant results; other
        // codes use the default handling.
        if (requestCode == 133) {
            getPresenter().onPermissionsResult(grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onOtherOptionsClicked() {
        getPresenter().onOtherOptionsClicked();
    }

    public final OnBoardingFragment findSocialLoginFragment() {
        Fragment fragment = FragmentFinder.Companion.findFragment(
                selfActivity,
                getSupportFragmentManager(),
                SocialLoginFragmentPredicate.INSTANCE);

        // The instanceof check also covers a null result, so callers get null when no onboarding
        // fragment is found.
        return fragment != null && fragment instanceof OnBoardingFragment
                ? (OnBoardingFragment) fragment
                : null;
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    public final AuthActivityPresenter getPresenter() {
        return (AuthActivityPresenter) presenterLazy.getValue();
    }

    @Override
    public String getSource() {
        // A fixed label this activity reports as its source.
        return "Auth Activity V2";
    }

    /**
     * A Kotlin Lambda of arity 0 used as the lazy initializer. It builds the presenter with a
     * navigator, a Facebook login helper and a tracker, each bound to this activity.
     */
    private final class PresenterProvider extends Lambda<AuthActivityPresenterV2> implements Function0<AuthActivityPresenterV2> {
        @Override
        public final AuthActivityPresenterV2 invoke() {
            AuthActivityV2 activity;
            return new AuthActivityPresenterV2(
                    activity = AuthActivityV2.this,
                    new AuthNavigator(activity),
                    new FacebookLoginHelper(AuthActivityV2.this),
                    new AuthActivityTracker(AuthActivityV2.this)
            );
        }

        public PresenterProvider() {
            super(0);
        }
    }

    /**
     * Works like findSocialLoginFragment, but matches fragments that implement AuthView and
     * returns null when there is none.
     */
    public final AuthView findAuthFragment() {
        BaseFragment fragment = FragmentFinder.Companion.findFragmentOfType(
                selfActivity,
                getSupportFragmentManager(),
                AuthFragmentPredicate.INSTANCE);

        return fragment != null && fragment instanceof AuthView
                ? (AuthView) fragment
                : null;

    }

    public final AuthPresenterConfig getAuthConfig() {
        return getPresenter().getAuthConfig();
    }

    /**
     * Asks the presenter for its initial screen when the container is empty or its fragment has no
     * view yet; the container's fragment must be a BaseFragment.
     */
    public final void ensureFragmentLoaded() {
        BaseFragment fragment = (BaseFragment) findFragmentById(binding.flContainer.getId());
        if ((fragment == null ? null : fragment.getView()) == null) {
            getPresenter().loadInitialScreen();
        }
    }
}
