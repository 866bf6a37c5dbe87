/*
 * Carries batch details from a search response: a total batch count, a nested GaParamsList and a
 * total count that leaves out applicable filters. It crosses Parcels as three flagged fields in
 * declared order. Each is an int 0 for null, or 1 followed by the value, and createFromParcel
 * reads them back in that same sequence.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatchInfo(
        @SerializedName("total_batches") val totalBatches: Int?,
        @SerializedName("ga_params_list") val gaParamsList: GaParamsList?,
        @SerializedName("total_count_without_applicable_filters") val totalCountWithoutApplicableFilters: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchInfo?> = object : Parcelable.Creator<BatchInfo?> {
            override fun createFromParcel(`in`: Parcel): BatchInfo? {
                // Each flag must be read before its value. With totalBatches=4, no GaParamsList
                // and a count of 20, the stream is 1,4,0,1,20. Skipping one flag check would shift
                // every later read.
                return BatchInfo(
                        if (`in`.readInt() === 0) null else `in`.readInt(),
                        if (`in`.readInt() === 0) null else GaParamsList.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() === 0) null else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<BatchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (totalBatches == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalBatches)
        }
        if (gaParamsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gaParamsList.writeToParcel(dest, flags)
        }
        if (totalCountWithoutApplicableFilters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCountWithoutApplicableFilters)
        }
    }

}
