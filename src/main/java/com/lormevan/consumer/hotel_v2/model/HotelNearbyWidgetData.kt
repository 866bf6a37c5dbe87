/*
 * Holds the nearby widget's list of points of interest and its footer call to action, and copies
 * both into a Parcel and back. writeToParcel writes an int presence flag before each of the two
 * fields. For the list it also writes an element count, then each element's own parcel form.
 * CREATOR reads the same ints in the same order, so the write and read sides must change together.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelNearbyWidgetData(
    var poiList: List<PlacesOfInterestData>? = null,
    @SerializedName("footer_data")
    val footerCtaData: NearbyFooterCta? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks a null list. A 1 means a count and that many elements follow, so an empty
        // list writes 1 then 0 and reads back as an empty list, not null.
        if (poiList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            poiList?.size?.let {
                out.writeInt(it)
                poiList?.forEach { data ->
                    data.writeToParcel(out, flags)
                }
            }
        }

        if (footerCtaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            footerCtaData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelNearbyWidgetData> =
            object : Parcelable.Creator<HotelNearbyWidgetData> {
                override fun createFromParcel(`in`: Parcel): HotelNearbyWidgetData {
                    // Reads mirror writeToParcel: flag, then count, then count elements. A flag or
                    // count out of step would shift every later read, including the footer flag.
                    val poiList = if (`in`.readInt() == 0) {
                        null
                    } else {
                        (`in`.readInt().let { count ->
                            val list = ArrayList<PlacesOfInterestData>(count)
                            for (i in 0 until count) {
                                list.add(PlacesOfInterestData.CREATOR.createFromParcel(`in`))
                            }
                            list
                        })
                    }

                    return HotelNearbyWidgetData(
                        poiList,

                        if (`in`.readInt() != 0) NearbyFooterCta.CREATOR.createFromParcel(`in`) else null
                    )
                }

                override fun newArray(size: Int): Array<HotelNearbyWidgetData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
