/*
 * Unpacks the OTP token, OTP code, user, analytics data and screen name from a Bundle using the
 * public KEY_ constants, which whoever fills that Bundle must use as well. The Truecaller profile
 * and the verified flag are never read from the Bundle; they start as null and false until their
 * setters are called.
 */
package com.lormevan.consumer.auth.model;

import android.os.Bundle;

import com.lormevan.consumer.core.api.model.User;
import com.truecaller.android.sdk.TrueProfile;

public class CreateAccountIntentData {

    public static final String KEY_OTP_TOKEN = "otp_token";
    public static final String KEY_OTP_CODE = "otp_code";
    public static final String KEY_USER = "user";
    public static final String KEY_USER_ANALYTICS_DATA = "user_analytics_data";
    public static final String KEY_SCREEN_NAME = "screen_name";

    private final String otpToken;

    private final String otpCode;

    private final User user;

    private final String screenName;

    /**
     * Not final, unlike the fields taken from the Bundle, so callers can replace it after
     * construction through setUserAnalyticsData.
     */
    private UserAnalyticsData userAnalyticsData;

    private TrueProfile trueProfile;

    private boolean isVerifiedViaTrueCaller;

    public CreateAccountIntentData(Bundle bundle) {
        // A null Bundle leaves every Bundle-derived field null. In both paths trueProfile and the
        // verified flag keep their defaults.
        if (bundle == null) {
            this.otpToken = null;
            this.otpCode = null;
            this.user = null;
            this.userAnalyticsData = null;
            this.screenName = null;
            return;
        }
        this.otpToken = bundle.getString(KEY_OTP_TOKEN);
        this.otpCode = bundle.getString(KEY_OTP_CODE);
        this.user = bundle.getParcelable(KEY_USER);
        this.userAnalyticsData = bundle.getParcelable(KEY_USER_ANALYTICS_DATA);
        this.screenName = bundle.getString(KEY_SCREEN_NAME);
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public String getScreenName() {
        return screenName;
    }

    public TrueProfile getTrueProfile() {
        return trueProfile;
    }

    public void setTrueProfile(TrueProfile trueProfile) {
        this.trueProfile = trueProfile;
    }

    public User getUser() {
        return user;
    }

    public UserAnalyticsData getUserAnalyticsData() {
        return userAnalyticsData;
    }

    public void setUserAnalyticsData(UserAnalyticsData userAnalyticsData) {
        this.userAnalyticsData = userAnalyticsData;
    }

    public boolean isVerifiedViaTrueCaller() {
        return isVerifiedViaTrueCaller;
    }

    public void setVerifiedViaTrueCaller(boolean verifiedViaTrueCaller) {
        isVerifiedViaTrueCaller = verifiedViaTrueCaller;
    }
}
