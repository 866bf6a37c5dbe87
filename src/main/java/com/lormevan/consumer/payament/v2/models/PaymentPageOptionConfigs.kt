/*
 * Holds the payment page body that Gson parses from JSON: widget configs, footer, EMI settings and
 * the page's amount values.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * Only emiConfig can be reassigned after construction, and values has no default.
 */
data class PaymentPageOptionConfigs(

        @SerializedName("widgets") val widgetList: List<PaymentPageItemConfig>? = null,
        @SerializedName("footer_config") val footerConfig: PaymentFooterViewConfig? = null,
        @SerializedName("emi_config") var emiConfig: EmiConfig? = null,
        @SerializedName("payment_page_data") val values: PaymentPageValues?

) : BaseModel()
