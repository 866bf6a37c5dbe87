package unnamed;

import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.oyowizard.model.BenefitGuide;
import com.lormevan.consumer.oyowizard.model.BenefitGuideSteps;
import com.lormevan.consumer.oyowizard.model.BenefitItemData;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;
import com.lormevan.consumer.oyowizard.model.WizardLiteBenefits;
import com.lormevan.consumer.oyowizard.model.WizardLiteMissingOut;
import com.lormevan.consumer.oyowizard.model.WizardOffers;
import com.lormevan.consumer.oyowizard.model.WizardPlanBenefit;
import com.lormevan.consumer.oyowizard.model.WizardPrivileges;
import com.lormevan.consumer.oyowizard.model.WizardProgramInfo;
import com.lormevan.consumer.oyowizard.model.WizardReferral;
import com.lormevan.consumer.oyowizard.model.WizardTutorial;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the membership wizard page's state from the detail response: messages, pricing, the
 * page's rows (the program's tier benefits, the renewal's expiry, the tutorial, privileges,
 * benefit guide, offers and free tier, the partner hotels, what the free tier misses, the referral
 * and the FAQs) and, for the tier page, the plans shown as tiers with the selected one.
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
            addProgramRows(state.items, programInfo, response.getWizardSubscriptionDetails());
        }
        HotelListResponse partnerHotels = response.getPartnerHotelList();
        if (partnerHotels != null) {
            HotelListItem2 hotelsRow = new HotelListItem2();
            hotelsRow.hotelList = partnerHotels;
            state.items.add(hotelsRow);
        }
        WizardLiteMissingOut missingOut = programInfo == null ? null : programInfo.getWizardLiteMissingOut();
        if (missingOut != null) {
            ViewTypeItem missingOutRow = new ViewTypeItem();
            missingOutRow.label = missingOut.title;
            missingOutRow.value = missingOut.subtitle;
            missingOutRow.choices = missingOut.benefits;
            state.items.add(missingOutRow);
        }
        WizardReferral referral = response.getWizardReferral();
        if (referral != null) {
            ReferralShareItem referralRow = new ReferralShareItem();
            referralRow.title = referral.getTitle();
            referralRow.subtitle = referral.getSubTitle();
            referralRow.buttonText = referral.getInviteText();
            referralRow.model = referral.getWizardReferralShareModel();
            state.items.add(referralRow);
        }
        if (programInfo != null && !AppUtils2.isNullOrEmptyCollection(programInfo.getFaqs())) {
            // The row shows the first two questions (the cells it starts with); see all opens the rest.
            FaqWidgetVm faqRow = new FaqWidgetVm();
            List<FaqVm> faqs = WizardPlanMapper.map(programInfo).faqList;
            faqRow.faqs = faqs.subList(0, Math.min(2, faqs.size()));
            faqRow.showSeeAll = faqs.size() > 2;
            state.items.add(faqRow);
        }
        state.isEnabled = true;
        return state;
    }

    /**
     * The tier benefits card always comes first: the tier page drops the first row, its header
     * showing the tiers themselves. The renewal's expiry row follows it.
     */
    private static void addProgramRows(List<ViewTypeProvider> items, WizardProgramInfo programInfo,
                                       WizardSubscriptionDetails details) {
        WizardPlanBenefit tierBenefits = programInfo.getWizardBenefits();
        BookingSection benefitsRow = new BookingSection();
        benefitsRow.items = new ArrayList<>();
        if (tierBenefits != null) {
            benefitsRow.title = tierBenefits.title;
            benefitsRow.subtitle = tierBenefits.header;
            for (BenefitItemData benefit : tierBenefits.data == null
                    ? new ArrayList<BenefitItemData>() : tierBenefits.data) {
                SearchResultData benefitRow = new SearchResultData();
                // Every benefit is drawn by the same row view (the card's types 1 to 3).
                benefitRow.totalCount = 1;
                benefitRow.title = benefit.title;
                benefitRow.subtitle = benefit.subtitle;
                benefitRow.items = benefit.couponCodes;
                benefitRow.selectedIndex = benefit.iconCode;
                benefitsRow.items.add(benefitRow);
            }
        }
        items.add(benefitsRow);
        if (details != null && details.renewData != null) {
            items.add(new WizardDescriptionItem(details.renewData));
        }
        WizardTutorial tutorial = programInfo.getTutorial();
        if (tutorial != null) {
            items.add(new TextRow(8, tutorial.title, tutorial.subtitle));
        }

        WizardPrivileges privileges = programInfo.getWizardPrivileges();
        if (privileges != null) {
            PrivilegeListData privilegesRow = new PrivilegeListData();
            privilegesRow.title = privileges.title;
            privilegesRow.privileges = privileges.data;
            items.add(privilegesRow);
        }

        BenefitGuideSteps guide = programInfo.getBenefitGuideSteps();
        if (guide != null && !AppUtils2.isNullOrEmptyCollection(guide.benefitsGuide)) {
            List<StringTriple> steps = new ArrayList<>();
            for (BenefitGuide step : guide.benefitsGuide) {
                StringTriple stepRow = new StringTriple();
                stepRow.label = String.valueOf(steps.size() + 1);
                stepRow.value = step.title;
                stepRow.url = step.imageUrl;
                steps.add(stepRow);
            }
            items.add(new ItemListHolder(steps));
        }

        if (!AppUtils2.isNullOrEmptyCollection(programInfo.getWizardOffers())) {
            ItemList offersRow = new ItemList();
            for (WizardOffers offer : programInfo.getWizardOffers()) {
                SearchFilterModel offerRow = new SearchFilterModel();
                offerRow.name = offer.title;
                offerRow.value = offer.desc;
                offerRow.values = offer.tncList;
                offersRow.items.add(offerRow);
            }
            items.add(offersRow);
        }

        WizardLiteBenefits liteBenefits = programInfo.getWizardLiteBenefits();
        if (liteBenefits != null) {
            items.add(new TextRow(15, liteBenefits.title, liteBenefits.subtitle));
        }
    }

    /** A row of the given view type that shows a title over a subtitle. */
    private static final class TextRow extends ViewTypeItem {
        private final int viewType;

        TextRow(int viewType, String title, String subtitle) {
            this.viewType = viewType;
            label = title;
            value = subtitle;
        }

        @Override
        public int getViewType() {
            return viewType;
        }
    }

    /**
     * The plans become tiers in response order, so a tier's index is its plan's index. The given
     * selection is kept; without one the plan the response marks as selected is chosen (else the
     * first).
     */
    public static WizardState2 mapTierDetail(WizardDetailPageResponse response, TierPlanConfig selection,
                                             boolean activeMember) {
        WizardState2 state = mapDetail(response);
        if (!state.items.isEmpty()) {
            // The row the tier page pins its plans over, first once the page drops the first row
            // (after the expiry row, if any).
            int tierInfoAt = state.items.size() > 1 && state.items.get(1).getViewType() == 14 ? 2 : 1;
            state.items.add(tierInfoAt, new TextRow(11, null, null));
        }
        List<FilterOptionModel> tiers = new ArrayList<>();
        List<Plan> plans = response.getPlans();
        WizardSubscriptionDetails details = response.getWizardSubscriptionDetails();
        String currencySymbol = details == null ? null : details.currencySymbol;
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
                // The cards show the price (code) over the slashed price (subtitle), and the tag.
                tier.setCode(StringUtils4.formatPrice(currencySymbol, plan.getPrice()));
                tier.setSubtitle(StringUtils4.formatPrice(currencySymbol, plan.getSlasherPrice()));
                tier.setId(plan.getTag());
                tier.setCount(WizardUtils.getPlanTheme(plan.getTheme()).getColor());
                // An enabled tier is the member's current plan: its card shows the current-plan
                // badge, and outside a renewal it cannot be selected.
                tier.setEnabled(activeMember && plan.isCurrentPlan);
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
