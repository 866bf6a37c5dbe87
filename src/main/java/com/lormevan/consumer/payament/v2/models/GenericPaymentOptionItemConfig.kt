/*
 * Wraps one GenericPaymentOptionData as a payment-method list item and answers the display, mode
 * and image queries from that data, returning null when the data is absent. It also implements
 * PendingPaymentItem by keeping a PendingTxnData in a private field behind a getter and setter.
 * Parceling writes only a presence flag and the wrapped data, so the pending transaction is not
 * carried across a Parcel round trip.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.PendingPaymentItem
import unnamed.PendingTxnData

data class GenericPaymentOptionItemConfig(
    @SerializedName("data") val data: GenericPaymentOptionData? = null
) : EligibilityPaymentOptionItemConfig(), PendingPaymentItem {

    /**
     * This field sits outside the constructor, so it is ignored by the generated data-class
     * members and by the equals and hashCode below.
     */
    private var pendingTxn: PendingTxnData? = null


    override fun getPendingTxnData(): PendingTxnData? = pendingTxn


    override fun setPendingTxnData(pendingTxnData: PendingTxnData?) {

        pendingTxn = pendingTxnData

    }

    override fun getType(): String = TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericPaymentOptionItemConfig) return false
        if (!super.equals(other)) return false

        if (data != other.data) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun getDisplayName(): String? = data?.modeName

    override fun getModeImageUrl(): String? = data?.imageUrl

    override fun getModeName(): String? = data?.modeName

    override fun getPaymentMode(): String? = data?.mode

    /**
     * Writes into the shared data object in place, so every holder of the same
     * GenericPaymentOptionData sees the change; when data is null, both assignments are skipped.
     */
    override fun setEligibility(eligibility: Boolean, warning: String?) {
        data?.isDisabled = eligibility
        data?.modeWarning = warning
    }

    override fun getPendingPaymentMode(): String? = data?.mode

    override fun getTypeInt(): Int = TYPE_INT

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A leading 0 or 1 tells CREATOR whether the nested fields follow, and CREATOR reads that flag
     * before it delegates.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericPaymentOptionItemConfig> = object : Parcelable.Creator<GenericPaymentOptionItemConfig> {
            override fun createFromParcel(parcel: Parcel): GenericPaymentOptionItemConfig = GenericPaymentOptionItemConfig(
                data = if (parcel.readInt() == 0) null else GenericPaymentOptionData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<GenericPaymentOptionItemConfig?> = arrayOfNulls(size)
        }

        const val TYPE = "payment_method"

        private const val TYPE_INT = 2005
    }
}
