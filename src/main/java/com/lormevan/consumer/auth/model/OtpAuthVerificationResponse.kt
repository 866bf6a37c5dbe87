/*
 * Parsed reply to an OTP check. The flags default to false and the token and user default to null
 * when the keys are absent, and user uses its own name as the JSON key.
 */
package com.lormevan.consumer.auth.model

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.api.model.User

data class OtpAuthVerificationResponse(
    @SerializedName("otp_auth_token") val otpAuthToken: String? = null,
    @SerializedName("is_user_new") val isUserNew: Boolean = false,
    @SerializedName("is_otp_valid") val isOtpValid: Boolean = false,
    val user: User? = null
 ):BaseModel()
