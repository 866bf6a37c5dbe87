/*
 * The wizard's terms sheet: a title with its colour, the icon colour, the background colour, and the
 * terms as lines in their text colour.
 */
package com.lormevan.consumer.wizardplus.model.pageConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WizardTncPageConfig implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("title_color")
    private String titleColor;
    @SerializedName("icon_color")
    private String iconColor;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("tnc")
    private List<String> tnc;
    @SerializedName("text_color")
    private String textColor;

    public WizardTncPageConfig() {
    }

    protected WizardTncPageConfig(Parcel in) {
        title = in.readString();
        titleColor = in.readString();
        iconColor = in.readString();
        bgColor = in.readString();
        tnc = in.createStringArrayList();
        textColor = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public List<String> getTnc() {
        return tnc;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(titleColor);
        dest.writeString(iconColor);
        dest.writeString(bgColor);
        dest.writeStringList(tnc);
        dest.writeString(textColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WizardTncPageConfig> CREATOR = new Creator<WizardTncPageConfig>() {
        @Override
        public WizardTncPageConfig createFromParcel(Parcel source) {
            return new WizardTncPageConfig(source);
        }

        @Override
        public WizardTncPageConfig[] newArray(int size) {
            return new WizardTncPageConfig[size];
        }
    };
}
