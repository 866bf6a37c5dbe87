/*
 * Fills the wizard membership entry in the navigation drawer. When the item's data source is
 * "api", the config is fetched from its data URL. Otherwise, or when the fetch fails, the config
 * is built locally from the subscription status in WizardHelper. An unknown status hides the view.
 * Tab selections track a click and open a deep link taken from the current config.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationWizardConfig;

import unnamed.ActionHandler2;
import unnamed.DateUtils;
import unnamed.HomePageTracker;
import unnamed.NavigationDrawerView;
import unnamed.ResourceUtils;
import unnamed.NavigationWizardView;
import unnamed.WizardHelper;
import unnamed.WizardRepository;

public class WizardDrawerPresenter extends BasePresenter implements NavigationDrawerView {

    public NavigationWizardView view;
    public WizardRepository wizardRepository;
    public NavigationWizardConfig wizardConfig;
    public ActionHandler2 router;

    public WizardDrawerPresenter(NavigationWizardView view, ActionHandler2 router) {
        this.view = view;
        wizardRepository = new WizardRepository();
        this.router = router;
    }

    @Override
    public void showNavigationItem(NavigationDrawerItemConfig config) {
        // Only the exact value "api" triggers a fetch; any other source, including null, builds
        // the wizard locally.
        if ("api".equals(config.getDataSource())) {
            fetchWizardConfig(config.getDataUrl());
        } else {
            resolveWizard();
        }
    }

    @Override
    public void setSelectedTab(int tabPosition) {
        HomePageTracker tracker = new HomePageTracker();
        String deepLink = "";
        // Positions 0 and 1 call router.openUrl even when wizardConfig is null; any other position
        // does nothing.
        switch (tabPosition) {
            case 0:
                tracker.postHamburgerMenuItemClicked("Wizard");
                if (wizardConfig != null) {
                    // Tab 0 uses the config's action URL, while tab 1 below uses its CTA deep
                    // link.
                    deepLink = wizardConfig.getActionUrl();
                }
                router.openUrl(deepLink);
                break;

            case 1:
                tracker.postHamburgerRenewClicked();
                if (wizardConfig != null) {
                    deepLink = wizardConfig.getCtaDeepLink();
                }
                router.openUrl(deepLink);
                break;
        }
    }

    public final void resolveWizard() {
        // Replaces any earlier config; a null result hides the view instead of binding it.
        wizardConfig = buildWizardForStatus();
        if (wizardConfig != null) {
            showWizard();
        } else {
            view.hide();
        }
    }

    public final void fetchWizardConfig(String url) {
        // A successful fetch replaces the config and binds it, and an error falls back to the
        // locally built wizard.
        wizardRepository.fetchConfig(url, new WizardRepository.Callback() {
            @Override
            public void onSuccess(NavigationWizardConfig config) {
                wizardConfig = config;
                showWizard();
            }

            @Override
            public void onError(VolleyError error) {
                resolveWizard();
            }
        });
    }

    public final NavigationWizardConfig buildMemberWizard(String adaptationPlan, String dateToDisplay) {
        NavigationWizardConfig config = new NavigationWizardConfig();
        // The title is formatted with the plan name and the subtitle with the renew date computed
        // in buildWizardForStatus.
        config.setTitle(ResourceUtils.getFormattedString(R.string.oyo_wizard_member_with_plan,
                adaptationPlan));
        config.setSubtitle(ResourceUtils.getFormattedString(R.string.oyo_wizard_valid_till,
                dateToDisplay));
        return config;
    }

    public final NavigationWizardConfig buildNotMemberWizard() {
        NavigationWizardConfig config = new NavigationWizardConfig();
        config.setTitle(ResourceUtils.getString(R.string.be_a_wizard_member));
        config.setSubtitle(ResourceUtils.getString(R.string.enjoy_upto_text));
        return config;
    }

    public final NavigationWizardConfig buildPendingWizard() {
        NavigationWizardConfig config = new NavigationWizardConfig();
        config.setTitle(ResourceUtils.getString(R.string.your_membership_is_pending));
        return config;
    }

    @Override
    public void start() {
        super.start();
    }

    public final NavigationWizardConfig buildWizardForStatus() {
        WizardHelper wizardHelper = WizardHelper.getInstance();
        String endDate = wizardHelper.getEndDate();
        // Converts the stored end date from the "E MMM dd HH:mm:ss z yyyy" pattern to "dd MMM,
        // yyyy" for display.
        String renewDate = DateUtils.formatDate(
                endDate, "E MMM dd HH:mm:ss z yyyy", "dd MMM, yyyy");
        String subscriptionStatus = wizardHelper.getSubscriptionStatus();
        switch (subscriptionStatus) {
            case "MEMBER":
                return buildMemberWizard(wizardHelper.getCurrentPlan(), renewDate);

            case "NOT_MEMBER":
                return buildNotMemberWizard();

            case "PENDING":
                return buildPendingWizard();

            // Any status other than the three listed gives null, which resolveWizard turns into
            // hiding the view.
            default:
                return null;
        }
    }

    public final void showWizard() {
        // Binds whatever wizardConfig holds at call time, whether fetched or built locally.
        view.bindWizardConfig(wizardConfig);
    }
}
