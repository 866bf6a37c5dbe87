/*
 * Extends the click-to-action model with an image URL, a deal id and a referral-sheet flag. Gson
 * fills them from the image_url, deal_id and show_referral_sheet keys, or they are rebuilt from a
 * Parcel. The Parcel constructor and writeToParcel both let the superclass handle its part first,
 * then move the three own fields in the same order, so the two must change together. Equality and
 * hashing start from the superclass result and add the URL and the deal id.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("CanBeFinal")
public class ImageClickToActionModel extends ClickToActionModel {

    /**
     * Parcel readers use this to rebuild instances. It delegates to the Parcel constructor, so it
     * reads exactly what writeToParcel wrote.
     */
    public static final Creator<ImageClickToActionModel> CREATOR =
            new Creator<ImageClickToActionModel>() {
                @Override
                public ImageClickToActionModel createFromParcel(Parcel in) {
                    return new ImageClickToActionModel(in);
                }

                @Override
                public ImageClickToActionModel[] newArray(int size) {
                    return new ImageClickToActionModel[size];
                }
            };
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("deal_id")
    private int dealId;

    @SerializedName("show_referral_sheet")
    private final boolean showReferralSheet;

    public ImageClickToActionModel(Parcel in) {
        super(in);
        imageUrl = in.readString();
        dealId = in.readInt();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        showReferralSheet = in.readByte() != 0;
    }

    public int getDealId() {
        return dealId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "ImageClickToActionModel{" +
                "imageUrl='" + imageUrl + '\'' +
                ", dealId=" + dealId +
                ", showReferralSheet='" + showReferralSheet + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an instance of a subclass never equals a plain
        // ImageClickToActionModel, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ImageClickToActionModel that = (ImageClickToActionModel) o;

        if (dealId != that.dealId) return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + dealId;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
        dest.writeInt(dealId);
        dest.writeByte((byte) (showReferralSheet ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean shouldShowReferralSheet() {
        return showReferralSheet;
    }
}
