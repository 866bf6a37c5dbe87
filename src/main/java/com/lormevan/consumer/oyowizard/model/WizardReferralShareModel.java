/*
 * Holds what a referral share action carries: an image, a general message and a separate message
 * read from "whatsapp_message". Instances come from Gson, from the three-argument constructor for
 * code that builds one directly, or from a Parcel. The three strings are parcelled in the same
 * fixed order in both directions.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for share referral actions
 */
public class WizardReferralShareModel extends BaseModel implements Parcelable {

    public static final Creator<WizardReferralShareModel> CREATOR = new Creator<WizardReferralShareModel>() {
        @Override
        public WizardReferralShareModel createFromParcel(Parcel source) {
            return new WizardReferralShareModel(source);
        }

        @Override
        public WizardReferralShareModel[] newArray(int size) {
            return new WizardReferralShareModel[size];
        }
    };
    private String image;
    private String message;
    @SerializedName("whatsapp_message")
    private String whatsAppMessage;

    /**
     * This constructor lets callers build a share model without JSON or a Parcel. It stores the
     * arguments as given, with no checks for null.
     */
    public WizardReferralShareModel(String image, String message, String whatsAppMessage) {
        this.image = image;
        this.message = message;
        this.whatsAppMessage = whatsAppMessage;
    }

    /**
     * The read order image, message, whatsAppMessage must match writeToParcel. The fields are all
     * strings, so a swap would go unnoticed at compile time.
     */
    public WizardReferralShareModel(Parcel source) {
        image = source.readString();
        message = source.readString();
        whatsAppMessage = source.readString();
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getWhatsAppMessage() {
        return whatsAppMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(message);
        dest.writeString(whatsAppMessage);
    }
}
