/*
 * Models one bank entry from JSON, with name, code, top flag, image name and logo URL, and lets it
 * travel through a Parcel. The nested Banks type turns a whole response string into a top-bank
 * list and a full list. writeToParcel and the Parcel constructor handle the name, code, top flag
 * and image name in that order, and must stay matched.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;

import unnamed.ConfigCopier;
import com.google.gson.annotations.SerializedName;

public class Bank extends BaseModel implements Parcelable {
    @SerializedName("name")
    public String bankName;

    @SerializedName("code")
    public String bankCode;

    @SerializedName("is_top")
    public boolean isTopBank;

    @SerializedName("image")
    public String imageName;

    @SerializedName("image_url")
    public String logo;

    public static class Banks {

        /**
         * Delegates to ConfigCopier.parseJson, which fills topBankList from top_banks and bankList
         * from banks.
         */
        public static Banks newInstance(String response) {

            return ConfigCopier.parseJson(response, Banks.class);
        }

        @SerializedName("top_banks")
        public ArrayList<Bank> topBankList;

        @SerializedName("banks")
        public ArrayList<Bank> bankList;
    }

    public Bank() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        // The boolean is stored as byte 1 or 0; the constructor reads any non-zero byte as true.
        dest.writeByte(this.isTopBank ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageName);
    }

    public Bank(Parcel in) {
        this.bankName = in.readString();
        this.bankCode = in.readString();
        this.isTopBank = in.readByte() != 0;
        this.imageName = in.readString();
    }

    public static final Parcelable.Creator<Bank> CREATOR = new Parcelable.Creator<Bank>() {

        @Override
        public Bank createFromParcel(Parcel source) {

            return new Bank(source);
        }

        @Override
        public Bank[] newArray(int size) {

            return new Bank[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
