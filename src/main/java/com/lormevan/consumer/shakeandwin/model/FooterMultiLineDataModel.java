/*
 * Describes a multi-line footer and carries it through a Parcel. It holds an optional nested
 * heading, label, reward value and reward label texts with their colours, a background colour and
 * an image URL. The nested FooterHeadingDataModel goes first through writeValue and readValue,
 * followed by eight strings. The constructor reads them in exactly the order writeToParcel writes
 * them, and the getters and setters only expose the public fields.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class FooterMultiLineDataModel extends BaseModel implements Parcelable {

    /**
     * May be null. writeValue records a type tag before the object, so a missing heading comes
     * back as null after a round trip.
     */
    public FooterHeadingDataModel heading;

    @SerializedName("label")
    public String label;

    @SerializedName("label_color")
    public String labelColor;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("reward_value")
    public String rewardValue;

    @SerializedName("reward_value_color")
    public String rewardValueColor;

    @SerializedName("reward_label")
    public String rewardLabel;

    @SerializedName("reward_label_color")
    public String rewardLabelColor;

    @SerializedName("img_url")
    public String imageUrl;

    public FooterMultiLineDataModel(Parcel parcel) {
        // readValue needs FooterHeadingDataModel's class loader to find its CREATOR. This read
        // must stay first because writeToParcel writes the heading before any string.
        heading = (FooterHeadingDataModel) parcel.readValue(FooterHeadingDataModel.class.getClassLoader());
        label = parcel.readString();
        labelColor = parcel.readString();
        bgColor = parcel.readString();
        rewardValue = parcel.readString();
        rewardValueColor = parcel.readString();
        rewardLabel = parcel.readString();
        rewardLabelColor = parcel.readString();
        imageUrl = parcel.readString();
    }

    public String getBgColor() {
        return bgColor;
    }

    public FooterHeadingDataModel getHeading() {
        return heading;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getRewardLabel() {
        return rewardLabel;
    }

    public String getRewardLabelColor() {
        return rewardLabelColor;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getRewardValueColor() {
        return rewardValueColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setHeading(FooterHeadingDataModel heading) {
        this.heading = heading;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public void setRewardLabel(String rewardLabel) {
        this.rewardLabel = rewardLabel;
    }

    public void setRewardLabelColor(String rewardLabelColor) {
        this.rewardLabelColor = rewardLabelColor;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public void setRewardValueColor(String rewardValueColor) {
        this.rewardValueColor = rewardValueColor;
    }

    /**
     * Nine entries are written, in this order: heading, label, labelColor, bgColor, rewardValue,
     * rewardValueColor, rewardLabel, rewardLabelColor, imageUrl. Because every entry after the
     * heading is a string, reordering the reward pairs here but not in the constructor would
     * silently swap the value and label texts, with no error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(heading);
        dest.writeString(label);
        dest.writeString(labelColor);
        dest.writeString(bgColor);
        dest.writeString(rewardValue);
        dest.writeString(rewardValueColor);
        dest.writeString(rewardLabel);
        dest.writeString(rewardLabelColor);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray returns arrays filled with
     * nulls.
     */
    public static final Parcelable.Creator<FooterMultiLineDataModel> CREATOR = new Parcelable.Creator<FooterMultiLineDataModel>() {
        @Override
        public FooterMultiLineDataModel createFromParcel(Parcel parcel) {
            return new FooterMultiLineDataModel(parcel);
        }

        @Override
        public FooterMultiLineDataModel[] newArray(int length) {
            return new FooterMultiLineDataModel[length];
        }
    };
}
