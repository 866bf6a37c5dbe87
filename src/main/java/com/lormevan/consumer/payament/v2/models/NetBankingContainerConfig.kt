/*
 * Describes the net banking section of the payment page: a title, an optional call-to-action, and
 * a list of option entries taken from the JSON key "data". It reports widget id 1009 and type
 * "net_banking". equals and hashCode cover the superclass state, all three fields and getId().
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.hotel_v2.model.common.CTA
import unnamed.DiffableChange
import com.google.gson.annotations.SerializedName

data class NetBankingContainerConfig(

        @SerializedName("title")
        val title: String? = null,
        @SerializedName("cta")
        val ctaAction: CTA? = null,
        @SerializedName("data")
        val itemList: List<PaymentOptionItemConfig>? = null

) : PaymentPageItemConfig() {

    override fun getWidgetId(): Int {
        return 1009
    }

    override fun getType(): String = "net_banking"

    /**
     * Returns null whatever config is passed in, including null.
     */
    override fun getDiffableChangeInConfig(config: PaymentPageItemConfig?): DiffableChange<Any>? = null

    // Also compares the inherited state and the id, unlike the generated equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetBankingContainerConfig) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (ctaAction != other.ctaAction) return false
        if (itemList != other.itemList) return false
        return getId() == other.getId()
    }

    override fun hashCode(): Int {
        // Hashes the same values that equals compares, ending with the Int from getId(), so
        // containers that are equal also hash alike.
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (ctaAction?.hashCode() ?: 0)
        result = 31 * result + (itemList?.hashCode() ?: 0)
        result = 31 * result + getId()
        return result
    }
}
