/*
 * Models one selectable arrival-time option with a title and a nullable selected flag, parcels it,
 * and supplies a DiffUtil callback for list adapters. The parcel order is the title, then a
 * presence int, then the flag as 1 or 0 when it is present.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import unnamed.AppUtils

data class ArrivalTimeItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The argument is evaluated before the outer write. For a non-null flag, the inner call
        // first writes the presence marker 1 and the outer call then writes 1 or 0. For null, only
        // a single 0 is written, so false becomes 1, 0 and null becomes 0.
        parcel.writeInt(isSelected?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArrivalTimeItem> =
            object : Parcelable.Creator<ArrivalTimeItem> {
                override fun createFromParcel(source: Parcel): ArrivalTimeItem =
                    ArrivalTimeItem(source)

                override fun newArray(size: Int): Array<ArrivalTimeItem?> =
                    arrayOfNulls(size)
            }


        /**
         * Both callbacks pass the two whole items to AppUtils.objectsEqual, so identity and
         * contents are judged by the same comparison.
         */
        val DIFF: DiffUtil.ItemCallback<ArrivalTimeItem> =
            object : DiffUtil.ItemCallback<ArrivalTimeItem>() {
                override fun areItemsTheSame(
                    oldItem: ArrivalTimeItem,
                    newItem: ArrivalTimeItem
                ): Boolean =
                    AppUtils.objectsEqual(oldItem, newItem)

                override fun areContentsTheSame(
                    oldItem: ArrivalTimeItem,
                    newItem: ArrivalTimeItem
                ): Boolean =
                    AppUtils.objectsEqual(oldItem, newItem)

            }
    }
}
