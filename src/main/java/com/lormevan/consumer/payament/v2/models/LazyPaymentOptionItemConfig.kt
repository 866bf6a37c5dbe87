/*
 * Models a payment option entry of type "lazy_payment_method" that carries an optional
 * LazyPaymentOptionData and reports no mode name or payment mode. writeToParcel writes a presence
 * flag and then the nested data's fields. createFromParcel reads them back in the same order.
 * Nothing from the superclass is written to the parcel, so only data is restored on the way back.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LazyPaymentOptionItemConfig(

    @SerializedName("data")
    val data: LazyPaymentOptionData? = null

) : PaymentOptionItemConfig() {

    /**
     * Declared in the class body, so the constructor cannot set it and every instance reports this
     * same type.
     */
    private val type = "lazy_payment_method"

    override fun getType(): String = type

    override fun getModeName(): String? = null

    override fun getPaymentMode(): String? = null

    override fun getTypeInt() = 2009

    // Also compares the inherited state and the type, unlike the generated equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyPaymentOptionItemConfig) return false
        if (!super.equals(other)) return false
        if (data != other.data) return false
        if (getType() != other.getType()) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, in the same order, so equal objects get
        // equal hashes; a null data adds 0.
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + getType().hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The leading int is 0 when data is absent and 1 when present. The nested data then writes
        // its id straight into this same parcel, not as a separate parcelable.
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            data.writeToParcel(out, flags)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LazyPaymentOptionItemConfig> =
            object : Parcelable.Creator<LazyPaymentOptionItemConfig> {

                override fun createFromParcel(parcel: Parcel): LazyPaymentOptionItemConfig {
                    return LazyPaymentOptionItemConfig(
                        if (parcel.readInt() == 0) null else LazyPaymentOptionData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<LazyPaymentOptionItemConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
