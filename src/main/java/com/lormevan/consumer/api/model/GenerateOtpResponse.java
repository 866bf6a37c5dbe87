/*
 * Gson-mapped reply to an OTP request: its status, the OTP timeout, whether OTP is bypassed,
 * whether the user already exists, and any GDPR questions.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.GdprQuestion;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GenerateOtpResponse {

    public String status;

    @SerializedName("otp_timeout")
    public int otpTimeout;

    @SerializedName("bypass_otp")
    public boolean bypassOtp;

    @SerializedName("is_user_present")
    public boolean isUserPresent;

    @SerializedName("gdpr")
    public ArrayList<GdprQuestion> gdprQuestions;
}
