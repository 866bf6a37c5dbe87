/*
 * The wizard page's settings: the member's tier (policy name), the dates the membership started,
 * saves till and ends, the base hotels, the page's background colour and the popup to show.
 */
package com.lormevan.consumer.wizardplus.model.pageConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WizardPageConfig implements Parcelable {

    @SerializedName("policy_name")
    private String policyName;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("saving_till_date")
    private String savingTillDate;
    @SerializedName("validity")
    private String validity;
    @SerializedName("base_hotel_ids")
    private String baseHotelIds;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("popup_config")
    private AlertPopupConfig popupConfig;

    public WizardPageConfig() {
    }

    protected WizardPageConfig(Parcel in) {
        policyName = in.readString();
        startDate = in.readString();
        savingTillDate = in.readString();
        validity = in.readString();
        baseHotelIds = in.readString();
        bgColor = in.readString();
        popupConfig = in.readParcelable(AlertPopupConfig.class.getClassLoader());
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSavingTillDate() {
        return savingTillDate;
    }

    public String getValidity() {
        return validity;
    }

    public String getBaseHotelIds() {
        return baseHotelIds;
    }

    public String getBgColor() {
        return bgColor;
    }

    public AlertPopupConfig getPopupConfig() {
        return popupConfig;
    }

    /** A copy of these settings; the popup is shared. */
    public WizardPageConfig copy() {
        WizardPageConfig copy = new WizardPageConfig();
        copy.policyName = policyName;
        copy.startDate = startDate;
        copy.savingTillDate = savingTillDate;
        copy.validity = validity;
        copy.baseHotelIds = baseHotelIds;
        copy.bgColor = bgColor;
        copy.popupConfig = popupConfig;
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policyName);
        dest.writeString(startDate);
        dest.writeString(savingTillDate);
        dest.writeString(validity);
        dest.writeString(baseHotelIds);
        dest.writeString(bgColor);
        dest.writeParcelable(popupConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WizardPageConfig> CREATOR = new Creator<WizardPageConfig>() {
        @Override
        public WizardPageConfig createFromParcel(Parcel source) {
            return new WizardPageConfig(source);
        }

        @Override
        public WizardPageConfig[] newArray(int size) {
            return new WizardPageConfig[size];
        }
    };
}
