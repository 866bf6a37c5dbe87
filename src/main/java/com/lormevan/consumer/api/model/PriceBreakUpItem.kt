/*
 * Describes one line of a price breakup: a label, an optional amount and a type string. It is
 * Parcelable, with the amount stored behind a presence flag. typeInt maps the type string to one
 * of the BreakupType integer codes.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

data class PriceBreakUpItem(
    val label: String?,
    val amount: Double?,
    val type: String?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString()
    )

    /**
     * The type is lower-cased before it is compared with each BreakupType type. A null or
     * unrecognised type falls back to the AMOUNT code, the same result as an explicit amount type.
     */
    val typeInt
        get() = when (type?.toLowerCase()) {
            BreakupType.AMOUNT.type -> BreakupType.AMOUNT.typeInt
            BreakupType.TOTAL_AMOUNT.type -> BreakupType.TOTAL_AMOUNT.typeInt
            BreakupType.DISCOUNT_AMOUNT.type -> BreakupType.DISCOUNT_AMOUNT.typeInt
            else -> BreakupType.AMOUNT.typeInt
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceBreakUpItem> {
            override fun createFromParcel(parcel: Parcel): PriceBreakUpItem {
                return PriceBreakUpItem(parcel)
            }

            override fun newArray(size: Int): Array<PriceBreakUpItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
