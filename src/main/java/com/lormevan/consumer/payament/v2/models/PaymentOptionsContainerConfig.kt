/*
 * Configures a payment page widget with id 1008 and type payment_methods, holding header texts, a
 * call to action and the option items from the JSON key data. It returns no diffable change for
 * any config, and its equality looks only at a subset of its fields.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA
import unnamed.DiffableChange

data class PaymentOptionsContainerConfig  constructor(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("cta") val ctaAction: CTA? = null,
    @SerializedName("mode_warning") val modeWarning: String? = null,
    @SerializedName("data") var itemList: List<PaymentOptionItemConfig>? = null,
    @SerializedName("collapsed_text") val collapsedText: String? = null,
    @SerializedName("expanded_text") val expandedText: String? = null,
    var secondaryItemList: List<PaymentOptionItemConfig>? = null

) : PaymentPageItemConfig() {

    override fun getWidgetId(): Int = 1008

    override fun getType(): String = "payment_methods"

    override fun getDiffableChangeInConfig(config: PaymentPageItemConfig?): DiffableChange<Any>? {
        return null
    }

    /**
     * Only title, ctaAction, itemList and id count, plus the superclass check. Subtitle,
     * modeWarning, the collapsed and expanded texts and secondaryItemList can differ between equal
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionsContainerConfig) return false
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (ctaAction != other.ctaAction) return false
        if (itemList != other.itemList) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (ctaAction?.hashCode() ?: 0)
        // itemList is a var, so reassigning it changes both this hash and equality.
        result = 31 * result + (itemList?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

}
