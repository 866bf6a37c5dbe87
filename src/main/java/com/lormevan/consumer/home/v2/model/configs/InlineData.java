/*
 * Holds optional header and footer click-to-action models and an icon code for a widget, which
 * Gson maps from header_cta, footer_cta and icon_code. It round-trips through a Parcel as footer
 * first, then header, then icon code, and the constructor reads them in that same order. Equality
 * and hashing cover all three fields, and two null actions count as equal.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InlineData implements Parcelable {

    @SerializedName("header_cta")
    private ClickToActionModel headerCta;

    @SerializedName("footer_cta")
    private ClickToActionModel footerCta;

    @SerializedName("icon_code")
    private int iconCode;

    public InlineData(Parcel source) {
        // The footer is read before the header to mirror writeToParcel. Swapping the order on only
        // one side would put each action into the other's field.
        this.footerCta = source.readParcelable(ClickToActionModel.class.getClassLoader());
        this.headerCta = source.readParcelable(ClickToActionModel.class.getClassLoader());
        this.iconCode = source.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so an instance of a subclass can
        // compare equal to an InlineData.
        if (!(o instanceof InlineData)) {
            return false;
        }

        InlineData inlineData = (InlineData) o;

        if (getIconCode() != inlineData.getIconCode()) {
            return false;
        }

        if (getFooterCta() != null ? !getFooterCta().equals(inlineData.getFooterCta()) :
                                                                inlineData.getFooterCta() != null) {
            return false;
        }
        return getHeaderCta() != null ? getHeaderCta().equals(inlineData.getHeaderCta()) :
                                                                inlineData.getHeaderCta() == null;
    }

    public ClickToActionModel getFooterCta() {
        return footerCta;
    }

    public ClickToActionModel getHeaderCta() {
        return headerCta;
    }

    public int getIconCode() {
        return iconCode;
    }

    @Override
    public int hashCode() {
        // Mixes the footer, the icon code and the header, in that order; a null action counts as
        // 0.
        int result = getFooterCta() != null ? getFooterCta().hashCode() : 0;
        result = 31 * result + getIconCode();
        result = 31 * result + (getHeaderCta() != null ? getHeaderCta().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InlineData{" + "footerCta=" + footerCta + "headerCta=" + headerCta
                + "iconCode=" + iconCode + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.footerCta, flags);
        dest.writeParcelable(this.headerCta, flags);
        dest.writeInt(this.iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InlineData> CREATOR = new Creator<InlineData>() {
        @Override
        public InlineData createFromParcel(Parcel source) {
            return new InlineData(source);
        }

        @Override
        public InlineData[] newArray(int size) {
            return new InlineData[size];
        }
    };
}
