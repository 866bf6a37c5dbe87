package com.lormevan.consumer.home.v2.model;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gradient colours and orientation, carried as strings until a colour is asked for.
 */
public class GradientData implements Parcelable {
    public static final Parcelable.Creator<GradientData> CREATOR = new Parcelable.Creator<GradientData>() {
        @Override
        public GradientData createFromParcel(Parcel parcel) {
            return new GradientData(parcel);
        }

        @Override
        public GradientData[] newArray(int i) {
            return new GradientData[i];
        }
    };
    @SerializedName("start_color")
    private String startColor;
    @SerializedName("end_color")
    private String endColor;
    private int orientation;

    /**
     * Read order must match writeToParcel: start colour, end colour, orientation.
     */
    public GradientData(Parcel parcel) {
        this.startColor = parcel.readString();
        this.endColor = parcel.readString();
        this.orientation = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GradientData gradientData = (GradientData) obj;
        if (this.orientation != gradientData.orientation) {
            return false;
        }
        String str = this.startColor;
        // Null-safe comparison: two null colours count as equal.
        if (str == null ? gradientData.startColor != null : !str.equals(gradientData.startColor)) {
            return false;
        }
        String str2 = this.endColor;
        String str3 = gradientData.endColor;
        return str2 != null ? str2.equals(str3) : str3 == null;
    }

    /**
     * A null or unparsable colour string yields 0, which is fully transparent, instead of
     * throwing.
     */
    public int getEndColor() {
        try {
            return Color.parseColor(this.endColor);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public GradientDrawable.Orientation getOrientation() {
        // Only 1 maps to top-to-bottom; every other value, including the default 0, gives
        // left-to-right.
        return this.orientation == 1 ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT;
    }

    public int getStartColor() {
        try {
            return Color.parseColor(this.startColor);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int hashCode() {
        String str = this.startColor;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.endColor;
        // Combines fields with the multiplier 31 in the same order equals checks them.
        return (((hashCode * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + this.orientation;
    }

    @Override
    public String toString() {
        return "GradientData{startColor='" + this.startColor + "', endColor='" + this.endColor + "', orientation=" + this.orientation + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.startColor);
        parcel.writeString(this.endColor);
        parcel.writeInt(this.orientation);
    }
}
