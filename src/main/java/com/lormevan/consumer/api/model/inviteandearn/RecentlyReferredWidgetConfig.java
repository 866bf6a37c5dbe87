/*
 * One recently referred entry: a name, an amount kept as text and a starred flag, parceled in that
 * order.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentlyReferredWidgetConfig extends WidgetConfig implements Parcelable {

    public String name;
    public String amount;
    public boolean starred;

    public RecentlyReferredWidgetConfig() {
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public boolean isStarred() {
        return starred;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(name);
        out.writeString(amount);
        // The flag goes out as one byte, 1 or 0. The reader counts any nonzero byte as true, so
        // starred survives the round trip.
        out.writeByte((byte) (starred ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecentlyReferredWidgetConfig> CREATOR = new
            Parcelable.Creator<RecentlyReferredWidgetConfig>() {
        @Override
        public RecentlyReferredWidgetConfig createFromParcel(Parcel source) {
            return new RecentlyReferredWidgetConfig(source);
        }

        @Override
        public RecentlyReferredWidgetConfig[] newArray(int size) {
            return new RecentlyReferredWidgetConfig[size];
        }
    };

    /**
     * Reads name, amount and then the flag byte, matching writeToParcel exactly. A new field has
     * to be appended at the same point on both sides.
     */
    public RecentlyReferredWidgetConfig(Parcel in) {
        this.name = in.readString();
        this.amount = in.readString();
        this.starred = in.readByte() != 0;
    }
}
