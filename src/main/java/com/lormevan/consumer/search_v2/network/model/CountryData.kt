package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The country of a listed hotel, as its metadata names it.
 */
data class CountryData(
        @SerializedName("name") val name: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CountryData> {
        override fun createFromParcel(parcel: Parcel): CountryData = CountryData(parcel.readString())

        override fun newArray(size: Int): Array<CountryData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
