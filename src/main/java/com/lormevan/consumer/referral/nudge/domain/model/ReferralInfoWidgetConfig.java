/*
 * Immutable widget config identified by type "referral_info" (type int 257). It holds a
 * bottom-line flag and an optional ReferralInfoData. The parcel layout is the flag as an int, then
 * a presence int: 0 alone for null data, or 1 followed by the data's own three strings. CREATOR
 * reads that same sequence and delegates the payload to ReferralInfoData.CREATOR.
 */
package com.lormevan.consumer.referral.nudge.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ReferralInfoWidgetConfig extends PhoneBookBaseConfig
{
    @SerializedName("bottom_line")
    private final boolean bottomLine;
    @SerializedName("data")
    private final ReferralInfoData data;

    public static final Parcelable.Creator<ReferralInfoWidgetConfig> CREATOR = new Parcelable.Creator<ReferralInfoWidgetConfig>()
    {
        @Override
        public ReferralInfoWidgetConfig createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first int is the flag, where any nonzero value means true. The second int says
            // whether ReferralInfoData fields follow.
            return new ReferralInfoWidgetConfig(parcel.readInt() != 0, parcel.readInt() == 0 ? null : ReferralInfoData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ReferralInfoWidgetConfig[] newArray(int size)
        {
            return new ReferralInfoWidgetConfig[size];
        }
    };

    public ReferralInfoWidgetConfig(boolean bottomLine, ReferralInfoData data, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 1 defaults bottomLine to false, and bit 2 defaults data to null.
        this((mask & 1) != 0 ? false : bottomLine, (mask & 2) != 0 ? null : data);
    }

    public final boolean getBottomLine()
    {
        return this.bottomLine;
    }

    public final ReferralInfoData getData()
    {
        return this.data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getType()
    {
        return "referral_info";
    }

    @Override
    public int getTypeInt()
    {
        // The numeric type identifier paired with the "referral_info" string above.
        return 257;
    }

    public ReferralInfoWidgetConfig(boolean bottomLine, ReferralInfoData referralInfoData)
    {
        this.bottomLine = bottomLine;
        this.data = referralInfoData;
    }

    @Override
    public void writeToParcel(Parcel out, int i)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.bottomLine ? 1 : 0);
        ReferralInfoData referralInfoData = this.data;
        if (referralInfoData == null)
        {
            // A lone 0 marker, with no data written after it, is what createFromParcel reads back
            // as null data.
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        referralInfoData.writeToParcel(out, i);
    }

    public ReferralInfoWidgetConfig()
    {
        // Mask 3 sets both bits, which gives bottomLine false and data null.
        this(false, null, 3, null);
    }
}
