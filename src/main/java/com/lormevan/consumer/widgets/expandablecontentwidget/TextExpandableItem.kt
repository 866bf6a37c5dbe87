/*
 * Holds one plain-text content entry for the expandable widget, wrapping optional
 * TextExpandableItemData from the "data" key. Parceling writes a 1/0 presence flag and then the
 * nested data. CREATOR reads them back in that same order.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextExpandableItem(
    @SerializedName("data")
    val data: TextExpandableItemData? = null
) : ExpandableDataContent() {
    override fun getType(): String = "text"

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) out.writeInt(0)
        else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextExpandableItem> = object : Parcelable.Creator<TextExpandableItem> {
            override fun createFromParcel(parcel: Parcel): TextExpandableItem {
                // Reading the flag first keeps the parcel aligned; a 0 means no nested bytes
                // follow.
                return TextExpandableItem(if (parcel.readInt() == 0) null else TextExpandableItemData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TextExpandableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
