/*
 * Carries the two display strings of an edit-meal section, decoded from JSON and moved through a
 * Parcel as two strings in a fixed order.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EditMealSectionInfo implements Parcelable {
    public static final Creator<EditMealSectionInfo> CREATOR = new Creator<EditMealSectionInfo>() {
        public EditMealSectionInfo createFromParcel(Parcel in) {
            return new EditMealSectionInfo(in);
        }

        public EditMealSectionInfo[] newArray(int size) {
            return new EditMealSectionInfo[size];
        }
    };
    @SerializedName(value = "edit_title")
    public String editTitle;
    @SerializedName(value = "meal_cost_info")
    public String mealCostInfo;

    /**
     * Reads editTitle and then mealCostInfo, the order in which writeToParcel writes them; a null
     * string comes back as null.
     */
    public EditMealSectionInfo(Parcel in) {
        editTitle = in.readString();
        mealCostInfo = in.readString();
    }

    public String getEditTitle() {
        return editTitle;
    }

    public String getMealCostInfo() {
        return mealCostInfo;
    }

    /**
     * Builds a debug string in which each value sits in single quotes, so a null field prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "EditMealSectionInfo{" + "editTitle='" + editTitle + '\'' +
                ", mealCostInfo='" + mealCostInfo + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(editTitle);
        dest.writeString(mealCostInfo);
    }
}
