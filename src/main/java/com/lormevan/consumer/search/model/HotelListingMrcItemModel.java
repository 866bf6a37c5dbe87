/*
 * One room category of a hotel in the listing's category strip: its id, name, subtitle, image, the
 * price to pay and the slashed price, and whether it is sold out.
 */
package com.lormevan.consumer.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelListingMrcItemModel implements Parcelable {

    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("payable_amount")
    private String payableAmount;
    @SerializedName("slasher_amount")
    private String slasherAmount;
    @SerializedName("category_sold_out")
    private boolean categorySoldOut;

    public HotelListingMrcItemModel() {
    }

    public HotelListingMrcItemModel(int categoryId, String imageUrl, String title, String subTitle,
                                    String payableAmount, String slasherAmount, boolean categorySoldOut) {
        this.categoryId = categoryId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.payableAmount = payableAmount;
        this.slasherAmount = slasherAmount;
        this.categorySoldOut = categorySoldOut;
    }

    protected HotelListingMrcItemModel(Parcel in) {
        categoryId = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        imageUrl = in.readString();
        payableAmount = in.readString();
        slasherAmount = in.readString();
        categorySoldOut = in.readByte() != 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getSlasherAmount() {
        return slasherAmount;
    }

    public boolean isCategorySoldOut() {
        return categorySoldOut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(imageUrl);
        dest.writeString(payableAmount);
        dest.writeString(slasherAmount);
        dest.writeByte((byte) (categorySoldOut ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelListingMrcItemModel> CREATOR = new Creator<HotelListingMrcItemModel>() {
        @Override
        public HotelListingMrcItemModel createFromParcel(Parcel source) {
            return new HotelListingMrcItemModel(source);
        }

        @Override
        public HotelListingMrcItemModel[] newArray(int size) {
            return new HotelListingMrcItemModel[size];
        }
    };
}
