/*
 * Carries an optional payment method and amount into OTP verification setup.
 */
package com.lormevan.consumer.auth.model

import com.lormevan.consumer.core.api.model.UserPaymentMethod

data class OTPVerificationInitConfig(
        var upm: UserPaymentMethod? = null,
        var amount: Double? = null
)
