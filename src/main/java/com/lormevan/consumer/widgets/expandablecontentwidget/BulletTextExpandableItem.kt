/*
 * Holds one bullet-list content entry for the expandable widget, wrapping optional BulletTextData
 * that Gson fills from the "data" key. Parceling writes a 1/0 presence flag and then, only when
 * present, the nested data's own fields. CREATOR reads that flag first, so the write and read
 * order must stay in step.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BulletTextExpandableItem(
    @SerializedName("data")
    val data: BulletTextData? = null
) : ExpandableDataContent() {
    override fun getType(): String = "bullet_list"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A lone 0 stands for null data, and nothing more is written for this item.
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
        val CREATOR: Parcelable.Creator<BulletTextExpandableItem> = object : Parcelable.Creator<BulletTextExpandableItem> {
            override fun createFromParcel(parcel: Parcel): BulletTextExpandableItem {
                return BulletTextExpandableItem(if (parcel.readInt() == 0) null else BulletTextData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<BulletTextExpandableItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
