/*
 * Hosts the account screen: it finds the menu cells, sends their clicks to MyAccountPresenter and
 * renders each AccountState the presenter publishes. onCreate runs initViews, which also registers
 * the login receiver, binds listeners and sets user-dependent visibility, before initPresenter.
 * onStart then calls presenter.start(), which publishes the first state. refreshAccountViews sets
 * visibility that depends on user type and config, while renderState handles the logout dialog,
 * refer label, chat cell and wizard cards. Wizard cards sit in ViewStubs, are inflated on first
 * display and are then kept in fields for reuse. A login broadcast refreshes the views and
 * restarts the presenter.
 */
package com.lormevan.consumer.homeyou.ui;

import unnamed.UserSession;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.homeyou.presenter.MyAccountPresenter;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.oyowizard.ui.WizardUpgradeRenewButton;
import com.lormevan.consumer.ui.custom.OyoCustomCell;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OptinView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.MyAccountInteractor;
import unnamed.MyAccountState;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BottomNavTabResolver;
import unnamed.ConfigHelper;
import unnamed.TierTheme;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.DisposableObserver2;
import unnamed.DrawableUtils;
import unnamed.GaEventTracker;
import unnamed.ImageRequestBuilder;
import unnamed.LazyInitManager;
import unnamed.ProfileNavigator;
import unnamed.OyoAlertDialog;
import unnamed.MembershipInfo;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.AbConfigManager;
import unnamed.WizardUtils;

public class MyAccountActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Created in initPresenter, started on each onStart and stopped in onDestroy.
     */
    public MyAccountPresenter presenter;
    /**
     * Each wizard card field stays null until its ViewStub is inflated; the show methods use null
     * to decide whether to inflate, and hideWizardCards skips null fields.
     */
    public CardView wizardDetailsCard;
    public ConstraintLayout wizardNotMemberCard;
    public ConstraintLayout wizardPendingCard;

    public OyoCustomCell profileCell;
    public OyoCustomCell walletsCell;

    public OyoTextView logoutButton;
    public OyoCustomCell referCell;
    public OyoCustomCell privacyPolicyCell;
    public OyoCustomCell listPropertyCell;
    public OyoCustomCell globalAssistCell;
    /**
     * Built by BottomNavEventMapper in initViews and handed to the bottom bar on every onResume.
     */
    public ConfigHelper navigationHelper;
    public OyoBottomNavigationView bottomNavigation;

    /**
     * Lets a user who signs in while this screen exists get updated menu visibility and fresh
     * presenter state without recreating the activity.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores deliveries after destruction and null intents, so no view or presenter is
            // touched once torn down.
            if (isFinishingOrDestroyed() || intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("ACTION_LOGIN_SUCCESS".equals(action)) {
                refreshAccountViews();
                presenter.start();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accounts_activity_layout);
        initViews();
        // The presenter is created after the views exist; the first render happens only when
        // onStart calls start().
        initPresenter();
    }

    @Override
    public void onDestroy() {
        // Unregistered before the presenter stops, so no login broadcast can restart a stopped
        // presenter.
        unregisterLoginReceiver();
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on every resume, so the bar is restored after returning from another screen.
        bottomNavigation.showMenu(navigationHelper, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen reloads chat, referral and wizard
        // state.
        presenter.start();
    }

    public final void initViews() {
        bottomNavigation = findViewById(R.id.ma_bnv_bottom_navigation);
        BottomNavTabResolver mapper = new BottomNavTabResolver();
        navigationHelper = mapper.resolveBottomNavTab(this);
        profileCell = findViewById(R.id.profile_cell);
        walletsCell = findViewById(R.id.wallets_cell);
        logoutButton = findViewById(R.id.logout_button);
        referCell = findViewById(R.id.refer_cell);
        privacyPolicyCell = findViewById(R.id.privacy_policy_cell);
        listPropertyCell = findViewById(R.id.list_property_cell);
        globalAssistCell = findViewById(R.id.global_assist);

        // Paired with unregisterLoginReceiver in onDestroy, giving one registration per activity
        // instance.
        registerLoginReceiver();
        bindClickListeners();
        refreshAccountViews();
    }

    public final void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter("ACTION_LOGIN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, intentFilter);
    }

    public final void unregisterLoginReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }

    /**
     * Only the fixed cells are bound here; the chat cell, wizard cards and renew button get this
     * listener when renderState or the card builders show them.
     */
    public final void bindClickListeners() {
        profileCell.setOnClickListener(this);

        walletsCell.setOnClickListener(this);

        logoutButton.setOnClickListener(this);

        referCell.setOnClickListener(this);

        privacyPolicyCell.setOnClickListener(this);

        listPropertyCell.setOnClickListener(this);

        globalAssistCell.setOnClickListener(this);
    }

    public final void initPresenter() {
        ProfileNavigator view = new ProfileNavigator(this);
        MyAccountInteractor model = new MyAccountInteractor();
        presenter = new MyAccountPresenter(view, model);

        // Every published AccountState goes straight to renderState; because the presenter reuses
        // one object, the callback always sees its current fields.
        addDisposable(presenter.stateObservable.subscribeWith(new DisposableObserver2<MyAccountState>() {
            @Override
            public void onNext(MyAccountState values) {
                renderState(values);
            }
        }));
    }

    public final void refreshAccountViews() {
        setToolbarTitleText(AppUtils.getGreetingWithName(this));
        boolean isAnonymousUser = UserSession.getInstance().isGuestUser();

        // Anonymous users get neither the logout button nor the refer cell.
        logoutButton.setVisibility(isAnonymousUser ? View.GONE : View.VISIBLE);

        referCell.setVisibility(isAnonymousUser ? View.GONE : View.VISIBLE);

        // Any assist mode other than 0 shows the global assist cell.
        boolean isAssistEnabled = AbConfigManager.getInstance().getAssistMode() != 0;

        globalAssistCell.setVisibility(isAssistEnabled ? View.VISIBLE : View.GONE);

        showWalletsLabel();

        // The opt-in cell appears only when the lazy-init response exists, its WhatsApp consent is
        // not granted and the user is signed in; this method only ever makes it visible.
        if(LazyInitManager.getInstance().getLazyInitResponse() != null && !LazyInitManager.getInstance().getLazyInitResponse().getWhatsAppConsent().hasConsent() && !isAnonymousUser) {
            OptinView optin = findViewById(R.id.optin_cell);
            optin.setVisibility(View.VISIBLE);
        }
    }

    public final void showWalletsLabel() {
        String walletsName = LazyInitManager.getInstance().getWalletsName();
        // A null or empty configured name falls back to the my_wallets string resource.
        if(StringUtils4.isNullOrEmpty(walletsName)) {
            walletsName = ResourceUtils.getNonEmptyString(R.string.my_wallets);
        }
        walletsCell.setPrimaryText(walletsName);
    }

    public final void showLogoutDialog() {
        final OyoAlertDialog dialog = new OyoAlertDialog(context);
        dialog.setMessageText(getString(R.string.do_you_want_to_log_out));
        dialog.setButtonLabels(R.string.yes, -1, new OyoAlertDialog.ButtonListener() {
            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                // Cancel must also clear the presenter's flag; otherwise the next state
                // publication would open this dialog again.
                presenter.resetLoading();
            }

            @Override
            public void onPositiveClick() {
                GaDimensionMap params = new GaDimensionMap();
                params.put(130, getSource());
                // Tracked before the destroyed check, so the click event is sent even when
                // sign-out is then skipped.
                GaEventTracker.sendEventWithDimensions("Profile Page", "Log Out Clicked", null, params);
                if (isFinishingOrDestroyed()) {
                    return;
                }
                // Sign-out completes through the presenter's logout callbacks, which hide loading
                // and, on a non-null response, call view.onLogoutComplete.
                presenter.signOut();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {

        // All three wizard containers share one handler that opens the wizard page.
        switch (v.getId()) {
            case R.id.wizard_card_layout:
            case R.id.wizard_membership_pending_container:
            case R.id.wizard_not_member_container:
                presenter.openHelpCentre();
                break;
            case R.id.renew_btn:
                presenter.onCouponsClicked();
                break;
            case R.id.profile_cell:
                presenter.openMyAccount();
                break;
            case R.id.global_assist:
                presenter.openGlobalAssist();
                break;
            case R.id.optin_cell:
                presenter.onOptIn();
                break;
            case R.id.refer_cell:
                presenter.onInviteClicked();
                break;

            case R.id.list_property_cell:
                presenter.openListProperty();
                break;
            case R.id.wallets_cell:
                presenter.openPaymentOptions();
                break;
            case R.id.privacy_policy_cell:
                presenter.openPrivacyPolicy();
                break;
            case R.id.logout_button:
                presenter.setLoading();
                break;
            case R.id.chat_cell:
                presenter.openChat();
            default:
                break;
        }
    }

    public final void hideWizardCards() {
        if (wizardDetailsCard != null) {
            wizardDetailsCard.setVisibility(View.GONE);
        }
        if (wizardPendingCard != null) {
            wizardPendingCard.setVisibility(View.GONE);
        }
        if (wizardNotMemberCard != null) {
            wizardNotMemberCard.setVisibility(View.GONE);
        }
    }

    public void renderState(MyAccountState state) {
        // A new dialog is built each time a state with showLogout true is rendered, which is why
        // the presenter clears the flag on cancel and on response.
        if (state.loading) {
            showLogoutDialog();
        }

        // Relabels only when loadAccountState flagged a switch; shareMode true selects the
        // share-app text and false the invite-and-earn text.
        if (state.inviteChanged) {
            OyoCustomCell referCell = findViewById(R.id.refer_cell);
            referCell.setText(getString(state.loggedIn ? R.string.share_app_menu
                    : R.string.invite_and_earn_amp));
        }

        // Chat visibility is reapplied on every render; the click listener is attached only when
        // the cell is shown.
        View chatCell = findViewById(R.id.chat_cell);
        if (state.loggedIn) {
            chatCell.setVisibility(View.VISIBLE);
            chatCell.setOnClickListener(this);
        } else {
            chatCell.setVisibility(View.GONE);
        }

        // hideWizardCards runs first, then at most one card is shown; a null wizardState, an empty
        // status or any status other than PENDING, MEMBER or NOT_MEMBER shows none.
        hideWizardCards();
        if (state.membership != null
                && !TextUtils.isEmpty(state.membership.subscriptionStatus)) {
            switch (state.membership.subscriptionStatus) {
                case "PENDING":
                    showWizardPendingCard();
                    break;
                case "MEMBER":
                    showWizardMembershipCard(state.membership);
                    break;
                case "NOT_MEMBER":
                    showWizardNotMemberCard();
                    break;
            }
        }
    }

    public final void showWizardNotMemberCard() {
        // ViewStub.inflate can run only once and removes the stub from the layout, so the inflated
        // view is kept in the field and reused on later renders.
        if (wizardNotMemberCard == null) {
            ViewStub viewStub = findViewById(R.id.wizard_not_member_card);
            wizardNotMemberCard = (ConstraintLayout) viewStub.inflate();
        }

        ConstraintLayout container = wizardNotMemberCard
                .findViewById(R.id.wizard_tag);

        OyoTextView tag =
                wizardNotMemberCard.findViewById(R.id.tag_text);

        UrlImageView logo =
                wizardNotMemberCard.findViewById(R.id.wizard_image);
        // Backgrounds, sizes and colors are rebuilt on every show, so the styling is reapplied
        // even when the card was inflated earlier.
        Drawable wizardCardBg = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.wizard_black), AppUtils2.dpToPx(5.0f));
        AppUtils2.setBackgroundCompat(wizardNotMemberCard, wizardCardBg);
        float size = AppUtils2.dpToPx(40.0f);
        Drawable image = DrawableUtils.getScaledDrawable(this, R.drawable.ic_wizard_logo_1, size, size);

        logo.setImageDrawable(image);

        int wizardYellowColor = ResourceUtils.getColor(R.color.wizard_yellow);
        Drawable pendingTagBg = DrawableUtils.createRoundedDrawable(wizardYellowColor,
                AppUtils2.dpToPx(2.0f));
        AppUtils2.setBackgroundCompat(container, pendingTagBg);
        // The logo sits on an opaque black rounded background and is tinted with the same wizard
        // yellow that fills the tag container.
        AppUtils2.setBackgroundCompat(logo, DrawableUtils.createRoundedDrawable(0xFF000000, AppUtils2.dpToPx(2.0f)));
        logo.setColorFilter(wizardYellowColor);

        tag.setTextColor(ResourceUtils.getColor(R.color.wizard_money_text_color));
        tag.setText(ResourceUtils.getNonEmptyString(R.string.be_a_wizard_member));

        wizardNotMemberCard.setOnClickListener(this);
        wizardNotMemberCard.setVisibility(View.VISIBLE);
    }

    public final void showWizardPendingCard() {
        if (wizardPendingCard == null) {
            ViewStub viewStub = findViewById(R.id.wizard_membership_pending_card);
            wizardPendingCard = (ConstraintLayout) viewStub.inflate();
        }

        final IconTextView pendingText =
                wizardPendingCard.findViewById(R.id.pending_text);
        Drawable wizardCardBg = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.wizard_black), AppUtils2.dpToPx(5.0f));
        // The card gets a rounded black background with 5dp corners, and the pending label gets a
        // red one with 2dp corners.
        AppUtils2.setBackgroundCompat(wizardPendingCard, wizardCardBg);
        Drawable pendingTagBg = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.text_red),
                AppUtils2.dpToPx(2.0f));
        AppUtils2.setBackgroundCompat(pendingText, pendingTagBg);

        View leftView = wizardPendingCard.findViewById(R.id.left_view);

        int wizardYellowColor = ResourceUtils.getColor(R.color.wizard_yellow);
        Drawable drawable = DrawableUtils.createRoundedDrawable(wizardYellowColor, 0, 0, AppUtils2.dpToPx(5.0f), 0, 0, AppUtils2.dpToPx(5.0f));

        AppUtils2.setBackgroundCompat(leftView, drawable);

        wizardPendingCard.setOnClickListener(this);

        wizardPendingCard.setVisibility(View.VISIBLE);
    }

    public final void showWizardMembershipCard(MembershipInfo wizardState) {
        if (wizardDetailsCard == null) {
            ViewStub viewStub = findViewById(R.id.wizard_details);
            wizardDetailsCard = (CardView) viewStub.inflate();
        }

        final OyoTextView validTill =
                wizardDetailsCard.findViewById(R.id.valid_until);

        final OyoTextView wmcValidTill =
                wizardDetailsCard.findViewById(R.id.wmc_valid_until);

        WizardUpgradeRenewButton btnRenew
                = wizardDetailsCard.findViewById(R.id.renew_btn);

        final UrlImageView iconLogo = wizardDetailsCard.findViewById(R.id.iv_plan_logo);

        final OyoTextView wmcPlanName =
                wizardDetailsCard.findViewById(R.id.wmc_planname);

        // Derived from planLogoKey and used only for the plan name's text color.
        final TierTheme colorScheme =
                WizardUtils.getPlanTheme(wizardState.theme);

        // validUntil is written first, but a renewable plan overwrites the same view with
        // renewMessage and hides the separate valid-till label, so the renewal text wins.
        if (!TextUtils.isEmpty(wizardState.endDate)) {
            wmcValidTill.setText(wizardState.endDate);
        }

        if (wizardState.renewable) {
            validTill.setVisibility(View.GONE);
            wmcValidTill.setText(wizardState.renewTitle);
            btnRenew.setVisibility(View.VISIBLE);
            btnRenew.setText(wizardState.mainPgCtaText);

            btnRenew.setOnClickListener(this);

        } else {
            validTill.setVisibility(View.VISIBLE);
            btnRenew.setVisibility(View.GONE);
        }

        // A free plan hides both date views whichever branch ran above; the renew button keeps the
        // visibility set there.
        if ("free".equals(wizardState.planType)) {
            validTill.setVisibility(View.GONE);
            wmcValidTill.setVisibility(View.GONE);
        }

        // set logo via image loader
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.create(this);
        requestBuilder.setTarget(iconLogo);
        // The lite logo resource is set as the background drawable while the image loads.
        requestBuilder.setBackgroundDrawable(getResources().getDrawable(WizardUtils.getLogoPlaceholder()));
        requestBuilder.load();

        // tint the image
        WizardUtils.tintImage(wizardState.theme, iconLogo);

        // set plan name
        wmcPlanName.setText(wizardState.currentPlan);
        wmcPlanName.setTextColor(colorScheme.getColor());

        // onClick sends renew_btn to onRenewClicked and the card containers to onWizardClicked, so
        // the button and the card both use this activity as listener.
        wizardDetailsCard.setOnClickListener(this);
        wizardDetailsCard.setVisibility(View.VISIBLE);
    }


    @Override
    public String getSource() {
        // Also used as the screen dimension on the logout-confirmation analytics event.
        return "HomeMyAccountScreen";
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }
}
