/*
 * Hosts the invite-and-earn screen. onCreate builds a ReferralErrorHandler and a
 * ReferralPresenterImpl, then init wires the toolbar, the bottom navigation and the content
 * layout, and chooses what fills container_referral_page. Registered users go to
 * presenter.handleRegisteredUser. Other users get the first fragment that AbConfigManager enables,
 * checked in the order phonebook, deep link, invite-earn, and otherwise the static page. Every
 * fragment shares referralListener, which switches contentLayout between progress, error and
 * content. Activity results and permission code 135 are forwarded to the dispatcher, the presenter
 * or the current fragment.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseNavActivity;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.referral.ReferralPresenterImpl;
import com.lormevan.consumer.ui.view.ContentLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AbConfigManager;
import unnamed.ActivityResultManager;
import unnamed.AppShortcutManager;
import unnamed.ConfigHelper;
import unnamed.BottomNavTabResolver;
import unnamed.CallbackForwardingBase;
import unnamed.DelegateCallback;
import unnamed.ContextHolder2;
import unnamed.ReferralMilestoneFragment;
import unnamed.InviteEarnFragment;
import unnamed.InviteEarnHost;
import unnamed.InviteEarnInteractor;
import unnamed.LoaderManagerWrapper;
import unnamed.LoginCallbacks;
import unnamed.PhonebookReferralFragment;
import unnamed.ReferralErrorHandler;
import unnamed.ReferralPresenter;
import unnamed.ReferralService;
import unnamed.RetryClickListener;
import unnamed.RightIconClickListener;
import unnamed.StringUtils4;
import unnamed.UserSession;

/**
 * An activity representing Invite Referral.
 */
public class ReferralActivity
        extends BaseNavActivity
        implements
        ContextHolder2, InviteEarnHost, View.OnClickListener, LoginCallbacks {

    //Presenter And View
    public ReferralPresenter presenter;
    /**
     * Assigned only in showReferralFragment, so on the other branches it stays null and
     * getReferralView returns null.
     */
    public ReferralView referralView;

    //UI
    public ReferralWidgetPresenter inviteEarnPresenter;
    /**
     * Created in onCreate before the presenter and passed to it and to each presenter built here,
     * so they all share one handler.
     */
    public ReferralErrorHandler referralRouter;
    public ReferralStaticPageFragment referralFragment;
    public InviteEarnFragment inviteEarnFragment;
    public View errorView;
    public PhonebookReferralFragment inviteFragment;
    public ReferralMilestoneFragment deepLinkFragment;
    public ContentLayout contentLayout;
    public OyoBottomNavigationView bottomNavigation;
    public ConfigHelper navigationHelper;

    //Toolbar
    public OyoTextView toolbarTitle;
    public SimpleIconView rightIcon;
    public RightIconClickListener rightIconListener;

    //Others
    public DelegateCallback referralListener = new DelegateCallback() {
        // One callback instance is given to every fragment this activity shows: start shows
        // progress, a message shows that text as an error, and end returns to content.
        @Override
        public void onDelegateStart() {
            contentLayout.showProgress();
        }

        @Override
        public void onMessage(String phone) {
            // Whatever string the fragment sends is shown as the error text, whatever the
            // parameter is named.
            contentLayout.showError(phone);
        }

        @Override
        public void onDelegateEnd() {
            contentLayout.showContent();
        }
    };

    @Override
    public String getSource() {
        // The same literal is passed to the presenter in onCreate and to AppReferralPresenterImp
        // in showReferralFragment.
        return "Invite and earn";
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so ContextHolder2 callers get an Activity context rather
        // than the application context.
        return this;
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs the superclass first, then the global ActivityResultManager dispatcher, then the
        // presenter; each one receives every result whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultManager.Holder.get().dispatch(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The phonebook fragment gets the first chance to consume back; when shouldHandleBack
        // returns true, the activity does not close. This applies only if that fragment was shown.
        if (inviteFragment != null && inviteFragment.shouldHandleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.siv_right_icon:
                // The listener is set only by onLoginError, so taps before that call do nothing.
                if (rightIconListener != null) {
                    rightIconListener.onRightIconClick();
                }
                break;

            case R.id.toolbar_back_button:
                // The toolbar arrow goes through onBackPressed, so the phonebook fragment's back
                // check applies to it too.
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init, because init looks up views by id.
        setContentViewWithToolbar(R.layout.activity_referral, false);
        referralRouter = new ReferralErrorHandler(this);
        // The presenter must exist before init, which may call presenter.handleRegisteredUser; a
        // missing show_home_navigation extra reads as false.
        presenter = new ReferralPresenterImpl(referralRouter,
                "Invite and earn",
                getIntent().getBooleanExtra("show_home_navigation", false));
        init();
        // Launches from an app shortcut are counted as a "share" click.
        if (getIntent().getBooleanExtra("from_shortcut", false)) {
            new AppShortcutManager().trackClick("share");
        }
        // Runs after init, so the fragment is already chosen; if there is no deep_link extra, the
        // presenter receives null.
        presenter.handleDeepLink(getIntent().getStringExtra("deep_link"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 135 goes to the fragment in the container, and only when that fragment
        // is a CallbackForwardingBase; other fragment types get nothing, and other codes use the
        // default handling.
        if (requestCode == 135) {
            Fragment fragment = findFragmentById(R.id.container_referral_page);
            if (fragment instanceof CallbackForwardingBase)
                ((CallbackForwardingBase) fragment).dispatchResults(requestCode, grantResults);
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab shows as selected only when the nested intent_extras bundle has from_bottom_nav
        // set to true; a missing bundle counts as false.
        final Bundle intentExtras = getIntent().getBundleExtra("intent_extras");
        final boolean selected = intentExtras != null && intentExtras.getBoolean("from_bottom_nav", false);
        bottomNavigation.showMenu(navigationHelper, selected);
    }

    @Override
    public void onNavigationAssist() {
        // Unlike onResume, this always shows the menu with the tab selected.
        bottomNavigation.showMenu(navigationHelper, true);
    }

    @Override
    public void onPhoneReceived(String number) {
        // Empty or null numbers leave the current title unchanged.
        if (StringUtils4.isEmpty(number)) return;
        setToolbarTitleText(number);
    }

    @Override
    public void onUserLoaded(final RetryClickListener retryListener) {
        // The error view is inflated once; later calls return here, so showCustomError is not
        // called again.
        if (errorView != null) return;
        // Inflated against contentLayout for its layout params but not attached;
        // setCustomErrorView decides where it goes.
        errorView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.shortlist_error_layout, contentLayout, false);
        errorView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null retry listener, the retry button does nothing.
                if (retryListener == null) return;
                retryListener.onRetryClick();
            }
        });

        contentLayout.setCustomErrorView(errorView);
        contentLayout.showCustomError();
    }

    @Override
    public void setToolbarTitleText(String phoneNumber) {
        toolbarTitle.setText(phoneNumber);
    }

    @Override
    public void onLoginError(RightIconClickListener listener) {
        // Stores the listener that onClick uses for siv_right_icon, and reveals the icon so the
        // user can tap it.
        this.rightIconListener = listener;
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public ReferralView getReferralView() {
        return referralView;
    }

    @Override
    public ReferralPresenter getReferralPresenter() {
        return presenter;
    }

    public final void init() {

        //Init
        toolbarTitle = findViewById(R.id.toolbar_title);
        SimpleIconView toolBarBackButton = findViewById(R.id.toolbar_back_button);
        rightIcon = findViewById(R.id.siv_right_icon);

        //Click Listener
        toolBarBackButton.setOnClickListener(this);
        rightIcon.setOnClickListener(this);

        bottomNavigation = findViewById(R.id.ra_bnv_bottom_navigation);
        navigationHelper = new BottomNavTabResolver().resolveBottomNavTab(this);

        contentLayout = findViewById(R.id.content_layout);
        // This default title can later be replaced by setToolbarTitleText, for example when
        // onPhoneReceived gets a non-empty number.
        setToolbarTitleRes(R.string.invite_and_earn_amp);

        // Registered users bypass the fragment choice here; the AbConfigManager flags are
        // consulted only for unregistered users, in a fixed order of priority.
        if (UserSession.getInstance().isRegistered()) {
            presenter.handleRegisteredUser();
        } else {
            if (AbConfigManager.getInstance().isPhonebookReferralEnabled()) {
                showInviteFragment();

            } else if (AbConfigManager.getInstance().isDeepLinkReferralEnabled()) {
                showDeepLinkFragment();

            } else if (AbConfigManager.getInstance().isInviteEarnEnabled()) {
                showInviteEarnFragment();

            } else {
                showReferralFragment();
            }

        }
    }

    @Override
    public ReferralWidgetPresenter getInviteEarnPresenter() {
        return inviteEarnPresenter;
    }

    public final void showReferralFragment() {
        // The static page's presenter is stored as referralView and backed by a ReferralService
        // that uses this activity's loader manager.
        referralFragment = new ReferralStaticPageFragment();
        referralView = new AppReferralPresenterImp(new ReferralService(this,
                new LoaderManagerWrapper<>(this.getSupportLoaderManager())),
                getSource(), referralRouter);
        referralFragment.setCallback(referralListener);
        replaceFragment(referralFragment, R.id.container_referral_page);
    }

    public final void showDeepLinkFragment() {
        // The same deep_link extra also reaches presenter.handleDeepLink in onCreate.
        deepLinkFragment = ReferralMilestoneFragment.newInstance(getIntent().getStringExtra("deep_link"));
        deepLinkFragment.setCallback(referralListener);
        replaceFragment(deepLinkFragment, R.id.container_referral_page);
    }

    public final void showInviteFragment() {
        inviteFragment = PhonebookReferralFragment.newInstance();
        inviteFragment.setCallback(referralListener);
        replaceFragment(inviteFragment, R.id.container_referral_page);
    }

    public final void showInviteEarnFragment() {
        inviteEarnFragment = new InviteEarnFragment();
        // The invite-earn presenter uses the fragment as its view and reads show_home_navigation
        // the same way onCreate does; getInviteEarnPresenter returns it, and it stays null on the
        // other branches.
        inviteEarnPresenter = new InviteEarnPresenterImp(inviteEarnFragment,
                new InviteEarnInteractor(this, new LoaderManagerWrapper<>(selfActivity.getSupportLoaderManager())),
                referralRouter,
                getIntent().getBooleanExtra("show_home_navigation", false));
        inviteEarnFragment.setCallback(referralListener);
        replaceFragment(inviteEarnFragment, R.id.container_referral_page);
    }
}
