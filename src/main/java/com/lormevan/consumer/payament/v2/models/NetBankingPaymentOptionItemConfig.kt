/*
 * Models a net-banking list entry among the payment options and also serves it as pending-payment
 * info. The pending mode comes from the nested config's mode, and the mode name is the fixed type
 * string. Equality and hashing combine the base class result with the nested config and the type.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import unnamed.PendingPaymentItem
import unnamed.PendingTxnData

data class NetBankingPaymentOptionItemConfig(
    @SerializedName("data")
    val netBankingConfigData: NetBankingItemConfig? = null
) : PaymentOptionItemConfig(), PendingPaymentItem {
    override fun getType(): String = "net_banking_list"

    /**
     * Mutable, and left out of equals, hashCode and toString, so setting it never changes equality
     * or the printed form.
     */
    private var pendingTxn: PendingTxnData? = null

    override fun getPendingTxnData(): PendingTxnData? = pendingTxn

    override fun setPendingTxnData(pendingTxnData: PendingTxnData?) {
        pendingTxn = pendingTxnData
    }

    override fun getPendingPaymentMode() = netBankingConfigData?.mode

    override fun getModeName(): String? = type

    override fun getPaymentMode(): String? = netBankingConfigData?.mode

    override fun getTypeInt(): Int = 2004

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetBankingPaymentOptionItemConfig) return false
        if (!super.equals(other)) return false

        if (netBankingConfigData != other.netBankingConfigData) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (netBankingConfigData?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetBankingPaymentOptionItemConfig(netBankingConfigData=$netBankingConfigData)"
    }

    override fun describeContents(): Int = 0

    /** The nested config travels as its JSON, as the API sends it. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(netBankingConfigData?.let { Gson().toJson(it) })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetBankingPaymentOptionItemConfig> = object : Parcelable.Creator<NetBankingPaymentOptionItemConfig> {
            override fun createFromParcel(parcel: Parcel) = NetBankingPaymentOptionItemConfig(
                parcel.readString()?.let { Gson().fromJson(it, NetBankingItemConfig::class.java) })

            override fun newArray(size: Int): Array<NetBankingPaymentOptionItemConfig?> = arrayOfNulls(size)
        }
    }
}
