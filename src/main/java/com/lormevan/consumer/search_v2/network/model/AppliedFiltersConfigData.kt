/*
 * Holds the applied filters under the JSON key content_list and parcels them as a presence flag
 * followed by a typed list of AppliedFilterData.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class AppliedFiltersConfigData(
        @SerializedName("content_list") var list: MutableList<AppliedFilterData?>?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedFiltersConfigData?> = object : Parcelable.Creator<AppliedFiltersConfigData?> {
            override fun createFromParcel(`in`: Parcel): AppliedFiltersConfigData? {
                return AppliedFiltersConfigData(
                        if (`in`.readInt() === 0) null else `in`.createTypedArrayList(AppliedFilterData.CREATOR)
                )
            }

            override fun newArray(size: Int): Array<AppliedFiltersConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeTypedList(list)
        }
    }

}
