/*
 * Holds the text and optional icon code shown by the nearby widget. iconCode is filled from the
 * JSON key icon_code. Parcelling writes the text first, then a presence flag, then the icon value,
 * so a null icon survives the round trip.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class NearbyWidgetData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("icon_code")
    public final Integer iconCode;
    public final String text;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Text is read first, then an int flag: non-zero means an icon int follows, zero means
            // the icon is null.
            return new NearbyWidgetData(parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new NearbyWidgetData[size];
        }
    }

    public NearbyWidgetData(String text, Integer iconCode) {
        this.text = text;
        this.iconCode = iconCode;
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getIconCode() {
        return this.iconCode;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * The text may be null. The icon is written as 1 followed by its value, or as a single 0, so
     * that null and 0 stay distinct.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.text);
        Integer iconCode = this.iconCode;
        if (iconCode != null) {
            parcel.writeInt(1);
            parcel.writeInt(iconCode.intValue());
            return;
        }
        parcel.writeInt(0);
    }
}
