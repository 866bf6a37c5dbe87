/*
 * Configures the payment page footer widget, id 1007 and type payment_footer_config, from a title
 * and an image URL, and returns no diffable change for any config. Equality and hashing use title,
 * imageUrl and id on top of the superclass checks, with the hash combining them in that order
 * using the factor 31.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import unnamed.DiffableChange

data class PaymentPageFooterItemConfig constructor(
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?
) : PaymentPageItemConfig() {

    override fun getWidgetId(): Int = 1007

    override fun getType(): String = "payment_footer_config"

    override fun getDiffableChangeInConfig(config: PaymentPageItemConfig?): DiffableChange<Any>? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPageFooterItemConfig) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

}
