/*
 * Parcelable icon button read from JSON: an action URL, a numeric icon code, a color string and a
 * type. No getter returns the raw code: getIcon maps it through IconUtils, and getIconCode returns
 * the mapped icon's iconId. equals, hashCode and the parcel round trip cover all four fields.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.IconUtils;
import com.google.gson.annotations.SerializedName;

public class IconActionCta implements Parcelable {
    public static final Creator<IconActionCta> CREATOR = new Creator<IconActionCta>() {
        @Override
        public IconActionCta createFromParcel(Parcel parcel) {
            return new IconActionCta(parcel);
        }

        @Override
        public IconActionCta[] newArray(int size) {
            return new IconActionCta[size];
        }
    };
    @SerializedName("action_url")
    private String actionUrl;
    @SerializedName("icon_code")
    private int iconCode;
    @SerializedName("icon_color")
    private String iconColor;
    private String type;

    @Override
    public int describeContents() {
        return 0;
    }

    public IconActionCta(Parcel parcel) {
        // Parcel order is type, actionUrl, iconCode, iconColor, which differs from the declaration
        // order; writeToParcel must use the same sequence.
        this.type = parcel.readString();
        this.actionUrl = parcel.readString();
        this.iconCode = parcel.readInt();
        this.iconColor = parcel.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With the getClass comparison, a subclass instance never equals an IconActionCta.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IconActionCta other = (IconActionCta) obj;
        // The int code is compared first; the three strings are then matched null-safely, with two
        // nulls counting as equal.
        if (this.iconCode != other.iconCode) {
            return false;
        }
        String thisType = this.type;
        if (thisType == null ? other.type != null : !thisType.equals(other.type)) {
            return false;
        }
        String thisActionUrl = this.actionUrl;
        if (thisActionUrl == null ? other.actionUrl != null : !thisActionUrl.equals(other.actionUrl)) {
            return false;
        }
        String thisIconColor = this.iconColor;
        String thatIconColor = other.iconColor;
        return thisIconColor != null ? thisIconColor.equals(thatIconColor) : thatIconColor == null;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public OyoIcon getIcon() {
        // Maps the server-side code to an app icon via IconUtils.
        return IconUtils.getIcon(this.iconCode);
    }

    public int getIconCode() {
        // Returns the iconId of the icon IconUtils maps iconCode to, not the iconCode field
        // itself.
        return getIcon().iconId;
    }

    public String getIconColor() {
        return this.iconColor;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        String typeValue = this.type;
        int iconColorHash = 0;
        // 31-multiplier chain over the four fields equals compares, with a null string adding 0.
        int hashCode = (typeValue != null ? typeValue.hashCode() : 0) * 31;
        String actionUrlValue = this.actionUrl;
        int hashCode2 = (((hashCode + (actionUrlValue != null ? actionUrlValue.hashCode() : 0)) * 31) + this.iconCode) * 31;
        String iconColorValue = this.iconColor;
        if (iconColorValue != null) {
            iconColorHash = iconColorValue.hashCode();
        }
        return hashCode2 + iconColorHash;
    }

    @Override
    public String toString() {
        // Prints the raw iconCode, not the mapped id.
        StringBuilder sb = new StringBuilder();
        sb.append("IconActionCta{type='");
        sb.append(this.type);
        sb.append('\'');
        sb.append(", actionUrl='");
        sb.append(this.actionUrl);
        sb.append('\'');
        sb.append(", iconCode=");
        sb.append(this.iconCode);
        sb.append(", iconColor='");
        sb.append(this.iconColor);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.actionUrl);
        parcel.writeInt(this.iconCode);
        parcel.writeString(this.iconColor);
    }
}
