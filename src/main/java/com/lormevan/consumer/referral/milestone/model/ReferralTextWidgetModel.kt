/*
 * Holds a referral text widget entry with a label, a label colour, an icon code and a boundary
 * visibility value, and flattens it into a Parcel as four strings.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class ReferralTextWidgetModel(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("label_color")
        val labelColor: String? = null,
        @SerializedName("ic_code")
        val iconCode: String? = null,
        @SerializedName("boundary_visibility")
        val boundaryVisibility: String? = null
) : BaseModel(), Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; any of them may come back
     * null, since writeString records null itself.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(labelColor)
        parcel.writeString(iconCode)
        parcel.writeString(boundaryVisibility)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild the model from a Parcel; newArray supplies the null-filled arrays that
     * Parcel needs for arrays of this type.
     */
    companion object CREATOR : Parcelable.Creator<ReferralTextWidgetModel> {
        override fun createFromParcel(parcel: Parcel): ReferralTextWidgetModel {
            return ReferralTextWidgetModel(parcel)
        }

        override fun newArray(size: Int): Array<ReferralTextWidgetModel?> {
            return arrayOfNulls(size)
        }
    }
}
