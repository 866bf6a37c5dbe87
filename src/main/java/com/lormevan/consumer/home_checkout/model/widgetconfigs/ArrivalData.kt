/*
 * Holds a title and an optional modify action parsed from JSON, and flattens both into an Android
 * Parcel so they can move between components. The private Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them: title, then a presence int, then the nested
 * action's fields.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArrivalData(
    @SerializedName("title") val title : String? = null,
    @SerializedName("modify_action") val modifyActionData : ModifyActionData? = null
) : Parcelable {
    /**
     * A leading int of 0 means no modify action was written. Any other value means its fields
     * follow and are read by ModifyActionData's creator.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ModifyActionData.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        modifyActionData.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int =
        0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ArrivalData> =
            object : Parcelable.Creator<ArrivalData> {
                override fun createFromParcel(source: Parcel): ArrivalData =
                    ArrivalData(source)

                override fun newArray(size: Int): Array<ArrivalData?> =
                    arrayOfNulls(size)
            }
    }
}
