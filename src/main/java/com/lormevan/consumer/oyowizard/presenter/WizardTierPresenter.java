/*
 * Drives the wizard tier picker and its call-to-action button. onDetailLoaded checks that program
 * info and a non-empty plan list are present, stores the detail, reads the renewal flag, and maps
 * it with no selection to get the initial selectedTier. updateCtaButton builds a
 * WizardPurchaseState from the selected option and emits it through viewStateHolder, which
 * openDialog lets an observer subscribe to. setListener swaps the selected tier and emits a new
 * cart state, then a new CTA state. getSelectedPlan and updateCtaButton both depend on
 * selectedTier being set by a successful load.
 */
package com.lormevan.consumer.oyowizard.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.WizardLandingBtnApiData;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import unnamed.FilterOptionModel;
import unnamed.WizardStateMapper;
import unnamed.WizardDetailInteractor;
import unnamed.WizardNavigator;
import unnamed.WizardTierPresenterContract;
import unnamed.TokenStore;
import unnamed.LiveEvent;
import unnamed.ViewItemTracker;
import unnamed.TierPlanConfig;
import unnamed.Subscription;
import unnamed.Logger2;
import unnamed.WizardState2;
import unnamed.DisposableObserver2;
import unnamed.ResourceUtils;
import unnamed.WizardPurchaseState;
import unnamed.AppUtils2;

public class WizardTierPresenter extends BaseWizardPresenter implements WizardTierPresenterContract {

    /**
     * Carries CTA states to observers subscribed through openDialog.
     */
    public LiveEvent<WizardPurchaseState> viewStateHolder = new LiveEvent<>();
    /**
     * Holds the plan options and selectedIndex. Starts null and is first set in onDetailLoaded.
     */
    public TierPlanConfig selectedTier;

    public WizardTierPresenter(WizardNavigator navigator, WizardDetailInteractor interactor) {
        super(navigator, interactor);
    }

    @Override
    public Subscription openDialog(DisposableObserver2<WizardPurchaseState> viewStateObserver) {
        // The observer is subscribed at once. The returned Subscription only calls dispose on that
        // subscription when invoked.
        return viewStateHolder.subscribeWith(viewStateObserver)::dispose;
    }

    @Override
    public void setLoadingState(boolean activeMember, boolean renewal) {
        this.activeMember = activeMember;
        this.renewal = renewal;
        // Renewal takes precedence: renewal alone gives 3, even for an active member. An active
        // non-renewal member gives 2, and anyone else 0.
        analytics.setPageType(renewal ? 3 :
                activeMember ? 2 : 0);
    }

    @Override
    public void setListener(TierPlanConfig selectedIndex) {
        selectedTier = selectedIndex;
        // This is tracked after selectedTier changes, so it records the new plan.
        analytics.trackPlanSelected(getSelectedPlan());

        // Mapping uses the new selection and the current activeMember. The cart state is emitted
        // before the CTA state.
        WizardState2 state = WizardStateMapper.mapTierDetail(wizardDetail, selectedIndex, activeMember);
        cartStream.emit(state);
        updateCtaButton();
    }

    @Override
    public Plan getSelectedPlan() {
        // A null tier or an index outside the plan list gives null. For example, index 2 with two
        // plans returns null.
        if (selectedTier != null &&
                AppUtils2.isValidIndex(wizardDetail.getPlans(), selectedTier.selectedIndex)) {
            return wizardDetail.getPlans().get(selectedTier.selectedIndex);
        }
        return null;
    }

    @Override
    public void onDetailLoaded(WizardDetailPageResponse wizardDetailPageResponse) {
        // An empty plan list also fails the page, but the two logs are narrower. A null response
        // logs nothing, and an empty but non-null plan list finishes without a log because only
        // null plans are logged.
        if (wizardDetailPageResponse == null ||
                wizardDetailPageResponse.getWizardProgramInfo() == null ||
                AppUtils2.isNullOrEmptyCollection(wizardDetailPageResponse.getPlans())) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.server_error_message));
            view.finish();
            if (wizardDetailPageResponse != null &&
                    wizardDetailPageResponse.getWizardProgramInfo() == null) {
                Logger2.INSTANCE.logException(new NullPointerException("Wizard Program info is null"));
            }
            if (wizardDetailPageResponse != null &&
                    wizardDetailPageResponse.getPlans() == null) {
                Logger2.INSTANCE.logException(new NullPointerException("Wizard plans are null or empty"));
            }
        } else {
            this.wizardDetail = wizardDetailPageResponse;
            hotelList = wizardDetailPageResponse.getPartnerHotelList();
            // Renewal is read only when subscription details are present.
            if (wizardDetail.getWizardSubscriptionDetails() != null) {
                renewal = wizardDetail.getWizardSubscriptionDetails().renewable;
            }

            trackRecommendedHotels(hotelList);
            analytics.trackWizardViewAsync();
            ViewItemTracker.INSTANCE.trackEvent("view_wizard_page", new OyoJSONObject(), true);
            // A null selection lets the mapper choose the initial tier. selectedTier must be set
            // before updateCtaButton, which dereferences it.
            WizardState2 state = WizardStateMapper.mapTierDetail(wizardDetailPageResponse, null, activeMember);
            selectedTier = state.paymentInfo;
            updateCtaButton();
            cartStream.emit(state);
        }
    }

    public final void updateCtaButton() {
        // Expects selectedTier to be non-null with a selectedIndex valid for its plans.
        FilterOptionModel filterOptionModel = selectedTier.plans.get(selectedTier.selectedIndex);
        WizardPurchaseState viewState = new WizardPurchaseState();

        WizardLandingBtnApiData data = (wizardDetail == null ||
                wizardDetail.getWizardSubscriptionDetails() == null) ?
                null :
                wizardDetail.getWizardSubscriptionDetails().ctaBtnData;

        // On the home path only ctaText is set, from the secondary token or a string resource.
        // Subtitle, name, enabled and color keep their defaults.
        if ("home".equals(TokenStore.INSTANCE.getPrimaryToken())) {
            String token = TokenStore.INSTANCE.getSecondaryToken();

            viewState.ctaText = token != null ? token :
                    ResourceUtils.getString(R.string.create_a_booking_to_buy_wizard);
        } else {
            if (data != null) {
                // The server text, or the resource when it is null, is a format string filled with
                // the option's title and code. For example, "%s at %s" with "Gold" and "499" gives
                // "Gold at 499".
                String format = data.getPrimaryTxt() != null ? data.getPrimaryTxt() :
                        ResourceUtils.getString(R.string.buy_wizard_for);
                viewState.ctaText = String.format(format, filterOptionModel.getTitle(),
                        filterOptionModel.getCode());
                // The sub-text is set only when server button data exists.
                viewState.ctaSubText = data.getSecondaryTxt();
            } else {
                viewState.ctaText = String.format(ResourceUtils.getString(R.string.buy_wizard_for),
                        filterOptionModel.getTitle(), filterOptionModel.getCode());
            }

            viewState.subtitle = filterOptionModel.getSubtitle();
            viewState.name = filterOptionModel.getName();
            viewState.enabled = filterOptionModel.isEnabled();
            // The colour comes from AppUtils2.colorToHexString, given the option's count and the
            // tier_lite colour resource.
            viewState.color = AppUtils2.colorToHexString(filterOptionModel.getCount(),
                    ResourceUtils.getColor(R.color.tier_lite));
        }
        // Emitted on both paths, so each tier change or load pushes exactly one CTA state.
        viewStateHolder.emit(viewState);
    }

    @Override
    public String getPageId() {
        return "Oyo Wizard Tier";
    }

    @Override
    public void refreshData() {
        // No use
    }

    @Override
    public void setLoading(boolean loading) {
        // No use
    }
}
