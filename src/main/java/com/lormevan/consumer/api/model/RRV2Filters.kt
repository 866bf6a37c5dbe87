/*
 * Holds route-resolver filter fields that Gson fills from snake_case JSON keys, and makes them
 * Parcelable so they can pass between Android components. Parcel data carries no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * nested coordinates, room pricing and tags models are written inline through their own
 * writeToParcel and read back through their CREATOR.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RRV2Filters(
        @SerializedName("city_id") val cityId: Int? = null,
        @SerializedName("amenities") val amenities: String? = null,
        @SerializedName("coordinates") val coordinates: RRV2FilterCoordinates? = null,
        @SerializedName("hotel_type") val hotelType: String? = null,
        @SerializedName("oyo_wizard") val oyoWizard: String? = null,
        @SerializedName("property_type") val propertyType: String? = null,
        @SerializedName("room_pricing") val roomPricing: RRV2FilterRoomPricing? = null,
        @SerializedName("tags") val tags: RRV2FilterTags? = null,
        @SerializedName("value_filters") val valueFilters: String? = null,
        @SerializedName("guest_ratings") val guestRatings: String? = null
) : BaseModel(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. For cityId and each nested
     * model, a flag of 0 gives null and any other value means the value follows. Strings are read
     * directly, since writeString records null itself.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { RRV2FilterCoordinates.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { RRV2FilterRoomPricing.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { RRV2FilterTags.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents() = 0

    // Nullable non-string values are preceded by a 1/0 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // For cityId = 12 this writes 1 then 12. For null it writes only 0, so the constructor
        // knows whether to read a second int.
        cityId?.also {
            writeInt(1)
            writeInt(cityId)
        } ?: writeInt(0)
        writeString(amenities)
        coordinates?.also {
            writeInt(1)
            coordinates.writeToParcel(out, flags)
        } ?: writeInt(0)
        writeString(hotelType)
        writeString(oyoWizard)
        writeString(propertyType)
        roomPricing?.also {
            writeInt(1)
            roomPricing.writeToParcel(out, flags)
        } ?: writeInt(0)
        tags?.also {
            writeInt(1)
            tags.writeToParcel(out, flags)
        } ?: writeInt(0)
        writeString(valueFilters)
        writeString(guestRatings)
        Unit
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RRV2Filters> {
            override fun createFromParcel(parcel: Parcel) = RRV2Filters(parcel)
            override fun newArray(size: Int) = arrayOfNulls<RRV2Filters?>(size)
        }
    }
}
