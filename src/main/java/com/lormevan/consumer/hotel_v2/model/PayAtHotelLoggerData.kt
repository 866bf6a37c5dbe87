/*
 * Holds optional selection flags, search strings, event parameters and prices, plus one required
 * boolean, and moves them across a Parcel. writeToParcel writes the fields in declaration order,
 * and the private constructor, reached through CREATOR, reads them back in that same order, so any
 * field that is added or reordered must change on both sides together.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.ga.models.GaDimensionMap

data class PayAtHotelLoggerData(
    var isPAHSelected: Boolean? = null,
    var isPriceFilterSelected: Boolean? = null,
    var selectedLocation: String? = null,
    var searchText: String? = null,
    var listingGaDimension: GaDimensionMap? = null,
    var bookingSource: String? = null,
    var reasonsToStay: String? = null,
    var urgencyText: String? = null,
    var finalPrice: Double? = null,
    var actualPrice: Double? = null,
    var discount: Double? = null,
    var isMysteryOffer: Boolean
) : BaseModel(), Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as GaDimensionMap?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block returns Unit, which is non-null, so the elvis branch runs only when the
        // value is null; false writes 1 then 0, while null writes a single 0.
        isPAHSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isPriceFilterSelected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(selectedLocation)
        parcel.writeString(searchText)
        // Goes through Java serialization and is cast back to GaDimensionMap on read, null included.
        parcel.writeSerializable(listingGaDimension)
        parcel.writeString(bookingSource)
        parcel.writeString(reasonsToStay)
        parcel.writeString(urgencyText)
        finalPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        actualPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        discount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // Non-nullable, so it takes a single int with no presence flag and is the last value the
        // constructor reads.
        parcel.writeInt(if (isMysteryOffer) 1 else 0)
    }

    /**
     * Named CREATOR so the class exposes the static field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PayAtHotelLoggerData> {
        override fun createFromParcel(parcel: Parcel): PayAtHotelLoggerData =
            PayAtHotelLoggerData(parcel)

        override fun newArray(size: Int): Array<PayAtHotelLoggerData?> =
            arrayOfNulls(size)
    }
}
