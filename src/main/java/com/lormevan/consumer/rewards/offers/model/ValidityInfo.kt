/*
 * Holds a label with its text and background colour strings, read from JSON fields and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must agree on field order.
 */
package com.lormevan.consumer.rewards.offers.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class ValidityInfo(
        @SerializedName(value = "label") val label: String? = null,
        @SerializedName(value = "label_color") val labelColor: String? = null,
        @SerializedName(value = "bg_color") val bgColor: String? = null,
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three nullable strings in declaration order: label, labelColor, bgColor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(label)
            writeString(labelColor)
            writeString(bgColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidityInfo> = object : Parcelable.Creator<ValidityInfo> {
            // Strings are read by position, so these three readString calls must stay in write
            // order or values land in the wrong fields.
            override fun createFromParcel(parcel: Parcel): ValidityInfo {
                return parcel.run {
                    ValidityInfo(
                            readString(),
                            readString(),
                            readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<ValidityInfo?> = arrayOfNulls<ValidityInfo>(size)
        }
    }
}
