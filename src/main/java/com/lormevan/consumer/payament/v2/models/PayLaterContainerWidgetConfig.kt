/*
 * Describes the pay-later section of the payment page: an optional title and its child option
 * configs, known to the page as type "paylater_widget" with widget id 1010.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import unnamed.ConfigChange

data class PayLaterContainerWidgetConfig(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("data") val data: List<PaymentOptionItemConfig>? = null
) : PaymentPageItemConfig() {
    override fun getType() = TYPE

    override fun getWidgetId() = 1010

    /**
     * Always reports no diffable change for this config.
     */
    override fun getDiffableChangeInConfig(config: PaymentPageItemConfig?): ConfigChange<Any>? {
        return null
    }

    companion object {
        private const val TYPE = "paylater_widget"
    }
}
