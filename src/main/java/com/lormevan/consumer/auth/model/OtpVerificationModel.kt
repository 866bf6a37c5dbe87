/*
 * Mutable holder for OTP verification state, grouping the user, the consent questions and the
 * alternative option with timing values. Every field has a default, so it can start empty and be
 * filled in later.
 */
package com.lormevan.consumer.auth.model

import com.lormevan.consumer.core.api.model.GdprQuestion
import com.lormevan.consumer.core.api.model.User
import java.util.ArrayList

data class OtpVerificationModel(
        var user: User? = null,
        var mode: Int = 0,
        var isOTPEnabled: Boolean = true,
        var otpTimeout: Int = 0,
        var consentQuestions: ArrayList<GdprQuestion>? = null,
        var phoneNumberSubmitTime: Long = 0L,
        var tryOtherOption: TryOtherOptionModel? = null,
        var lastLoginApiTime: Long = 0L)
