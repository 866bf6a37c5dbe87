/*
 * Holds texts about a membership's expiry and renewal, read from the expiry_* and renew_* JSON
 * keys and copied across a Parcel: a title, a subtitle, a detailed description, a deep link and a
 * navigation drawer label. The getters return the stored values unchanged.
 * renewNavigationDrawerLabel has no getter and is reached through its public field.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardRenewalApiData extends BaseModel implements Parcelable {

    public static final Creator<WizardRenewalApiData> CREATOR = new Creator<WizardRenewalApiData>() {
        @Override
        public WizardRenewalApiData createFromParcel(Parcel in) {
            return new WizardRenewalApiData(in);
        }

        @Override
        public WizardRenewalApiData[] newArray(int size) {
            return new WizardRenewalApiData[size];
        }
    };

    /**
     * The declaration order differs from the Parcel order, which puts title and subtitle before
     * description.
     */
    @SerializedName("expiry_detailed_txt")
    public String description;

    @SerializedName("expiry_title")
    public String title;

    @SerializedName("expiry_subtitle")
    public String subtitle;

    @SerializedName("renew_page_deep_link")
    public String renewCtaUrl;

    @SerializedName("renew_label_txt")
    public String renewNavigationDrawerLabel;

    /**
     * Title, subtitle, description, renewCtaUrl and renewNavigationDrawerLabel
     * all cross a Parcel.
     */
    public WizardRenewalApiData(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        renewCtaUrl = in.readString();
        renewNavigationDrawerLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor: title, subtitle, description, deep link, then the
        // drawer label.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(renewCtaUrl);
        dest.writeString(renewNavigationDrawerLabel);
    }

    /**
     * Returns the renewal deep link, which is also kept on copies rebuilt from a Parcel.
     */
    public String getCtaUrl() {
        return renewCtaUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
