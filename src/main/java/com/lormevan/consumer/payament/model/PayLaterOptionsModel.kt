/*
 * Wraps a nullable list of PayLaterOptionEntity taken from the JSON key "options" and flattens it
 * into a Parcel. Each entry is written and read through the entity's own methods. Entries sit back
 * to back with no length per entry, so the list reader depends on each entity consuming exactly
 * what it wrote.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayLaterOptionsModel(
        @SerializedName("options") val options: List<PayLaterOptionEntity>?) : Parcelable {

    // A marker of 1 followed by the size and the entries, or 0 for a null list
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val options = this.options
        if (options != null) {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (entity in options) {
                // The flags argument is always 0 here.
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLaterOptionsModel> {
        override fun createFromParcel(parcel: Parcel): PayLaterOptionsModel {
            val list: ArrayList<PayLaterOptionEntity>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                // Capacity is set to the written count, so the list is not resized while it fills.
                list = ArrayList(count)
                // Counts down from the written size. A size of 0 skips the loop and yields an
                // empty, non-null list, which stays distinct from the null case.
                while (count != 0) {
                    list.add(PayLaterOptionEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            return PayLaterOptionsModel(list)
        }

        override fun newArray(size: Int): Array<PayLaterOptionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
