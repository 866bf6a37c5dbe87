/*
 * Holds the title, the list of arrival times and the action CTA for the modify sheet; Gson fills
 * it from JSON, and it is passed between components as a Parcelable. writeToParcel and CREATOR
 * must agree field by field and in the same order. First comes the title string. Then comes a
 * presence flag, a count and the items for the list. Last comes a presence flag and the body for
 * the CTA.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class ModifyItemsData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("time_list")
    val arrivalTimeList: List<ArrivalTimeItem>? = null,
    @SerializedName("cta")
    val modifyCta: CTA? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        // An empty list still writes flag 1 and a size of 0, so it is read back as an empty list,
        // not as null.
        if (this.arrivalTimeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.arrivalTimeList.size)
            for (item in this.arrivalTimeList) {
                item.writeToParcel(out, flags)
            }
        }
        if (this.modifyCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.modifyCta.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ModifyItemsData> = object : Parcelable.Creator<ModifyItemsData> {
            override fun createFromParcel(parcel: Parcel): ModifyItemsData {
                val readString = parcel.readString()
                val arrayList: ArrayList<ArrivalTimeItem>?
                if (parcel.readInt() == 0) {
                    arrayList = null
                } else {
                    val size = parcel.readInt()
                    // The capacity comes from the stored count: with items [a, b], the parcel
                    // holds 1, 2, a, b and this loop reads two items.
                    arrayList = ArrayList(size)
                    for (i in 0 until size) {
                        arrayList.add(ArrivalTimeItem.CREATOR.createFromParcel(parcel))
                    }
                }
                return ModifyItemsData(
                    readString, arrayList,
                    if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ModifyItemsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
