/*
 * Models a call-to-action with an icon code, icon link, label, deeplink, text colour and a list of
 * CtaOption entries, and parcels them. It is the only model here with a no-argument constructor,
 * so it can be created empty and then given a deeplink through setDeeplink. The other fields can
 * only be set directly. writeToParcel writes the five strings and then the options list.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IconLabelCta extends BaseModel implements Parcelable {

    @SerializedName("ic_code")
    public String icCode;

    @SerializedName("ic_link")
    public String icLink;

    public String label;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("cta_options")
    public List<CtaOption> ctaOptions;

    /**
     * Leaves every field null, including ctaOptions, so callers of getCtaOptions must handle null.
     */
    public IconLabelCta() {}

    public List<CtaOption> getCtaOptions() {
        return ctaOptions;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getIcCode() {
        return icCode;
    }

    public String getIcLink() {
        return icLink;
    }

    public String getLabel() {
        return label;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * writeTypedList writes the list size followed by each CtaOption, or only -1 when the list is
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icCode);
        dest.writeString(icLink);
        dest.writeString(label);
        dest.writeString(deeplink);
        dest.writeString(textColor);
        dest.writeTypedList(ctaOptions);
    }

    /**
     * The five strings are read in the order they were written: icCode, icLink, label, deeplink,
     * textColor.
     */
    public IconLabelCta(Parcel parcel) {
        icCode = parcel.readString();
        icLink = parcel.readString();
        label = parcel.readString();
        deeplink = parcel.readString();
        textColor = parcel.readString();
        ctaOptions = parcel.createTypedArrayList(CtaOption.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IconLabelCta> CREATOR = new Parcelable.Creator<IconLabelCta>() {
        @Override
        public IconLabelCta createFromParcel(Parcel parcel) {
            return new IconLabelCta(parcel);
        }

        @Override
        public IconLabelCta[] newArray(int length) {
            return new IconLabelCta[length];
        }
    };
}
