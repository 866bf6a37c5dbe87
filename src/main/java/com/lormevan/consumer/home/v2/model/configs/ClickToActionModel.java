/*
 * A call to action read from a widget's JSON: the text to show and the action URL it opens.
 * Parcelable; subclasses write their own fields after these two.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ClickToActionModel implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("action_url")
    private String actionUrl;

    public ClickToActionModel(String title, String actionUrl) {
        this.title = title;
        this.actionUrl = actionUrl;
    }

    protected ClickToActionModel(Parcel in) {
        title = in.readString();
        actionUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public ClickToActionModel getCopy() {
        return new ClickToActionModel(title, actionUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClickToActionModel that = (ClickToActionModel) o;
        return TextUtils.equals(title, that.title) && TextUtils.equals(actionUrl, that.actionUrl);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        return 31 * result + (actionUrl != null ? actionUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClickToActionModel{title='" + title + "', actionUrl='" + actionUrl + "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(actionUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClickToActionModel> CREATOR = new Creator<ClickToActionModel>() {
        @Override
        public ClickToActionModel createFromParcel(Parcel source) {
            return new ClickToActionModel(source);
        }

        @Override
        public ClickToActionModel[] newArray(int size) {
            return new ClickToActionModel[size];
        }
    };
}
