/*
 * Holds an optional success flag, mapped from the JSON key success, and copies it to and from a
 * Parcel as integers.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessResponseModel(
    @SerializedName("success") val isSuccess: Boolean?
): ServerErrorModel(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local isSuccess shadows the property and holds the int to write; a non-null value
        // writes its presence flag 1 before the value.
        val isSuccess = when (isSuccess) {
            null -> 0
            else -> {
                dest.writeInt(1)
                when (isSuccess) {
                    false -> 0
                    else -> 1
                }
            }
        }
        // For null this single 0 is the only int written; for true the output is 1, 1 and for
        // false 1, 0.
        dest.writeInt(isSuccess)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessResponseModel> =
            object : Parcelable.Creator<SuccessResponseModel> {
                override fun createFromParcel(parcel: Parcel): SuccessResponseModel {
                    // A presence flag precedes the boolean value
                    return SuccessResponseModel(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SuccessResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
