/*
 * Wraps an optional GuidedFilterConfig as the search widget with type key "guided_filter_v2". Gson
 * fills it from the "data" key, and it is carried across Parcels as a presence flag followed by
 * the nested config.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsGuidedFilterConfig(
        @SerializedName("data")
        val data: GuidedFilterConfig?
): SearchResultWidgetConfig() {

    override fun getType(): String = "guided_filter_v2"

    /**
     * This constant differs from the 247 and 248 returned by the guest login and global info
     * configs.
     */
    override fun getTypeInt(): Int = 243

    /**
     * The layout is an int flag, followed by GuidedFilterConfig's fields only when the flag is 1.
     * createFromParcel must read in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.let{
            if (it!=null){
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            } else {
                dest.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR=object : Parcelable.Creator<SearchResultsGuidedFilterConfig> {
            override fun createFromParcel(parcel: Parcel): SearchResultsGuidedFilterConfig {
                // A flag of 0 yields a config whose data is null, without touching the rest of the
                // parcel.
                return SearchResultsGuidedFilterConfig(
                        parcel.readInt().takeIf { it!=0 }?.let {GuidedFilterConfig.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<SearchResultsGuidedFilterConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
