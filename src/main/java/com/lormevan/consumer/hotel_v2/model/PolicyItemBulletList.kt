/*
 * A policy item whose getType is "bullet_list", holding a title and a list of BulletListData. It
 * parcels the title, a presence flag, a count and then each entry in turn. The reader rebuilds the
 * list in the same order, so null and empty lists come back as they were written.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyItemBulletList(
        @SerializedName("title") val title: String?,
        @SerializedName("data") val bulletListData: List<BulletListData>?) : PolicyItems() {

    override fun describeContents(): Int {
        return 0
    }

    override fun getType(): String? {
        return "bullet_list"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (bulletListData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = bulletListData.size
            dest.writeInt(size)
            // The loop variable shadows the list property; inside the loop the name refers to one
            // entry.
            for (bulletListData in bulletListData) {
                bulletListData.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicyItemBulletList> {
        override fun createFromParcel(parcel: Parcel): PolicyItemBulletList {
            var list: MutableList<BulletListData>? = null
            val title = parcel.readString()
            // A zero flag means no count was written, so nothing more is read for a null list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList()
                for (i in 0 until size) {
                    list.add(BulletListData.CREATOR.createFromParcel(parcel))
                }
            }
            return PolicyItemBulletList(
                    title,
                    list
            )
        }

        override fun newArray(size: Int): Array<PolicyItemBulletList?> {
            return arrayOfNulls(size)
        }
    }
}
