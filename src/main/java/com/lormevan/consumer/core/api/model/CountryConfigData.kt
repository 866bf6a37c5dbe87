/*
 * Holds a name, a country code, a region and defaults for check-in offset, check-in-to-check-out
 * offset and a room/guest config string. Gson fills these from JSON keys that differ from the
 * property names, for example defaultCheckinDiff becomes todayCheckinDiff. The class is Parcelable
 * and is also written and read inline by CountryConfig.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryConfigData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("COUNTRY_CODE")
    val code: String?,
    @SerializedName("region")
    val region: Int,
    @SerializedName("defaultCheckinDiff")
    val todayCheckinDiff: Int,
    @SerializedName("defaultCheckoutDiff")
    val checkinCheckoutDiff: Int,
    @SerializedName("defaultRoomGuestConfig")
    val preferredRoomConfig: String?
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is string, string, int, int, int, string. createFromParcel reads the same
     * sequence by position, so reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        // The three Int fields are non-null, so they are written directly with no presence flag.
        out.writeInt(region)
        out.writeInt(todayCheckinDiff)
        out.writeInt(checkinCheckoutDiff)
        out.writeString(preferredRoomConfig)
    }

    companion object CREATOR : Parcelable.Creator<CountryConfigData> {
        override fun newArray(size: Int): Array<CountryConfigData?> {
            return arrayOfNulls(size)
        }

        /**
         * CountryConfig calls this right after reading its presence flag, so it must consume
         * exactly what writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): CountryConfigData {
            return CountryConfigData(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString())
        }
    }
}
