/*
 * Collects sign-up input in one object. Seven authentication fields can be given to the
 * constructor or set later through the overriding setters. The profile, referral, consent and
 * WeChat fields have plain setters and no constructor parameter. Each construction seeds
 * countryIsoCode from AppUtils.getSelectedCountryCode(true) and phoneCountryIsoCode from
 * AppPreferences.getPhoneCountryIso(), so those two hold values even after the no-argument
 * constructor, and later setters may overwrite them.
 */
package com.lormevan.consumer.social_login.models;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.OtpRequest;
import unnamed.SocialAuthRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable sign-up request built in steps through the SocialAuthRequest and OtpRequest setters,
 * with the profile fields set afterwards.
 */
public final class SignUpRequestVM extends BaseModel implements SocialAuthRequest, OtpRequest {

    /**
     * The seven fields from here to phoneVerificationToken are the only ones the constructors
     * accept.
     */
    private String redirectionUri;
    private String authMode;
    private String oauthToken;
    private String fbAccessToken;
    private String emailVerificationToken;
    private String otp;
    private String phoneVerificationToken;

    /**
     * None of these has a constructor parameter; apart from the two country ISO fields, which the
     * constructor seeds, they stay null until their setters are called.
     */
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String countryIsoCode;
    private String countryCode;
    private String phoneCountryIsoCode;
    private String referralCode;
    private String userId;
    /**
     * A Boolean wrapper, so it stays null rather than false until setGdprConsent is called.
     */
    private Boolean gdprConsent;
    private String weChatVerificationToken;

    public String getAuthMode() {
        return authMode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public String getEmailVerificationToken() {
        return emailVerificationToken;
    }

    public String getFbAccessToken() {
        return fbAccessToken;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final Boolean getGdprConsent() {
        return this.gdprConsent;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public String getOtp() {
        return otp;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoneCountryIsoCode() {
        return this.phoneCountryIsoCode;
    }

    public String getPhoneVerificationToken() {
        return phoneVerificationToken;
    }

    public String getRedirectionUri() {
        return redirectionUri;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getWeChatVerificationToken() {
        return this.weChatVerificationToken;
    }

    @Override
    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setEmailVerificationToken(String emailVerificationToken) {
        this.emailVerificationToken = emailVerificationToken;
    }

    @Override
    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGdprConsent(Boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    @Override
    public void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneCountryIsoCode(String phoneCountryIsoCode) {
        this.phoneCountryIsoCode = phoneCountryIsoCode;
    }

    @Override
    public void setPhoneVerificationToken(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }

    @Override
    public void setRedirectionUri(String redirectionUri) {
        this.redirectionUri = redirectionUri;
    }

    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setWeChatVerificationToken(String weChatVerificationToken) {
        this.weChatVerificationToken = weChatVerificationToken;
    }


    public SignUpRequestVM(String redirectionUri, String authMode, String oauthToken, String fbAccessToken, String emailVerificationToken, String otp, String phoneVerificationToken) {
        this.redirectionUri = redirectionUri;
        this.authMode = authMode;
        this.oauthToken = oauthToken;
        this.fbAccessToken = fbAccessToken;
        this.emailVerificationToken = emailVerificationToken;
        this.otp = otp;
        this.phoneVerificationToken = phoneVerificationToken;
        // The country is read once at construction, so changing the selected country later does
        // not update this field. The profile ISO code and the phone ISO code come from different
        // sources and may differ.
        this.countryIsoCode = AppUtils.getSelectedCountryCode(true);
        this.phoneCountryIsoCode = AppPreferences.getPhoneCountryIso();
    }

    public SignUpRequestVM() {
        // Mask 127 is binary 1111111, one set bit for each of the seven arguments, so every
        // authentication field starts null and only the two country lookups give values.
        this(null, null, null, null, null, null, null, 127, null);
    }

    // Default-arguments constructor: each set bit in the mask replaces that argument with null.
    public SignUpRequestVM(String redirectionUri, String authMode, String oauthToken, String fbAccessToken, String emailVerificationToken, String otp, String phoneVerificationToken, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (binary 110) nulls authMode and oauthToken and passes the other five
        // arguments through unchanged.
        this((mask & 1) != 0 ? null : redirectionUri,
                (mask & 2) != 0 ? null : authMode,
                (mask & 4) != 0 ? null : oauthToken,
                (mask & 8) != 0 ? null : fbAccessToken,
                (mask & 16) != 0 ? null : emailVerificationToken,
                (mask & 32) != 0 ? null : otp,
                (mask & 64) != 0 ? null : phoneVerificationToken);
    }
}
