/*
 * Pairs a title with optional modify-items data from the JSON key "data" and parcels them. It
 * writes the title, then a presence int, then the nested object's own fields when present.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModifyActionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val modifyItemsData: ModifyItemsData? = null
) : Parcelable {
    /**
     * Reads the title, then a marker int. A 0 yields null, and any other value hands the remaining
     * bytes to ModifyItemsData's creator, which must read exactly what its writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ModifyItemsData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        modifyItemsData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifyActionData> =
            object : Parcelable.Creator<ModifyActionData> {
                override fun createFromParcel(source: Parcel): ModifyActionData =
                    ModifyActionData(source)

                override fun newArray(size: Int): Array<ModifyActionData?> =
                    arrayOfNulls(size)
            }

    }
}
