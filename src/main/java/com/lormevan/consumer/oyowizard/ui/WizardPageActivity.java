/*
 * Hosts the wizard membership screens in R.id.content_frame above a bottom navigation bar.
 * onCreate shows the first screen through showInitialFragment, which also builds a new presenter,
 * interactor and navigator each time it runs. Intent extras (wizard_referral, wizard_renewal,
 * wizard_tier_upgrade, referal_code) and the membership state held by WizardHelper choose between
 * the referral, tier and detail fragments. An OK result for request 1020 or 1026 either finishes
 * the activity or clears the back stack and rebuilds the first screen. Other results go to the
 * base class and then the presenter. Back presses go through the presenter, and onDestroy stops
 * it.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseNavActivity;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.oyowizard.presenter.WizardActivityPresenter;

import unnamed.ConfigHelper;
import unnamed.BottomNavTabResolver;
import unnamed.ColorUtils;
import unnamed.Logger2;
import unnamed.AppUtils;
import unnamed.WizardDetailFragment;
import unnamed.WizardDetailInteractor;
import unnamed.WizardHelper;
import unnamed.WizardPresenter;
import unnamed.WizardPageNavigator;
import unnamed.WizardReferralFragment;
import unnamed.WizardTierFragment;

public class WizardPageActivity extends BaseNavActivity {
    public ConfigHelper bottomNavModel;
    public OyoBottomNavigationView bottomNavigationView;
    public WizardPresenter presenter;
    public WizardDetailInteractor wizardModel;
    public WizardPageNavigator wizardView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive once the activity is finishing or destroyed are dropped, so no
        // fragment transaction runs on an activity that is going away.
        if (isFinishingOrDestroyed()) {
            return;
        }
        // These two request codes are handled only here and never reach the presenter; a result
        // code other than -1 (Activity.RESULT_OK) for them is dropped without any action.
        if (requestCode == 1020 || requestCode == 1026) {
            if (resultCode == -1) {
                boolean shouldCheckTierUpdate = false;
                Intent i = getIntent();
                if (i != null && i.getBooleanExtra("wizard_tier_upgrade", false)) {
                    shouldCheckTierUpdate = true;
                }
                boolean closeOnUpgrade = i != null && i.getBooleanExtra("wizard_close_on_upgrade", false);
                // Both extras must be true to close; for example, wizard_tier_upgrade true with
                // wizard_close_on_upgrade false takes the rebuild path below.
                if (closeOnUpgrade && shouldCheckTierUpdate) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (i != null) {
                        // Clearing the flag matters because showInitialFragment reads it again;
                        // with clearFirst true and no referral or renewal extra, the rebuild then
                        // lands on WizardDetailFragment instead of the upgrade tier screen.
                        i.putExtra("wizard_tier_upgrade", false);
                    }

                    // The old presenter is reset before the back stack is popped and
                    // showInitialFragment swaps in a new presenter.
                    presenter.setSource(null);
                    presenter.clearCartState();
                    clearBackStack();
                    showInitialFragment(true);
                }
                // Sent on both OK paths, whether the activity closes or rebuilds.
                AppUtils.broadcastMembershipUpdate();
                return;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public final void clearBackStack() {
        try {
            // A null name with flag 1 (FragmentManager.POP_BACK_STACK_INCLUSIVE) pops every back
            // stack entry; any exception is logged and not rethrown, so the rebuild continues.
            getSupportFragmentManager().popBackStackImmediate(null, 1);
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives inside a nested "intent_extras" bundle, not directly on the intent; a
        // missing bundle counts as false.
        Bundle intentExtras = getIntent().getBundleExtra("intent_extras");
        boolean shouldOpenHomeByDefault = intentExtras != null
                && intentExtras.getBoolean("from_bottom_nav", false);
        bottomNavigationView.showMenu(bottomNavModel, shouldOpenHomeByDefault);
    }

    @Override
    public void onNavigationAssist() {
        // Unlike onResume, this always passes true as the second argument.
        bottomNavigationView.showMenu(bottomNavModel,
            true);
    }

    @Override
    public void onBackPressed() {
        // The presenter decides whether back leaves the screen; false means it handled the press
        // itself.
        boolean confirm = presenter.onBackPressed();
        if (confirm) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled with wizard_black before the content view is set.
        applyStatusBarStyleLegacy(ColorUtils.getColor(this, R.color.wizard_black), false);
        setContentView(R.layout.activity_oyo_wizard);
        bottomNavigationView = findViewById(R.id.wizard_bnv_bottom_navigation);
        bottomNavModel = new BottomNavTabResolver()
                .resolveBottomNavTab(this);
        // false lets the membership-state branch in showInitialFragment be considered, which the
        // rebuild after a purchase result skips.
        showInitialFragment(false);
    }

    /**
     * Checks run in priority order: referral, then renewal, then the membership branch (only when
     * clearFirst is false), then tier upgrade, then the detail screen. For example, a member who
     * is not lite-upgradable and has no pending subscription, with clearFirst false, gets the
     * non-upgrade tier screen unless WizardHelper reports isPending.
     */
    public final void showInitialFragment(boolean clearFirst) {
        wizardModel = new WizardDetailInteractor();
        wizardView = new WizardPageNavigator(this);
        boolean isReferral = getIntent() != null && getIntent().getBooleanExtra("wizard_referral", false);
        presenter = new WizardActivityPresenter(wizardView, wizardModel);

        if (isReferral) {
            replaceFragment(new WizardReferralFragment(), R.id.content_frame);
        } else {
            boolean isTierUpgrade = getIntent() != null && getIntent().getBooleanExtra("wizard_tier_upgrade", false);
            boolean isRenewal = getIntent() != null && getIntent().getBooleanExtra("wizard_renewal", false);
            String referalCode = (getIntent() != null) ? getIntent().getStringExtra("referal_code") : null;
            if(isRenewal) {
                replaceFragment(WizardTierFragment.newInstance(true, referalCode), R.id.content_frame);
            } else if (!clearFirst && (!WizardHelper.getInstance().isMember() ||
                    !WizardHelper.getInstance().isLiteUpgradable()) && (!WizardHelper.getInstance().isSubscriptionPending() || WizardHelper.getInstance().isPendingNonLite())) {
                if (WizardHelper.getInstance().isPending()) {
                    replaceFragment(WizardDetailFragment.newInstance(referalCode), R.id.content_frame);
                } else {
                    replaceFragment(WizardTierFragment.newInstance(false, referalCode), R.id.content_frame);
                }
            } else if (isTierUpgrade) {
                replaceFragment(WizardTierFragment.newInstance(true, referalCode), R.id.content_frame);
            } else {
                replaceFragment(WizardDetailFragment.newInstance(referalCode), R.id.content_frame);
            }
        }
    }

    /**
     * A fixed label is returned for every instance.
     */
    @Override
    public String getSource() {
        return "Wizard Activity";
    }
}
