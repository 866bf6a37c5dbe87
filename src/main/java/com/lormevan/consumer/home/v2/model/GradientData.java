/*
 * Parcelable two-color gradient read from JSON: the colors are kept as strings and parsed to color
 * ints only when requested, and an integer orientation selects one of two GradientDrawable
 * orientations. equals, hashCode and the parcel round trip all cover the same three fields.
 */
package com.lormevan.consumer.home.v2.model;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GradientData implements Parcelable {
    public static final Parcelable.Creator<GradientData> CREATOR = new Parcelable.Creator<GradientData>() {
        @Override
        public GradientData createFromParcel(Parcel parcel) {
            return new GradientData(parcel);
        }

        @Override
        public GradientData[] newArray(int size) {
            return new GradientData[size];
        }
    };
    @SerializedName("start_color")
    private String startColor;
    @SerializedName("end_color")
    private String endColor;
    private int orientation;

    /**
     * Reads in the order writeToParcel writes: startColor, endColor, orientation; changing one
     * side alone misreads the parcel.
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        GradientData gradientData = (GradientData) other;
        if (this.orientation != gradientData.orientation) {
            return false;
        }
        String startColor = this.startColor;
        if (startColor == null ? gradientData.startColor != null : !startColor.equals(gradientData.startColor)) {
            return false;
        }
        String endColor = this.endColor;
        String otherEndColor = gradientData.endColor;
        return endColor != null ? endColor.equals(otherEndColor) : otherEndColor == null;
    }

    public int getEndColor() {
        try {
            // Color.parseColor turns a string such as #FF0000 into 0xFFFF0000; a null or
            // unparseable string is caught and yields 0, a fully transparent color.
            return Color.parseColor(this.endColor);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public GradientDrawable.Orientation getOrientation() {
        // 0, the int default when the key is absent, gives LEFT_RIGHT.
        return this.orientation == 1 ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT;
    }

    public int getStartColor() {
        try {
            // Same fallback as getEndColor: any parse failure returns 0.
            return Color.parseColor(this.startColor);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int hashCode() {
        String startColor = this.startColor;
        int hashCode = startColor != null ? startColor.hashCode() : 0;
        String endColor = this.endColor;
        // 31-multiplier chain over the three fields equals compares, so equal gradients hash
        // alike; a null string adds 0.
        return (((hashCode * 31) + (endColor != null ? endColor.hashCode() : 0)) * 31) + this.orientation;
    }

    @Override
    public String toString() {
        return "GradientData{startColor='" + this.startColor + "', endColor='" + this.endColor + "', orientation=" + this.orientation + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.startColor);
        parcel.writeString(this.endColor);
        parcel.writeInt(this.orientation);
    }
}
