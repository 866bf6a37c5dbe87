/*
 * Describes the offers section of the payment page: a title, a CTA and child option configs, known
 * as type "offers" with widget id 1002. Equality and hashing combine the superclass result with
 * these fields and id.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.hotel_v2.model.common.CTA

import unnamed.DiffableChange
import com.google.gson.annotations.SerializedName

data class PaymentOfferContainerConfig(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("cta") val ctaAction: CTA? = null,
    @field:SerializedName("data") val itemList: List<PaymentOptionItemConfig>? = null
) : PaymentPageItemConfig() {

    /**
     * Two configs are equal only if the superclass agrees and the title, CTA, item list and id all
     * match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PaymentOfferContainerConfig) return false
        if (!super.equals(o)) return false
        val that = o
        if (title != that.title) return false
        if (ctaAction != that.ctaAction) return false
        if (itemList != that.itemList) return false
        return id == that.id
    }

    /**
     * Folds each field in with factor 31. Kotlin's hashCode on a nullable gives 0 for null, so a
     * missing title or list hashes without throwing. This keeps equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + ctaAction.hashCode()
        result = 31 * result + itemList.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Always reports no diffable change for this config.
     */
    override fun getDiffableChangeInConfig(config: PaymentPageItemConfig?): DiffableChange<Any>? {
        return null
    }

    override fun getType() = TYPE

    override fun getWidgetId() = 1002

    companion object {
        private const val TYPE = "offers"
    }
}
