/*
 * Stands for an item that is not a usable payment option: it reports no mode name and no payment
 * mode, and returns its own type string and type code. Its only property is a Unit, which holds no
 * data. Parceling comes down to one marker int that writeToParcel writes and CREATOR reads back.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

data class InvalidItemConfig(
    val data: Unit? = null
) : PaymentOptionItemConfig() {

    override fun getType(): String = TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidItemConfig) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun getModeName(): String? = null

    override fun getPaymentMode(): String? = null

    override fun getTypeInt(): Int = TYPE_INT

    override fun describeContents(): Int {
        return 0
    }

    // Unit carries no state, so only a marker is written
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvalidItemConfig> = object : Parcelable.Creator<InvalidItemConfig> {
            // The marker is read and ignored so that the Parcel position moves past it; the result
            // always has data set to Unit.
            override fun createFromParcel(parcel: Parcel): InvalidItemConfig {
                parcel.readInt()
                return InvalidItemConfig(
                    data = Unit
                )
            }

            override fun newArray(size: Int): Array<InvalidItemConfig?> = arrayOfNulls(size)
        }

        const val TYPE = "invalid"

        private const val TYPE_INT = 2000
    }
}
