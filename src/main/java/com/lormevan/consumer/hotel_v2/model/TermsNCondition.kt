/*
 * Groups an optional TextItem title and an optional Conditions, parsed from JSON by Gson, and
 * carries both through a Parcel. Each nested value is written inline by its own writeToParcel, so
 * createFromParcel must pass the same Parcel to TextItem.CREATOR and then Conditions.CREATOR, in
 * that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TermsNCondition(
    @SerializedName(value = "title")
    val title: TextItem? = null,

    @SerializedName(value = "conditions")
    val conditions: Conditions? = null
    ) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nested parcelables are preceded by a 0/1 presence flag
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No type information is written here, so the reader picks the matching CREATOR by
            // position alone. Reordering the properties would break existing reads.
            title.writeToParcel(parcel, flags)
        }
        if (conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            conditions.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TermsNCondition> {
        override fun createFromParcel(parcel: Parcel): TermsNCondition {
            return TermsNCondition(
                if (parcel.readInt() == 0) null else TextItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Conditions.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<TermsNCondition?> {
            return arrayOfNulls(size)
        }
    }
}
