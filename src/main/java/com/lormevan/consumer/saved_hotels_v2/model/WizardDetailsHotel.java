/*
 * A saved hotel enriched with three banner texts (top, middle and bottom, each from its own JSON
 * key) and an item type string whose expected values are listed in WidgetItemType. It extends
 * BookableHotel's parcel layout: the parent's hotel fields and booking params come first, then the
 * three banner texts and the type.
 */
package com.lormevan.consumer.saved_hotels_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

/**
 * Hotel in saved hotels with its wizard banner texts and item type.
 */
public class WizardDetailsHotel extends BookableHotel {

    @JsonField
    @SerializedName("top_banner_text")
    private String topWizardText;

    @JsonField
    @SerializedName("middle_banner_text")
    private String middleWizardText;

    @JsonField
    @SerializedName("bottom_banner_text")
    private String bottomWizardText;

    /**
     * Unlike the banner texts, it has no serialization annotations; it is set through setType or
     * restored from a parcel.
     */
    private String type;

    public WizardDetailsHotel() {
    }

    public String getBottomWizardText() {
        return bottomWizardText;
    }

    public String getMiddleWizardText() {
        return middleWizardText;
    }

    public String getTopWizardText() {
        return topWizardText;
    }

    public String getType() {
        return type;
    }

    public void setBottomWizardText(String bottomWizardText) {
        this.bottomWizardText = bottomWizardText;
    }

    public void setMiddleWizardText(String middleWizardText) {
        this.middleWizardText = middleWizardText;
    }

    public void setTopWizardText(String topWizardText) {
        this.topWizardText = topWizardText;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must be written first because the Parcel constructor calls super(in) before
        // reading these four strings; swapping the order would shift every field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.topWizardText);
        dest.writeString(this.middleWizardText);
        dest.writeString(this.bottomWizardText);
        dest.writeString(this.type);
    }

    public WizardDetailsHotel(Parcel in) {
        super(in);
        this.topWizardText = in.readString();
        this.middleWizardText = in.readString();
        this.bottomWizardText = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<WizardDetailsHotel> CREATOR = new Parcelable.Creator<WizardDetailsHotel>() {
        @Override
        public WizardDetailsHotel createFromParcel(Parcel source) {
            return new WizardDetailsHotel(source);
        }

        @Override
        public WizardDetailsHotel[] newArray(int size) {
            return new WizardDetailsHotel[size];
        }
    };

    /**
     * Source retention drops the annotation after compilation; only its constants, the candidate
     * values for type, remain in use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WidgetItemType {
        String TYPE_BASE = "wizard_base";
        String TYPE_OTHERS = "others";
    }
}
