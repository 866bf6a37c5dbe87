/*
 * Collects the inputs for a linking call: an OTP, verification tokens, OAuth and Facebook tokens,
 * a redirect URI, an auth mode, a mode, a user id and the selected country's ISO code. It is
 * filled step by step through setters, many of which override interface methods, so flows written
 * against the social-auth or OTP request types can write into the same object. The country code is
 * captured once at construction and does not follow later changes to the selected country unless
 * setCountryIsoCode is called.
 */
package com.lormevan.consumer.social_login.models;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OtpRequest;
import unnamed.SocialAuthRequest;

public final class LinkingRequestVm extends BaseModel implements SocialAuthRequest, OtpRequest {

    private String authMode;
    private String emailVerificationToken;
    private String fbAccessToken;
    private String oauthToken;
    private String otp;
    private String phoneVerificationToken;
    private String redirectionUri;
    private String userId;
    /**
     * mode and userId are not constructor parameters; they stay null until setMode or setUserId
     * runs.
     */
    private String mode;
    /**
     * Kept non-null: both the constructor and setCountryIsoCode reject null.
     */
    private String countryIsoCode;

    public LinkingRequestVm() {
        // 127 sets all seven bits (2^7 − 1), so all seven constructor arguments become null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public LinkingRequestVm(String otp, String phoneVerificationToken, String redirectionUri, String authMode, String oauthToken, String fbAccessToken, String emailVerificationToken) {
        this.otp = otp;
        this.phoneVerificationToken = phoneVerificationToken;
        this.redirectionUri = redirectionUri;
        this.authMode = authMode;
        this.oauthToken = oauthToken;
        this.fbAccessToken = fbAccessToken;
        this.emailVerificationToken = emailVerificationToken;
        // The lookup runs on every construction; a null result makes the check below throw, so no
        // instance is built.
        String countyIso = AppUtils.getSelectedCountryCode(true);
        Intrinsics.checkNotNullExpressionValue(countyIso, "getCountyIso(true)");
        this.countryIsoCode = countyIso;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with null
    public LinkingRequestVm(String otp, String phoneVerificationToken, String redirectionUri, String authMode, String oauthToken, String fbAccessToken, String emailVerificationToken, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : otp, (mask & 2) != 0 ? null : phoneVerificationToken, (mask & 4) != 0 ? null : redirectionUri, (mask & 8) != 0 ? null : authMode, (mask & 16) != 0 ? null : oauthToken, (mask & 32) != 0 ? null : fbAccessToken, (mask & 64) != 0 ? null : emailVerificationToken);
    }

    public String getAuthMode() {
        return this.authMode;
    }

    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public String getEmailVerificationToken() {
        return this.emailVerificationToken;
    }

    public String getFbAccessToken() {
        return this.fbAccessToken;
    }

    public final String getMode() {
        return this.mode;
    }

    public String getOauthToken() {
        return this.oauthToken;
    }

    public String getOtp() {
        return this.otp;
    }

    public String getPhoneVerificationToken() {
        return this.phoneVerificationToken;
    }

    public String getRedirectionUri() {
        return this.redirectionUri;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public final void setCountryIsoCode(String countryIsoCode) {
        // Throws on null, which keeps countryIsoCode non-null after construction.
        Intrinsics.checkNotNullParameter(countryIsoCode, "<set-?>");
        this.countryIsoCode = countryIsoCode;
    }

    @Override
    public void setEmailVerificationToken(String emailVerificationToken) {
        this.emailVerificationToken = emailVerificationToken;
    }

    @Override
    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    @Override
    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public void setPhoneVerificationToken(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }

    @Override
    public void setRedirectionUri(String redirectionUri) {
        this.redirectionUri = redirectionUri;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
