/*
 * Wraps an optional list of bullet items, mapped from the JSON key content_list, and makes it
 * Parcelable. A null list and an empty list stay distinct. The parcel first carries a 1/0 presence
 * flag, and only when it is 1 does a count follow, then each item's own parcel data; CREATOR reads
 * these back in the same sequence.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BulletTextData implements Parcelable {

    @SerializedName("content_list")
    public final List<BulletListItem> itemList;

    public BulletTextData() {
        // Mask 1 sets bit 1, so the list defaults to null.
        this(null, 1, null);
    }

    public BulletTextData(List<BulletListItem> itemList) {
        this.itemList = itemList;
    }

    public final List<BulletListItem> getItemList() {
        return this.itemList;
    }

    // A set bit 1 of mask replaces the list with its default value.
    public BulletTextData(List itemList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : itemList);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulletTextData)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemList, ((BulletTextData) other).itemList);
    }

    public int hashCode() {
        // The hash delegates to the list, so it depends on element order and on each item's
        // hashCode; a null list gives 0.
        List<BulletListItem> list = this.itemList;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "BulletTextData(itemList=" + this.itemList + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<BulletListItem> list = this.itemList;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            // Each element writes itself in place, so the count written above must match the
            // number of element records that follow.
            for (BulletListItem bulletListItem : list) {
                bulletListItem.writeToParcel(parcel, flags);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public static final Creator<BulletTextData> CREATOR = new Creator<BulletTextData>() {
        @Override
        public BulletTextData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<BulletListItem> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int count = parcel.readInt();
                // Presizing with the written count avoids regrowth. The loop then pulls exactly
                // count items, and each one consumes its own title, color and size from the
                // parcel.
                list = new ArrayList<>(count);
                for (int index = 0; index != count; index++) {
                    list.add(BulletListItem.CREATOR.createFromParcel(parcel));
                }
            }
            return new BulletTextData(list);
        }

        @Override
        public BulletTextData[] newArray(int size) {
            return new BulletTextData[size];
        }
    };
}
