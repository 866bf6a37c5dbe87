package unnamed;

import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;
import com.lormevan.consumer.oyowizard.model.WizardProgramInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the membership wizard page's state from the detail response: messages, pricing, the
 * partner hotels row and, for the tier page, the plans shown as tiers with the selected one.
 */
public final class WizardStateMapper {
    private WizardStateMapper() {
    }

    public static WizardState2 mapDetail(WizardDetailPageResponse response) {
        WizardState2 state = new WizardState2();
        WizardProgramInfo programInfo = response.getWizardProgramInfo();
        if (programInfo != null) {
            state.messages = programInfo.getMessages();
            state.membershipPricing = programInfo.getPricing();
        }
        HotelListResponse partnerHotels = response.getPartnerHotelList();
        if (partnerHotels != null) {
            HotelListItem2 hotelsRow = new HotelListItem2();
            hotelsRow.hotelList = partnerHotels;
            state.items.add(hotelsRow);
        }
        state.isEnabled = true;
        return state;
    }

    /**
     * The plans become tiers in response order, so a tier's index is its plan's index. The given
     * selection is kept; without one the plan the response marks as selected is chosen (else the
     * first). A member's current plan cannot be bought again and is disabled.
     */
    public static WizardState2 mapTierDetail(WizardDetailPageResponse response, TierPlanConfig selection,
                                             boolean activeMember) {
        WizardState2 state = mapDetail(response);
        List<FilterOptionModel> tiers = new ArrayList<>();
        List<Plan> plans = response.getPlans();
        int selectedIndex = 0;
        if (plans != null) {
            for (int i = 0; i < plans.size(); i++) {
                Plan plan = plans.get(i);
                if (plan == null) {
                    continue;
                }
                FilterOptionModel tier = new FilterOptionModel();
                tier.setName(plan.getName());
                tier.setTitle(plan.getWizardDisplayName());
                tier.setSubtitle(plan.getValidity());
                tier.setCount(WizardUtils.getPlanTheme(plan.getTheme()).getColor());
                tier.setEnabled(!(activeMember && plan.isCurrentPlan));
                tier.setVisible(true);
                if (plan.isSelected) {
                    selectedIndex = tiers.size();
                }
                tiers.add(tier);
            }
        }
        if (selection != null && selection.selectedIndex >= 0 && selection.selectedIndex < tiers.size()) {
            selectedIndex = selection.selectedIndex;
        }
        for (int i = 0; i < tiers.size(); i++) {
            tiers.get(i).setSelected(i == selectedIndex);
        }
        TierPlanConfig config = new TierPlanConfig();
        config.plans = tiers;
        config.selectedIndex = selectedIndex;
        state.paymentInfo = config;
        state.isSelected = !tiers.isEmpty();
        return state;
    }
}
