/*
 * Describes a combo-meal offer: a pre-book line framed by left and right icon codes, a more-info
 * title with a list of note strings, and a title and subtitle, each bound to a JSON key through
 * Gson. It is parceled field by field, and the Parcel constructor must read in the same order that
 * writeToParcel writes: left icon, pre-book text, right icon, more-info title, notes, title,
 * subtitle. CREATOR rebuilds instances through that constructor.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ComboMealInfo implements Parcelable {
    @SerializedName("pre_book_left_icon_code")
    private int preBookLeftIconCode;
    @SerializedName("pre_book_text")
    private String preBookText;
    @SerializedName("pre_book_right_icon_code")
    private int preBookRightIconCode;
    @SerializedName("more_info_title")
    private String moreInfoTitle;
    @SerializedName("more_info_notes")
    private List<String> moreInfoNotes;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;

    public ComboMealInfo(Parcel in) {
        // Parcel values carry no names, so reading any of these out of order would misalign every
        // field after it.
        preBookLeftIconCode = in.readInt();
        preBookText = in.readString();
        preBookRightIconCode = in.readInt();
        moreInfoTitle = in.readString();
        // Pairs with writeStringList: a list written as null comes back as null, and an empty list
        // comes back empty.
        moreInfoNotes = in.createStringArrayList();
        title = in.readString();
        subTitle = in.readString();
    }

    public static final Creator<ComboMealInfo> CREATOR = new Creator<ComboMealInfo>() {
        @Override
        public ComboMealInfo createFromParcel(Parcel in) {
            return new ComboMealInfo(in);
        }

        @Override
        public ComboMealInfo[] newArray(int size) {
            return new ComboMealInfo[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<String> getMoreInfoNotes() {
        return moreInfoNotes;
    }

    public String getMoreInfoTitle() {
        return moreInfoTitle;
    }

    public int getPreBookLeftIconCode() {
        return preBookLeftIconCode;
    }

    public int getPreBookRightIconCode() {
        return preBookRightIconCode;
    }

    public String getPreBookText() {
        return preBookText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "ComboMealInfo{" +
                "preBookLeftIconCode=" + preBookLeftIconCode +
                ", preBookText='" + preBookText + '\'' +
                ", preBookRightIconCode=" + preBookRightIconCode +
                ", moreInfoTitle='" + moreInfoTitle + '\'' +
                ", moreInfoNotes=" + moreInfoNotes +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(preBookLeftIconCode);
        dest.writeString(preBookText);
        dest.writeInt(preBookRightIconCode);
        dest.writeString(moreInfoTitle);
        // Must stay between moreInfoTitle and title to match the read order in the constructor.
        dest.writeStringList(moreInfoNotes);
        dest.writeString(title);
        dest.writeString(subTitle);
    }
}
