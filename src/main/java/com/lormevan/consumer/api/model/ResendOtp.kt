/*
 * Wraps the resend-OTP response, whose payload sits under the JSON key body.
 */
package com.lormevan.consumer.api.model

import com.google.gson.annotations.SerializedName

data class ResendOtp(@SerializedName(value = "body") val body: ResendOtpData?)
