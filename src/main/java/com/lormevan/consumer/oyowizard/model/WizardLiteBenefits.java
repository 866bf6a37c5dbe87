/*
 * Holds the title, subtitle, info label, tag, image link and action link for one benefit entry.
 * Three of these fields take their values from snake_case JSON keys. Everything is carried through
 * a Parcel as six strings in one fixed order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class WizardLiteBenefits extends BaseModel implements Parcelable {

    public String title;
    public String subtitle;

    @SerializedName("info_label")
    public String infoLbl;

    public String tag;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("action_url")
    public String actionUrl;

    /**
     * Reads strings in the same order writeToParcel writes them: title, subtitle, infoLbl, tag,
     * imageUrl, actionUrl. Reordering either side shifts every later field by one.
     */
    public WizardLiteBenefits(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        infoLbl = in.readString();
        tag = in.readString();
        imageUrl = in.readString();
        actionUrl = in.readString();
    }

    public static final Creator<WizardLiteBenefits> CREATOR = new Creator<WizardLiteBenefits>() {
        @Override
        public WizardLiteBenefits createFromParcel(Parcel in) {
            return new WizardLiteBenefits(in);
        }

        @Override
        public WizardLiteBenefits[] newArray(int size) {
            return new WizardLiteBenefits[size];
        }
    };

    public String getActionUrl() {
        return actionUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfoLbl() {
        return infoLbl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null. Parcel records a null string and readString returns it
        // as null, so getters can return null after a round trip.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(infoLbl);
        dest.writeString(tag);
        dest.writeString(imageUrl);
        dest.writeString(actionUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
