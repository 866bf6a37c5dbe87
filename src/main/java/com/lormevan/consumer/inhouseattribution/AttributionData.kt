/*
 * Holds an attribution validity flag and code, read from JSON through the Gson field names and
 * passed between Android components as a Parcelable. The parcel layout is a presence int for
 * isValid (0 for null, 1 otherwise), then the flag as 0 or 1 when present, then the code string.
 * createFromParcel reads the same values in the same order.
 */
package com.lormevan.consumer.inhouseattribution

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class AttributionData(
    @SerializedName("is_valid")
    val isValid: Boolean?,
    @SerializedName("code")
    val code: String?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributionData> =
            object : Parcelable.Creator<AttributionData> {
                override fun createFromParcel(parcel: Parcel): AttributionData {
                    // Any nonzero presence marker counts as present, so the next int is read as
                    // the flag; for example, a written false gives 1,0 and reads back as false.
                    val isValid = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                    val code = parcel.readString()
                    return AttributionData(
                        isValid = isValid, code = code
                    )
                }

                override fun newArray(size: Int): Array<AttributionData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isValid = isValid
        when (isValid) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isValid) 1 else 0)
            }
        }
        // Written last, so it must be read after the isValid ints.
        parcel.writeString(code)
    }
}
