/*
 * Models a net-banking list entry among the payment options and also serves it as pending-payment
 * info. The pending mode comes from the nested config's mode, and the mode name is the fixed type
 * string. Equality and hashing combine the base class result with the nested config and the type.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import unnamed.PendingPaymentInfo
import unnamed.PendingTxnData

data class NetBankingPaymentOptionItemConfig(
    @SerializedName("data")
    val netBankingConfigData: NetBankingItemConfig? = null
) : PaymentOptionItemConfig(), PendingPaymentInfo {
    override val type: String = "net_banking_list"

    /**
     * Mutable, and left out of equals, hashCode and toString, so setting it never changes equality
     * or the printed form.
     */
    override var pendingTxnData: PendingTxnData? = null

    override fun getPendingPaymentMode() = netBankingConfigData?.mode

    override fun getModeName(): String? = type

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
}
