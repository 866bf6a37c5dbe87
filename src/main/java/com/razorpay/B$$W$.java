/*
 * Serializable holder for a string and a timestamp, plus a static builder of a JSON object
 * reporting whether an OTP was read.
 */
package com.razorpay;

import java.io.Serializable;

import org.json.JSONObject;

public final class B$$W$ implements Serializable {

    public String d__1_;
    public long G__G_;

    public B$$W$() {}

    public B$$W$(String identifier, long timestamp) {
        this.d__1_ = identifier;
        this.G__G_ = timestamp;
    }

    public static JSONObject R$$r_(boolean isOtpRead) {
        try {
            JSONObject otpReadJson = new JSONObject();
            // The flag is encoded as 1 or 0, not as a JSON boolean.
            otpReadJson.put("otp_read", (isOtpRead) ? 1 : 0);
            return otpReadJson;
        } catch (Exception e) {
            E$_j$.Q_$2$("error", e.getMessage());
            // Callers get null on failure, so they must check before use.
            return null;
        }
    }
}
