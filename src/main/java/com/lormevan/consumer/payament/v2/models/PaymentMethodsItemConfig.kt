/*
 * A page item wrapping a list of PaymentMethod2 entries under widget id 1005, with no type string.
 * Equality needs the base class check, the list and id to match, and hashCode folds in the same
 * three parts, so equal objects hash alike.
 */
package com.lormevan.consumer.payament.v2.models

import unnamed.CouponDiffPayload
import unnamed.PaymentMethod2

data class PaymentMethodsItemConfig(
   val list: List<PaymentMethod2>

): PaymentPageItemConfig() {
    override fun getType(): String? {
        return null
    }

    override fun getWidgetId(): Int = 1005

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsItemConfig) return false
        if (!super.equals(other)) return false

        if (list != other.list) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Null, so no diffable change is reported for any incoming config.
     */
    override fun getDiffableChangeInConfig(config: PaymentPageItemConfig): CouponDiffPayload<Any>? = null

    override fun toString(): String {
        return "PaymentMethodsItemConfig(list=$list)"
    }
}
