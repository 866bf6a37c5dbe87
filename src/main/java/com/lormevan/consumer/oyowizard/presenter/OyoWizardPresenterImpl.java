/*
 * Runs the wizard membership detail page. onDetailLoaded either fails the page or stores the
 * response and its partner hotel list, records view analytics, pushes a mapped state onto
 * cartStream and may show an already-member message. loadWizard, also reached through refreshData,
 * recomputes the active-member flag and then shows the home flow or tracks the buy click and
 * starts a purchase. getSelectedPlan finds a plan only for a pending subscription, by name, and
 * reads wizardDetail without a null check, so it expects a successful onDetailLoaded first.
 */
package com.lormevan.consumer.oyowizard.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.WizardMembershipPendingDetails;
import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import unnamed.AppUtils2;
import unnamed.ResourceUtils;
import unnamed.WizardDetailInteractor;
import unnamed.WizardHelper;
import unnamed.WizardNavigator;
import unnamed.WizardPresenter;
import unnamed.WizardStateMapper;
import unnamed.TokenStore;
import unnamed.StringUtils4;
import unnamed.ViewItemTracker;
import unnamed.Logger2;

public class OyoWizardPresenterImpl extends BaseWizardPresenter
        implements WizardPresenter {

    public OyoWizardPresenterImpl(WizardNavigator navigator, WizardDetailInteractor interactor) {
        super(navigator, interactor);
        // Page type stays fixed at 1 here, while the tier presenter recomputes it in
        // setLoadingState.
        analytics.setPageType(1);
    }

    @Override
    public void updateHotelShortlistState(int hotelId, int shortListState) {
        // A non-positive id or state, or a null or empty hotel list, returns before any hotel or
        // the view is touched.
        if (hotelId <= 0 || shortListState <= 0 || hotelList == null || AppUtils2.isNullOrEmptyCollection(hotelList.hotels)) {
            return;
        }

        // Null entries are skipped and only the first hotel with the id is updated. The page
        // refreshes once, and not at all when no id matches.
        for (int i = 0; i < hotelList.hotels.size(); i++) {
            Hotel hotel = hotelList.hotels.get(i);
            if (hotel != null) {
                if (hotel.id == hotelId) {
                    hotel.setShortlistState(shortListState);
                    view.refreshPage();
                    return;
                }
            }
        }
    }

    @Override
    public void refreshData() {
        loadWizard();
    }

    @Override
    public void loadWizard() {
        // Recomputed on every load, so a status change since the last load is picked up.
        activeMember = isActiveMember();
        String token = TokenStore.INSTANCE.getPrimaryToken();
        // With the constant on the left, a null token falls into the purchase branch.
        if ("home".equals(token)) {
            view.showHomeFlow();
        } else {
            // The buy click is tracked before the purchase starts. The plan is null unless a
            // pending plan matches.
            analytics.trackBuyOrUpgradeClicked(getSelectedPlan(), false);
            initiatePurchase();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        applyLoading(loading);
    }

    @Override
    public Plan getSelectedPlan() {
        WizardSubscriptionDetails details = wizardDetail.getWizardSubscriptionDetails();
        // A plan is looked up only if subscription details exist, either the helper or the details
        // mark the subscription pending, and the plan list is non-empty.
        if (details != null && (WizardHelper.getInstance().isPending() || details.subscriptionPending)
                && !AppUtils2.isNullOrEmptyCollection(wizardDetail.getPlans())) {
            WizardMembershipPendingDetails membershipPendingDetails = details.membershipPendingDetails;
            if (membershipPendingDetails != null) {
                String userSelectedPlanName = membershipPendingDetails.policyName;
                // Names are compared ignoring case and the first match wins, so policy name "gold"
                // returns plan "Gold". A null policy name makes the method return null.
                for (Plan plan : wizardDetail.getPlans()) {
                    if (userSelectedPlanName != null &&
                            userSelectedPlanName.equalsIgnoreCase(plan.getName())) {
                        return plan;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onDetailLoaded(WizardDetailPageResponse wizardDetailPageResponse) {
        // A null response and a response without program info both end the page: toast, finish,
        // then log.
        if (wizardDetailPageResponse == null || wizardDetailPageResponse.getWizardProgramInfo() == null) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.server_error_message));
            view.finish();
            Logger2.INSTANCE.logException(new NullPointerException("Wizard Program info is null"));
        } else {
            this.wizardDetail = wizardDetailPageResponse;
            // Replaced even when null, which updateHotelShortlistState guards against.
            hotelList = wizardDetailPageResponse.getPartnerHotelList();
            trackRecommendedHotels(hotelList);
            analytics.trackWizardViewAsync();
            ViewItemTracker.INSTANCE.trackEvent("view_wizard_page", new OyoJSONObject(), true);
            cartStream.emit(WizardStateMapper.mapDetail(wizardDetailPageResponse));
            showAlreadyMemberMessage();
        }
    }

    public final void showAlreadyMemberMessage() {
        // Shown only to members who arrived with a non-empty source.
        if (WizardHelper.getInstance().isMember() && !StringUtils4.isEmpty(source)) {
            String message = ResourceUtils.getString(R.string.already_wizard_member);
            view.showMessage(message);
        }
    }

    public final boolean isActiveMember() {
        WizardHelper helper = WizardHelper.getInstance();
        // Status is matched ignoring case, and a member still needs a non-empty current plan.
        return "MEMBER".equalsIgnoreCase(helper.getSubscriptionStatus())
                && !StringUtils4.isEmpty(helper.getCurrentPlan());
    }

    /**
     * When loading ends, the plan shown is tracked as well. The view is updated with source in
     * both cases.
     */
    public void applyLoading(boolean loading) {
        if (loading) {
            analytics.trackLoadingStarted();
        } else {
            analytics.trackLoadingFinished();
            analytics.trackPlanShown(getSelectedPlan());
        }
        view.updateView(source);
    }

    @Override
    public String getPageId() {
        return "Oyo Wizard";
    }
}
