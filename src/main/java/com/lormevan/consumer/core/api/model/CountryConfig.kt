/*
 * Wraps an optional CountryConfigData read from the JSON key "data" and parcels it by delegating
 * to that class's own write and read methods.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryConfig(
    @SerializedName("data")
    val data: CountryConfigData?
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 flag records whether data is present. createFromParcel reads this flag
        // first, so a null data comes back as null instead of reading fields that were never
        // written.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CountryConfig> {
        override fun newArray(size: Int): Array<CountryConfig?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CountryConfig {
            return CountryConfig(if (parcel.readInt() == 0) null else CountryConfigData.createFromParcel(parcel))
        }
    }
}
