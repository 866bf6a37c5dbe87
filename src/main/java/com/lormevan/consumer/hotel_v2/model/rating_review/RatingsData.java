/*
 * Holds one rating block that Gson fills from the JSON keys title, subtitle, tag, bg_color,
 * icon_code, icon_color and verified_tag, and that moves between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep one field order. Each nullable
 * non-string field is preceded by an int flag, 0 for null and 1 for present, so the reader knows
 * whether a value follows. Every field is final, so an instance is fixed once built.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RatingsData implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel; ReviewData
     * reaches it through readParcelable.
     */
    public static final Parcelable.Creator<RatingsData> CREATOR = new Creator();

    @SerializedName("title")
    private final String title;

    @SerializedName("subtitle")
    private final String subtitle;

    @SerializedName("tag")
    private final String tag;

    @SerializedName("bg_color")
    private final String bgColor;

    @SerializedName("icon_code")
    private final Integer iconCode;

    @SerializedName("icon_color")
    private final String iconColor;

    /**
     * Nested object with its own Parcelable form; VerifiedTagObject writes and reads its own
     * content.
     */
    @SerializedName("verified_tag")
    private final VerifiedTagObject verifiedTagObject;

    public RatingsData(String title, String subtitle, String tag, String bgColor, Integer iconCode, String iconColor, VerifiedTagObject verifiedTagObject) {
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.bgColor = bgColor;
        this.iconCode = iconCode;
        this.iconColor = iconColor;
        this.verifiedTagObject = verifiedTagObject;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final Integer getIconCode() {
        return this.iconCode;
    }

    public final String getIconColor() {
        return this.iconColor;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final VerifiedTagObject getVerifiedTagObject() {
        return this.verifiedTagObject;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public RatingsData(String title, String subtitle, String tag, String bgColor, Integer iconCode, String iconColor, VerifiedTagObject verifiedTagObject, int mask, DefaultConstructorMarker marker) {
        // Bit values follow the parameter order: 1 title, 2 subtitle, 4 tag, 8 bgColor, 16
        // iconCode, 32 iconColor, 64 verifiedTagObject. Every default here is null, so mask 5 (1 +
        // 4) nulls title and tag and keeps the other five arguments.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? null : tag, (mask & 8) != 0 ? null : bgColor, (mask & 16) != 0 ? null : iconCode, (mask & 32) != 0 ? null : iconColor, (mask & 64) != 0 ? null : verifiedTagObject);
    }

    public RatingsData() {
        // 127 sets all seven mask bits, so every field ends up null; this no-argument form also
        // gives Gson a constructor to call.
        this((String) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, (VerifiedTagObject) null, 127, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.tag);
        parcel.writeString(this.bgColor);
        Integer iconCode = this.iconCode;
        // The flag lets the reader tell a null icon code from a real value, since writeInt cannot
        // carry null.
        if (iconCode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(iconCode.intValue());
        }
        parcel.writeString(this.iconColor);
        VerifiedTagObject verifiedTagObject = this.verifiedTagObject;
        if (verifiedTagObject == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Written inline without a class name, so the reader must call
            // VerifiedTagObject.CREATOR directly rather than readParcelable.
            verifiedTagObject.writeToParcel(parcel, i);
        }
    }

    private static final class Creator implements Parcelable.Creator<RatingsData> {
        @Override
        public final RatingsData createFromParcel(Parcel parcel) {
            VerifiedTagObject verifiedTagObject;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String subtitle = parcel.readString();
            String tag = parcel.readString();
            String bgColor = parcel.readString();
            // Reads the presence flag first, then the value only when the flag is non-zero,
            // mirroring writeToParcel.
            Integer iconCode = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String iconColor = parcel.readString();
            if (parcel.readInt() == 0) {
                verifiedTagObject = null;
            } else {
                verifiedTagObject = VerifiedTagObject.CREATOR.createFromParcel(parcel);
            }
            return new RatingsData(title, subtitle, tag, bgColor, iconCode, iconColor, verifiedTagObject);
        }

        @Override
        public final RatingsData[] newArray(int i) {
            // Only allocates an array of nulls of the requested size.
            return new RatingsData[i];
        }
    }
}
