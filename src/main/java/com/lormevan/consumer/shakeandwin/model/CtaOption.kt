/*
 * Carries one selectable option from a contest response: a contest id, a title and an optional
 * selected state. It moves between Android components as a Parcelable, writing its fields in a
 * fixed order that createFromParcel reads back.
 */
package com.lormevan.consumer.shakeandwin.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class CtaOption(
        @SerializedName("contest_id")
        val contestId: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("selected")
        val selected: Boolean? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contestId)
        parcel.writeString(title)
        // Presence flag first, then the value itself
        if (selected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CtaOption> {
        override fun createFromParcel(parcel: Parcel): CtaOption {
            // Reads must follow the write order exactly. A zero flag leaves selected null, so
            // false is written as 1 then 0 and reads back as false.
            return CtaOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 })
        }

        override fun newArray(size: Int): Array<CtaOption?> {
            return arrayOfNulls(size)
        }
    }
}
