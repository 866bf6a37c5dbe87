/*
 * Describes one invite-and-earn widget: its type, title, display index, icon link, bottom-line
 * flag, and a list of type-specific configs filled from the data key. Instances sort by index
 * through compareTo. Parceling writes the configs with writeList, which records each element's
 * class, so the reader can rebuild the right WidgetConfig subclass using WidgetConfig's class
 * loader. The config types shown all implement Parcelable to take part in this.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Custom model class to store various parameters for Invite and earn widgets
 */
public class WidgetResponseModel<T extends WidgetConfig> extends BaseModel implements Parcelable, Comparable<WidgetResponseModel> {

    /**
     * Groups string constants inside an annotation type. Fields declared there are implicitly
     * public static final, so they act as ordinary constants.
     */
    public @interface WidgetType {

        String REFERRAL_CODE_WIDGET = "ref_code";
        String RECENT_REFERRAL_WIDGET = "recent_ref";
        String OYO_MONEY_WIDGET = "oyo_money";
        String SHARE_APPS_WIDGET = "share_app_action";
        String LINK_WIDGET = "link";
        String TEXT_WIDGET = "text";
        String IMAGE_WIDGET = "image";
        String INVITE_OYO_CASH = "invite_earn_router";
    }

    public String type;

    public String title;

    /**
     * Sort key used by compareTo; lower values come first.
     */
    public int index;

    @SerializedName("bottom_line")
    public boolean shouldShowBottomLine;

    @SerializedName("ic_link")
    public String iconLink;

    /**
     * The element type T is erased at runtime, so each entry's concrete class comes from whatever
     * built the list.
     */
    @SerializedName("data")
    public List<T> configList;

    public static final Parcelable.Creator<WidgetResponseModel> CREATOR = new Parcelable.Creator<WidgetResponseModel>() {
        @Override
        public WidgetResponseModel createFromParcel(Parcel source) {
            return new WidgetResponseModel(source);
        }

        @Override
        public WidgetResponseModel[] newArray(int size) {
            return new WidgetResponseModel[size];
        }
    };

    public static Parcelable.Creator<WidgetResponseModel> getCREATOR() {
        return CREATOR;
    }

    public List<T> getConfigList() {
        return configList;
    }

    public String getIconLink() {
        return iconLink;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setConfigList(List<T> configList) {
        this.configList = configList;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShouldShowBottomLine(boolean shouldShowBottomLine) {
        this.shouldShowBottomLine = shouldShowBottomLine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean shouldShowBottomLine() {
        return shouldShowBottomLine;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes type, index, title, iconLink, the flag and then the configs. The Parcel
        // constructor reads in exactly this order.
        out.writeString(type);
        out.writeInt(index);
        out.writeString(title);
        out.writeString(iconLink);
        // Stored inverted; the parcel constructor reads it back the same way
        out.writeInt(!shouldShowBottomLine ? 1 : 0);
        out.writeList(configList);
    }

    public WidgetResponseModel(Parcel in) {
        this.type = in.readString();
        this.index = in.readInt();
        this.title = in.readString();
        this.iconLink = in.readString();
        this.shouldShowBottomLine = in.readInt() == 0;
        // readList appends into the list it is given, so a fresh list is created first. The field
        // is therefore never null after unparceling: a null list that was written reads back
        // empty.
        this.configList = new ArrayList<>();
        in.readList(configList, WidgetConfig.class.getClassLoader());

    }

    public WidgetResponseModel() {
    }

    /**
     * Compares rather than subtracts, so extreme indexes cannot overflow. For indexes 2 and 5 it
     * returns -1, and equal indexes give 0, so sorting ascends by index.
     */
    @Override
    public int compareTo(WidgetResponseModel right) {
        return getIndex() < right.getIndex() ? -1
                : (getIndex() == right.getIndex() ? 0 : 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
