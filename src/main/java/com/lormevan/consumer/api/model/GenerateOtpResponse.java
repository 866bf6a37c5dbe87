package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.GdprQuestion;

import java.util.ArrayList;

import unnamed.SerializedKey;

/**
 * The reply to an OTP request. bypassOtp lets the OTP step be skipped, and gdpr holds any consent
 * questions to show.
 */
public class GenerateOtpResponse {

    public String status;

    @SerializedKey("otp_timeout")
    public int otpTimeout;

    @SerializedKey("bypass_otp")
    public boolean bypassOtp;

    @SerializedKey("is_user_present")
    public boolean isUserPresent;

    @SerializedKey("gdpr")
    public ArrayList<GdprQuestion> gdprQuestions;
}
