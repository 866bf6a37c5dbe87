/*
 * Holds styling for a UI element: a type, title, background and border colors, and an alignment,
 * parsed by Gson and passed between components as a Parcelable. The five strings are written and
 * read in the same fixed order without presence flags, because Parcel string calls already encode
 * null.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DesignType(
    @DesignTypes
    @SerializedName("type")
    val type: String?,

    @SerializedName("title_color")
    val titleColor: String?,

    @SerializedName("background_color")
    val backgroundColor: String?,

    @SerializedName("border_color")
    val borderColor: String?,

    @AlignmentType
    @SerializedName("alignment")
    val alignment: String = "center"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(titleColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        parcel.writeString(alignment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DesignType> {
        override fun createFromParcel(parcel: Parcel): DesignType {
            // The last read uses !! because alignment is non-null. writeToParcel always writes a
            // non-null alignment, so a parcel it produced gives back a string there, for example
            // "center" when the default was kept.
            return DesignType(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DesignType?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DesignType) return false

        if (type != other.type) return false
        if (titleColor != other.titleColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (alignment != other.alignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        // alignment is non-null, so it is hashed directly, while each nullable field counts as 0
        // when null.
        result = 31 * result + alignment.hashCode()
        return result
    }
}
