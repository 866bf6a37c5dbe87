/*
 * Describes a resolved route, with its type, city, filters and breadcrumb trail, parsed by Gson
 * and made Parcelable. The Parcel constructor and writeToParcel mirror each other field by field.
 * Filters and breadcrumbs are nested Parcelables written inline, each behind a presence flag.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RouteResolverV2(
        @SerializedName("type") val type: String? = null,
        @SerializedName("filters") val filters: RRV2Filters? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("breadCrumbs") val breadCrumbs: List<RRV2BreadCrumbs>? = null
) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else RRV2Filters.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            mutableListOf<RRV2BreadCrumbs>().let{ list ->
                if(parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    repeat(size) {
                        list.add(RRV2BreadCrumbs.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
    )

    /**
     * Usable for search when there is a non-empty city or any filters object, even one whose
     * fields are all null.
     */
    fun isValidForSearchType() = !city.isNullOrEmpty() || filters != null

    override fun describeContents() = 0

    // Nullable non-string values are preceded by a 1/0 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(type)
        filters?.also {
            writeInt(1)
            filters.writeToParcel(out, flags)
        } ?: writeInt(0)
        writeString(city)
        breadCrumbs?.also {
            writeInt(1)
            writeInt(breadCrumbs.size)
            breadCrumbs.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: writeInt(0)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RouteResolverV2> {
            override fun createFromParcel(parcel: Parcel) = RouteResolverV2(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RouteResolverV2?>(size)
        }
    }
}
