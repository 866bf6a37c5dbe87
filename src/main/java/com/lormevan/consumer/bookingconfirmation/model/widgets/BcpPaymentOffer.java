/*
 * A payment offer on the booking page: its title, the text of its terms link, and its image.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BcpPaymentOffer implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("description_link_text")
    private String descriptionLinkText;
    @SerializedName("image_url")
    private String imageUrl;

    public BcpPaymentOffer() {
    }

    /**
     * An offer built on the payment page; the terms link shows exactly when its text is non-empty
     * (as the adapter decides), so hasLink is not kept.
     */
    public BcpPaymentOffer(String title, String imageUrl, Boolean hasLink, String descriptionLinkText) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.descriptionLinkText = descriptionLinkText;
    }

    protected BcpPaymentOffer(Parcel in) {
        title = in.readString();
        descriptionLinkText = in.readString();
        imageUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionLinkText() {
        return descriptionLinkText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(descriptionLinkText);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BcpPaymentOffer> CREATOR = new Creator<BcpPaymentOffer>() {
        @Override
        public BcpPaymentOffer createFromParcel(Parcel source) {
            return new BcpPaymentOffer(source);
        }

        @Override
        public BcpPaymentOffer[] newArray(int size) {
            return new BcpPaymentOffer[size];
        }
    };
}
