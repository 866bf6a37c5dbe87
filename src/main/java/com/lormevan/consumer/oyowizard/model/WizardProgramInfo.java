/*
 * Collects membership program content: paid and free tier plans, messages, a benefit guide, FAQs,
 * terms, pricing, a tutorial, offers, benefit lists, privileges, lite-tier widget and missing-out
 * data, and promo code settings. Each value is mapped from a JSON key. Many values arrive as
 * arrays, but several getters hand back only the first element, or null, so callers work with one
 * object. Parcelling writes and reads fifteen values in one fixed order, mixing typed lists, a
 * string list and two nested parcelables.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.WizardMembershipPricing;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.google.gson.annotations.SerializedName;

public class WizardProgramInfo extends BaseModel implements Parcelable {

    @SerializedName("tiers_info")
    public List<TierPlanInfo> tierPlanInfo;

    @SerializedName("free_plan_tier_info")
    public List<TierPlanInfo> freeTierPlanInfo;

    /**
     * Arrives as a list, but getMessages returns only its first entry. Later entries are still
     * kept and parcelled, yet no getter exposes them.
     */
    public List<WizardMessages> messages;

    @SerializedName("benefits_guide")
    public List<BenefitGuideSteps> benefitGuideSteps;

    public List<Faq> faqs;

    /**
     * Declared as ArrayList rather than List, and getTermAndConditions returns that same type.
     * createStringArrayList also yields an ArrayList, so the type holds after unparcelling.
     */
    @SerializedName("tnc")
    public ArrayList<String> termAndConditions;

    public WizardMembershipPricing pricing;

    @SerializedName("wizard_tutorial")
    public List<WizardTutorial> tutorial;

    @SerializedName("wizard_offers")
    public List<WizardOffers> wizardOffers;

    @SerializedName("benefits")
    public List<BenefitModel> benefitModel;

    @SerializedName("tier_benefits")
    public List<WizardPlanBenefit> wizardPlanBenefit;

    @SerializedName("wizard_privileges")
    public List<WizardPrivileges> wizardPrivileges;

    @SerializedName("free_tier_widget")
    public List<WizardLiteBenefits> wizardLiteBenefits;

    @SerializedName("free_tier_missing_out")
    public List<WizardLiteMissingOut> wizardLiteMissingOut;

    /**
     * A single object rather than a list, so it is written with writeParcelable and read back
     * through its own class loader.
     */
    @SerializedName("promo_code_data")
    public WizardCouponCodeInfo wizardCouponCodeInfo;

    /**
     * Reads in writeToParcel's order, which differs from the field declaration order: benefitModel
     * comes before faqs here. Each typed list must be rebuilt with the CREATOR of its own element
     * type, because the writer stores no class names per element.
     */
    public WizardProgramInfo(Parcel in) {
        tierPlanInfo = in.createTypedArrayList(TierPlanInfo.CREATOR);
        freeTierPlanInfo = in.createTypedArrayList(TierPlanInfo.CREATOR);
        messages = in.createTypedArrayList(WizardMessages.CREATOR);
        benefitGuideSteps = in.createTypedArrayList(BenefitGuideSteps.CREATOR);
        benefitModel = in.createTypedArrayList(BenefitModel.CREATOR);
        faqs = in.createTypedArrayList(Faq.CREATOR);
        termAndConditions = in.createStringArrayList();
        // writeParcelable stores the class name before the data. readParcelable needs this class
        // loader to find WizardMembershipPricing's CREATOR, and a null pricing round-trips as
        // null.
        pricing = in.readParcelable(WizardMembershipPricing.class.getClassLoader());
        tutorial = in.createTypedArrayList(WizardTutorial.CREATOR);
        wizardOffers = in.createTypedArrayList(WizardOffers.CREATOR);
        wizardPlanBenefit = in.createTypedArrayList(WizardPlanBenefit.CREATOR);
        wizardPrivileges = in.createTypedArrayList(WizardPrivileges.CREATOR);
        wizardLiteBenefits = in.createTypedArrayList(WizardLiteBenefits.CREATOR);
        wizardLiteMissingOut = in.createTypedArrayList(WizardLiteMissingOut.CREATOR);
        wizardCouponCodeInfo = in.readParcelable(WizardCouponCodeInfo.class.getClassLoader());
    }

    public static final Creator<WizardProgramInfo> CREATOR = new Creator<WizardProgramInfo>() {
        @Override
        public WizardProgramInfo createFromParcel(Parcel in) {
            return new WizardProgramInfo(in);
        }

        @Override
        public WizardProgramInfo[] newArray(int size) {
            return new WizardProgramInfo[size];
        }
    };

    /**
     * Returns the first entry when AppUtils.isValidIndex accepts index 0, otherwise
     * null. For example, a benefits_guide array of two steps yields the first step and ignores the
     * second. The same pattern is used by the benefit model, messages, tutorial, plan benefit,
     * privileges and both lite getters.
     */
    public BenefitGuideSteps getBenefitGuideSteps() {
        if (AppUtils.isValidIndex(benefitGuideSteps, 0)) {
            return benefitGuideSteps.get(0);
        }
        return null;
    }

    public BenefitModel getBenefitModel() {
        if (AppUtils.isValidIndex(benefitModel, 0)) {
            return benefitModel.get(0);
        }
        return null;
    }

    /**
     * Whole-list getters such as this one, the two tier lists, terms and offers return the stored
     * list itself. Changes made by callers alter this object.
     */
    public List<Faq> getFaqs() {
        return faqs;
    }

    public List<TierPlanInfo> getFreeTierPlanInfo() {
        return freeTierPlanInfo;
    }

    public WizardMessages getMessages() {
        if (AppUtils.isValidIndex(messages, 0)) {
            return messages.get(0);
        }
        return null;
    }

    public WizardMembershipPricing getPricing() {
        return pricing;
    }

    public ArrayList<String> getTermAndConditions() {
        return termAndConditions;
    }

    public List<TierPlanInfo> getTierPlanInfo() {
        return tierPlanInfo;
    }

    public WizardTutorial getTutorial() {
        if (AppUtils.isValidIndex(tutorial, 0)) {
            return tutorial.get(0);
        }
        return null;
    }

    public WizardPlanBenefit getWizardBenefits() {
        if (AppUtils.isValidIndex(wizardPlanBenefit, 0)) {
            return wizardPlanBenefit.get(0);
        }
        return null;
    }

    public WizardCouponCodeInfo getWizardCouponCodeInfo() {
        return wizardCouponCodeInfo;
    }

    public WizardLiteBenefits getWizardLiteBenefits() {
        if (AppUtils.isValidIndex(wizardLiteBenefits, 0)) {
            return wizardLiteBenefits.get(0);
        }
        return null;
    }

    public WizardLiteMissingOut getWizardLiteMissingOut() {
        if (AppUtils.isValidIndex(wizardLiteMissingOut, 0)) {
            return wizardLiteMissingOut.get(0);
        }
        return null;
    }

    public List<WizardOffers> getWizardOffers() {
        return wizardOffers;
    }

    public WizardPrivileges getWizardPrivileges() {
        if (AppUtils.isValidIndex(wizardPrivileges, 0)) {
            return wizardPrivileges.get(0);
        }
        return null;
    }

    /**
     * To add a field, write it here and read it in the constructor at the same position. One
     * misplaced entry shifts every read after it, and the typed lists after that point would be
     * decoded with the wrong CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tierPlanInfo);
        dest.writeTypedList(freeTierPlanInfo);
        dest.writeTypedList(messages);
        dest.writeTypedList(benefitGuideSteps);
        dest.writeTypedList(benefitModel);
        dest.writeTypedList(faqs);
        dest.writeStringList(termAndConditions);
        dest.writeParcelable(pricing, flags);
        dest.writeTypedList(tutorial);
        dest.writeTypedList(wizardOffers);
        dest.writeTypedList(wizardPlanBenefit);
        dest.writeTypedList(wizardPrivileges);
        dest.writeTypedList(wizardLiteBenefits);
        dest.writeTypedList(wizardLiteMissingOut);
        dest.writeParcelable(wizardCouponCodeInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
