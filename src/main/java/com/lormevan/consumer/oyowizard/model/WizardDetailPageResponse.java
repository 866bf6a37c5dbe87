/*
 * Holds the response for a membership detail page: paid and free-plan membership details, program
 * info, referral data, two plan lists, call-to-action text, a redirection path and partner hotels,
 * each filled from the JSON key on its field. getPlans picks which plan list callers see.
 * Parcelling covers only the four nested objects, which are written and read in one fixed order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.AppUtils;
import com.google.gson.annotations.SerializedName;

public class WizardDetailPageResponse  extends BaseModel implements Parcelable {

    @SerializedName("membership_detail")
    public WizardSubscriptionDetails wizardSubscriptionDetails;

    @SerializedName("free_plan_membership_detail")
    public WizardSubscriptionDetails freeSubscriptionDetails;

    // With a single plan, the landing-page plans are returned instead when there are any
    public List<Plan> getPlans() {
        // For example, if plans holds one entry and freePlan holds three, the three landing-page
        // plans are returned. If plans holds two entries, plans is returned whatever freePlan
        // holds. If plans is not set, it is returned as it is.
        if(plans != null && plans.size() == 1 && !AppUtils.isNullOrEmptyCollection(freePlan)){
            return freePlan;
        }
        return plans;
    }

    public List<Plan> plans = null;

    @SerializedName("plans_landing_page")
    public List<Plan> freePlan = null;

    @SerializedName("program_info")
    public WizardProgramInfo wizardProgramInfo;

    @SerializedName("referral_details")
    public WizardReferral wizardReferral;

    @SerializedName("cta_text")
    public String ctaText;

    @SerializedName("redirection")
    public String redirectionPath;

    @SerializedName("partner_hotels")
    public HotelListResponse partnerHotelList;

    /**
     * The reads must follow exactly the order writeToParcel writes: membership details, free
     * membership details, program info, referral. Swapping any two would hand a parcel to the
     * wrong field. Each nested object is found through its own class loader.
     */
    public WizardDetailPageResponse(Parcel in) {
        wizardSubscriptionDetails = in.readParcelable(WizardSubscriptionDetails.class.getClassLoader());
        freeSubscriptionDetails = in.readParcelable(WizardSubscriptionDetails.class.getClassLoader());
        wizardProgramInfo = in.readParcelable(WizardProgramInfo.class.getClassLoader());
        wizardReferral = in.readParcelable(WizardReferral.class.getClassLoader());
    }

    public static final Creator<WizardDetailPageResponse> CREATOR = new Creator<WizardDetailPageResponse>() {
        @Override
        public WizardDetailPageResponse createFromParcel(Parcel in) {
            return new WizardDetailPageResponse(in);
        }

        @Override
        public WizardDetailPageResponse[] newArray(int size) {
            return new WizardDetailPageResponse[size];
        }
    };

    public String getCtaText() {
        return ctaText;
    }

    public HotelListResponse getPartnerHotelList() {
        return partnerHotelList;
    }

    public String getRedirectionPath() {
        return redirectionPath;
    }

    public WizardProgramInfo getWizardProgramInfo() {
        return wizardProgramInfo;
    }

    public WizardReferral getWizardReferral() {
        return wizardReferral;
    }

    public WizardSubscriptionDetails getWizardSubscriptionDetails() {
        return wizardSubscriptionDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four objects go into the parcel. plans, freePlan, ctaText, redirectionPath
        // and partnerHotelList are not written, so an object rebuilt from a parcel leaves them at
        // their defaults.
        dest.writeParcelable(wizardSubscriptionDetails, flags);
        dest.writeParcelable(freeSubscriptionDetails, flags);
        dest.writeParcelable(wizardProgramInfo, flags);
        dest.writeParcelable(wizardReferral, flags);
    }
}
