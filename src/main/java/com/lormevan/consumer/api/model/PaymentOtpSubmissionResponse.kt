/*
 * Models the reply to an OTP submission: a private status string and an optional gateway response,
 * both deserialized by Gson. It is not Parcelable, and callers read the status only through
 * isOtpSubmissionSuccessful.
 */
package com.lormevan.consumer.api.model

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class PaymentOtpSubmissionResponse(
    @SerializedName("status") private val status: String?,
    @SerializedName("pgResponse") val pgResponse: PaymentOtpPgResponse?
) : BaseModel() {

    /**
     * The status is lowercased with the default locale, so "SUCCESS" gives true. "pending", null
     * or any other value gives false.
     */
    fun isOtpSubmissionSuccessful(): Boolean {
        return when (this.status?.lowercase(Locale.getDefault())) {
            OtpResponseType.PENDING -> false
            OtpResponseType.SUCCESS -> true
            else -> false
        }
    }

    annotation class OtpResponseType {

        companion object {
            const val PENDING = "pending"
            const val SUCCESS = "success"
        }
    }
}
