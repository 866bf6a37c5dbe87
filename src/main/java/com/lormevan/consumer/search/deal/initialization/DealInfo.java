/*
 * Bundles a HomePageItem with its deal type, subtype and id so they can travel in an Android
 * Parcel; one constructor derives the fields from the item, the other rebuilds them from a parcel
 * written by writeToParcel.
 */
package com.lormevan.consumer.search.deal.initialization;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.HomePageItem;

public class DealInfo implements Parcelable {

    public final String dealType;
    public final String subType;
    public final HomePageItem homePageItem;
    public final int itemId;

    /**
     * The item must not be null, since its fields are read directly.
     */
    public DealInfo(HomePageItem homePageItem) {
        this.homePageItem = homePageItem;
        this.dealType = homePageItem.dealType;
        // subType stays null when the item has no metaData.
        this.subType = (homePageItem.metaData != null) ? homePageItem.metaData.subType : null;
        this.itemId = homePageItem.id;
    }

    public HomePageItem getHomePageItem() {
        return homePageItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes fields in the order the Parcel constructor reads them; changing one order without
        // the other misreads later fields.
        parcel.writeString(dealType);
        parcel.writeString(subType);
        parcel.writeParcelable(homePageItem, flags);
        parcel.writeInt(this.itemId);
    }

    public DealInfo(Parcel in) {
        dealType = in.readString();
        subType = in.readString();
        homePageItem = in.readParcelable(HomePageItem.class.getClassLoader());
        itemId = in.readInt();
    }

    public static final Creator<DealInfo> CREATOR = new Creator<DealInfo>() {
        @Override
        public DealInfo createFromParcel(Parcel in) {
            return new DealInfo(in);
        }

        @Override
        public DealInfo[] newArray(int size) {
            return new DealInfo[size];
        }
    };

}
