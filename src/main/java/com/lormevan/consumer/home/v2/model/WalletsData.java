/*
 * Wraps a list of wallet card view models, read from the JSON key named in the annotation, and
 * passes it through a Parcel as a typed list. Equality and the hash rest only on that list. A null
 * list is equal only to another null list.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.home.vm.WalletCardVm;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WalletsData implements Parcelable {
    public static final Creator<WalletsData> CREATOR = new Creator<WalletsData>() {
        @Override
        public WalletsData createFromParcel(Parcel in) {
            return new WalletsData(in);
        }

        @Override
        public WalletsData[] newArray(int size) {
            return new WalletsData[size];
        }
    };
    @SerializedName("content_ist")
    private List<WalletCardVm> cardVms;

    /**
     * createTypedArrayList rebuilds each element with WalletCardVm.CREATOR. If writeTypedList was
     * given a null list, this returns null, so a null list survives the round trip.
     */
    public WalletsData(Parcel in) {
        cardVms = in.createTypedArrayList(WalletCardVm.CREATOR);
    }

    /**
     * Leaves cardVms null until setCardVms is called.
     */
    public WalletsData() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WalletsData that = (WalletsData) o;

        return cardVms != null ? cardVms.equals(that.cardVms) : that.cardVms == null;

    }

    public List<WalletCardVm> getCardVms() {
        return cardVms;
    }

    @Override
    public int hashCode() {
        return cardVms != null ? cardVms.hashCode() : 0;
    }

    public void setCardVms(List<WalletCardVm> cardVms) {
        this.cardVms = cardVms;
    }

    @Override
    public String toString() {
        return "WalletsData{" +
                "cardVms=" + cardVms +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(cardVms);
    }
}
