/*
 * Holds one selectable plan entry, parsed by Gson from the JSON keys named in the annotations, and
 * carries it across Android Parcels. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must change
 * together. Strings are written directly, while the list, the Boolean and the CTA each get a
 * leading 0 or 1 int that marks null or present.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class MrcPlanItem(

    @SerializedName("bundle_bookings_field")
    val bundleBookingData: String? = null,

    @SerializedName("bundle_id")
    val bundleId: Int = 0,

    @SerializedName("title")
    val name: String? = null,

    @SerializedName("subtitle_list")
    val subtitleList: List<IconSubtitleItem>? = null,

    @SerializedName("actual_price")
    val price: String? = null,

    @SerializedName("slasher_price")
    val slasherPrice: String? = null,

    @SerializedName("config")
    val config: String? = null,

    @SerializedName("is_selected")
    val isSelected: Boolean? = null,

    @SerializedName("plan_select_cta")
    val selectCta: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bundleBookingData)
        parcel.writeInt(bundleId)
        parcel.writeString(name)
        // A null subtitleList and an empty one stay distinct in the parcel: null writes just 0,
        // while an empty list writes 1 and then a size of 0.
        if (subtitleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subtitleList.size)
            for (item in subtitleList) {
                // Each item is written inline with no per-item null flag, so the reader calls
                // IconSubtitleItem.CREATOR exactly once per counted item.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(price)
        parcel.writeString(slasherPrice)
        parcel.writeString(config)
        // The nullable Boolean takes one or two ints: false becomes 1, 0, true becomes 1, 1, and
        // null becomes a single 0.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected == true) 1 else 0)
        }
        if (selectCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectCta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MrcPlanItem> {
            override fun createFromParcel(parcel: Parcel): MrcPlanItem {
                return MrcPlanItem(
                    bundleBookingData = parcel.readString(),
                    bundleId = parcel.readInt(),
                    name = parcel.readString(),
                    subtitleList = if (parcel.readInt() == 0) null else {
                        // This runs only after the presence flag read as nonzero, and the size
                        // sets both the list capacity and the loop count.
                        val size = parcel.readInt()
                        val list = ArrayList<IconSubtitleItem>(size)
                        for (i in 0 until size) {
                            list.add(IconSubtitleItem.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    price = parcel.readString(),
                    slasherPrice = parcel.readString(),
                    config = parcel.readString(),
                    isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    selectCta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MrcPlanItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
