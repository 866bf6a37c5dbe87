/*
 * Holds one clickable-text content entry for the expandable widget, wrapping optional
 * ClickableTextItemData read from the "data" key. To parcel it, writeToParcel writes a 1/0
 * presence flag followed by the nested data. CREATOR reads the flag back before anything else.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClickableTextExpandableItem(
    @SerializedName("data")
    val data: ClickableTextItemData? = null
) : ExpandableDataContent() {
    override fun getType(): String = "clickable_text_list"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null data is written as a single 0, and reading a 0 rebuilds an item whose data is null.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickableTextExpandableItem> = object : Parcelable.Creator<ClickableTextExpandableItem> {
            override fun createFromParcel(parcel: Parcel): ClickableTextExpandableItem {
                // On a flag of 1, the nested creator consumes exactly what
                // ClickableTextItemData.writeToParcel wrote.
                return ClickableTextExpandableItem(if (parcel.readInt() == 0) null else ClickableTextItemData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ClickableTextExpandableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
