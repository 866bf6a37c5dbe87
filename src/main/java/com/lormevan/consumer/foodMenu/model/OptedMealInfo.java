/*
 * Describes an opted meal: a nested EditMealSectionInfo, title texts, a currency, two amounts and
 * a list of BillSummary rows, all decoded from JSON and carried through a Parcel. writeToParcel
 * writes the nested section, three strings, two doubles and the typed list. The Parcel constructor
 * reads them back in that same order, so a change on one side needs the same change on the other.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OptedMealInfo implements Parcelable {

    public static final Creator<OptedMealInfo> CREATOR = new Creator<OptedMealInfo>() {
        public OptedMealInfo createFromParcel(Parcel in) {
            return new OptedMealInfo(in);
        }

        public OptedMealInfo[] newArray(int size) {
            return new OptedMealInfo[size];
        }
    };
    @SerializedName(value = "opt_meal_info")
    public EditMealSectionInfo editMealSectionInfo;
    public String title;
    @SerializedName(value = "sub_title")
    public String subTitle;
    @SerializedName(value = "currency_symbol")
    public String currencySymbol;
    public double amount;
    /**
     * Filled from the JSON key slashed_amount.
     */
    @SerializedName(value = "slashed_amount")
    public double slasherAmount;
    @SerializedName(value = "bill_summary")
    public List<BillSummary> billSummary;

    public OptedMealInfo(Parcel in) {
        // The class loader of EditMealSectionInfo lets the Parcel resolve the class name that
        // writeParcelable stored; a null section comes back as null.
        editMealSectionInfo = in.readParcelable(EditMealSectionInfo.class.getClassLoader());
        title = in.readString();
        subTitle = in.readString();
        currencySymbol = in.readString();
        // amount and slasherAmount are both doubles, so swapping these two reads would exchange
        // the values without any error.
        amount = in.readDouble();
        slasherAmount = in.readDouble();
        // Each BillSummary is rebuilt through BillSummary.CREATOR; a null list stays null.
        billSummary = in.createTypedArrayList(BillSummary.CREATOR);
    }

    public double getAmount() {
        return amount;
    }

    public List<BillSummary> getBillSummary() {
        return billSummary;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public EditMealSectionInfo getEditMealSectionInfo() {
        return editMealSectionInfo;
    }

    public double getSlasherAmount() {
        return slasherAmount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "OptedMealInfo{" + "editMealSectionInfo=" + editMealSectionInfo +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", amount=" + amount +
                ", billSummary=" + billSummary + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(editMealSectionInfo, flags);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(currencySymbol);
        dest.writeDouble(amount);
        dest.writeDouble(slasherAmount);
        dest.writeTypedList(billSummary);
    }
}
