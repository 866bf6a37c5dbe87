/*
 * Mutable holder for the bank list, the net banking title and subtitle, and the useDortarix flag,
 * passed between components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Bank;

import java.util.List;

/**
 * Net banking options and titles shown for payment, plus whether to use Dortarix.
 */
public class NetBankingData implements Parcelable {

    private List<Bank> banks;
    private String netBankingTitle;
    private String netBankingSubtitle;

    /**
     * Public and set directly; unlike the other fields, it has no accessor.
     */
    public boolean useDortarix;

    public List<Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    public String getNetBankingSubtitle() {
        return netBankingSubtitle;
    }

    public void setNetBankingSubtitle(String netBankingSubtitle) {
        this.netBankingSubtitle = netBankingSubtitle;
    }

    public String getNetBankingTitle() {
        return netBankingTitle;
    }

    public void setNetBankingTitle(String netBankingTitle) {
        this.netBankingTitle = netBankingTitle;
    }

    public NetBankingData(){}

    public NetBankingData(Parcel in) {
        // Uses Bank.CREATOR to rebuild each list entry written by writeTypedList.
        banks = in.createTypedArrayList(Bank.CREATOR);
        netBankingTitle = in.readString();
        netBankingSubtitle = in.readString();
        // The flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        useDortarix = in.readByte() != 0;
    }

    public static final Creator<NetBankingData> CREATOR = new Creator<NetBankingData>() {
        @Override
        public NetBankingData createFromParcel(Parcel in) {
            return new NetBankingData(in);
        }

        @Override
        public NetBankingData[] newArray(int size) {
            return new NetBankingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(banks);
        parcel.writeString(netBankingTitle);
        parcel.writeString(netBankingSubtitle);
        parcel.writeByte((byte) (useDortarix ? 1 : 0));
    }
}
