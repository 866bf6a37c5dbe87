/*
 * Holds one image-and-text list entry for the expandable widget, wrapping optional ImageTextData
 * taken from the "data" key. Parceling writes a 1/0 presence flag, then the nested data when
 * present. CREATOR mirrors that order when reading.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageTextListExpandableItem(
    @SerializedName("data")
    val data: ImageTextData? = null
) : ExpandableDataContent() {
    override fun getType(): String = "image_text_list"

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
        val CREATOR: Parcelable.Creator<ImageTextListExpandableItem> = object : Parcelable.Creator<ImageTextListExpandableItem> {
            override fun createFromParcel(parcel: Parcel): ImageTextListExpandableItem {
                // A 0 flag yields an item with null data; otherwise ImageTextData's creator reads
                // the nested fields.
                return ImageTextListExpandableItem(if (parcel.readInt() == 0) null else ImageTextData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ImageTextListExpandableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
