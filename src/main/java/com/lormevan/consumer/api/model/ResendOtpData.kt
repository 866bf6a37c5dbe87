/*
 * Holds the resend-OTP result; the raw status stays private and is read only through
 * isResendOtpSuccessful.
 */
package com.lormevan.consumer.api.model

import com.google.gson.annotations.SerializedName

data class ResendOtpData(@SerializedName(value = "status") private val status: String?,
                         @SerializedName(value = "can_send_more") val canSendMoreOtpRequest: Boolean?) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ResendOtpStatus {
        companion object {
            const val SUCCESS = "success"
        }
    }

    /**
     * Case-insensitive, so "SUCCESS" or "Success" both count; a null status gives false.
     */
    fun isResendOtpSuccessful() = status?.lowercase() == ResendOtpStatus.SUCCESS
}
