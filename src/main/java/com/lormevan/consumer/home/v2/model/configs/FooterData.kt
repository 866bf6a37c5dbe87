/*
 * Wraps an optional list of footer items and flattens it into a parcel. writeToParcel writes an
 * int presence flag, then the list size, then each FooterItem's own fields in turn. The secondary
 * constructor reads that same sequence back, handing the same parcel to
 * FooterItem.createFromParcel for each entry.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FooterData(
    @SerializedName("ctas")
    val footerSelectionCtas: List<FooterItem>?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.run {
        val string = readInt()
        // A flag of 0 means the list was null; an empty list is written as flag 1 and size 0, and
        // comes back as an empty list, not null.
        return@run if (string == 0) null else {
            // list size follows the presence flag
            val size = readInt()
            ArrayList<FooterItem>(size).apply {
                for (i in 0 until size) {
                    add(FooterItem.createFromParcel(this@run))
                }
            }
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (footerSelectionCtas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(footerSelectionCtas.size)
            footerSelectionCtas.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FooterData> {
        override fun createFromParcel(parcel: Parcel): FooterData {
            return FooterData(parcel)
        }

        override fun newArray(size: Int): Array<FooterData?> {
            return arrayOfNulls(size)
        }
    }
}
