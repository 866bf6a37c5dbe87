/*
 * Wraps optional GuestLoginData as the search widget with type key "login_widget" and integer type
 * 247. It moves through Parcels with the same flag-then-payload layout as the other widget configs
 * here.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsGuestLoginConfig(
        @SerializedName("data")
        val data: GuestLoginData?
): SearchResultWidgetConfig() {
    override fun getType(): String = "login_widget"

    override fun getTypeInt(): Int = 247

    /**
     * Writes 0 alone when data is null, or 1 followed by the GuestLoginData fields.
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
        val CREATOR=object : Parcelable.Creator<SearchResultsGuestLoginConfig> {
            override fun createFromParcel(parcel: Parcel): SearchResultsGuestLoginConfig {
                // Any nonzero flag counts as present. On a flag of 0 nothing more is read, so a
                // null data round-trips as null.
                return SearchResultsGuestLoginConfig(
                        parcel.readInt().takeIf { it!=0 }?.let {GuestLoginData.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<SearchResultsGuestLoginConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
