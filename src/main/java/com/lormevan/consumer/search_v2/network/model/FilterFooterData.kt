/*
 * Holds a filter footer's two CTAs, a city id and a text read from the "city_name" key, and turns
 * them into a Parcel and back through CREATOR. A Parcel stores no field names, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class FilterFooterData(
    @SerializedName("cta") val cta: CTA?,
    @SerializedName("clear_all_cta") val clearAllCta: CTA?,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("city_name") val searchText: String?) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Each nullable object gets an int flag: 0 for null, or 1 followed by its value. For example,
     * if cta is null and cityId is 7, this writes 0, then the flag and data of clearAllCta, then
     * 1, 7, and last the string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cta.writeToParcel(dest, flags)
        }
        if (clearAllCta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            clearAllCta.writeToParcel(dest, flags)
        }
        if (cityId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(cityId)
        }
        dest.writeString(searchText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterFooterData> = object : Parcelable.Creator<FilterFooterData> {
            override fun createFromParcel(source: Parcel): FilterFooterData = FilterFooterData(
                    if (source.readInt() == 0) null else CTA.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else CTA.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString())
            override fun newArray(size: Int): Array<FilterFooterData?> = arrayOfNulls(size)
        }
    }
}
