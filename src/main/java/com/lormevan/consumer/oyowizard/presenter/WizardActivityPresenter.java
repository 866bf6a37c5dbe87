/*
 * Handles the wizard detail response for the activity screen, in the same steps as the other
 * detail presenter. A failed response shows a server-error toast, finishes the view and logs. A
 * good one is stored with its hotel list, tracked, mapped onto cartStream and may trigger an
 * already-member message. getSelectedPlan returns a plan only for a pending subscription whose
 * policy name matches a plan, and it returns null while no detail is loaded. Loading and refresh
 * calls are ignored here.
 */
package com.lormevan.consumer.oyowizard.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.WizardMembershipPendingDetails;
import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import unnamed.StringUtils;
import unnamed.WizardStateMapper;
import unnamed.WizardHelper;
import unnamed.WizardDetailInteractor;
import unnamed.WizardNavigator;
import unnamed.StringUtils4;
import unnamed.ViewItemTracker;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public final class WizardActivityPresenter extends BaseWizardPresenter {

    public WizardActivityPresenter(WizardNavigator navigator, WizardDetailInteractor interactor) {
        super(navigator, interactor);
        // The analytics page type is set once, at construction, and never changed by this class.
        analytics.setPageType(1);
    }

    @Override
    public Plan getSelectedPlan() {
        // A detail that has not loaded yet gives null details, so the method returns null instead
        // of failing.
        WizardSubscriptionDetails details = wizardDetail == null ? null :
                wizardDetail.getWizardSubscriptionDetails();
        // All three must hold: details exist, the subscription is pending in the helper or in the
        // details, and there is at least one plan.
        if (details != null && (WizardHelper.getInstance().isPending() || details.subscriptionPending)
                && !AppUtils2.isNullOrEmptyCollection(wizardDetail.getPlans())) {
            WizardMembershipPendingDetails membershipPendingDetails = details.membershipPendingDetails;
            if (membershipPendingDetails != null) {
                String userSelectedPlanName = membershipPendingDetails.policyName;
                // Plans are scanned in list order and the first name match is returned. With a
                // null policy name, no plan matches.
                for (Plan plan : wizardDetail.getPlans()) {
                    if (userSelectedPlanName != null &&
                            StringUtils.equals(userSelectedPlanName, plan.getName(), true)) {
                        return plan;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onDetailLoaded(WizardDetailPageResponse wizardDetailPageResponse) {
        // Both a null response and missing program info lead to a toast, finishing the view and
        // logging one exception.
        if (wizardDetailPageResponse == null || wizardDetailPageResponse.getWizardProgramInfo() == null) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.server_error_message));
            view.finish();
            Logger2.INSTANCE.logException(new NullPointerException("Wizard Program info is null"));
        } else {
            // The detail must be stored before mapping and emitting, because getSelectedPlan later
            // reads wizardDetail.
            this.wizardDetail = wizardDetailPageResponse;
            hotelList = wizardDetailPageResponse.getPartnerHotelList();
            trackRecommendedHotels(hotelList);

            analytics.trackWizardViewAsync();
            ViewItemTracker.INSTANCE.trackEvent("view_wizard_page", new OyoJSONObject(), true);
            cartStream.emit(WizardStateMapper.mapDetail(wizardDetailPageResponse));
            showAlreadyMemberMessage();
        }
    }

    public final void showAlreadyMemberMessage() {
        // Shown only when the helper reports a member and source is non-empty.
        if (WizardHelper.getInstance().isMember() && !StringUtils4.isEmpty(source)) {
            view.showMessage(ResourceUtils.getString(R.string.already_wizard_member));
        }
    }

    @Override
    public String getPageId() {
        return "Wizard Activity";
    }

    @Override
    public void refreshData() {
        // no use.
    }

    @Override
    public void setLoading(boolean loading) {
        // no use.
    }
}
