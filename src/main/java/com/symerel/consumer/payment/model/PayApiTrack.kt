/*
 * Tracking payload: a payment method plus fixed product, form and platform fields.
 */
package com.symerel.consumer.payment.model

data class PayApiTrack(
        var paymentMethod: String?
) {

    var product = "示例品牌"
    var productForm = "app"
    var platform = "android"

}
