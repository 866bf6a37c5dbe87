/*
 * Request body for authenticating by OTP: a verification token, the code, a mode, phone details,
 * two flags and a country ISO code, with equals, hashCode and toString over all eight fields. The
 * eight-argument constructor requires mode and countryIsoCode. The marker constructor fills in
 * defaults for every field whose mask bit is set. The no-argument constructor sets all eight bits,
 * so a bare instance gets the default mode, maskData true, checkVerified false and the ISO code
 * from AppUtils2.getCountyIso(true), with the other fields null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class OtpAuthenticateRequest {

    /**
     * Fields are public as well as exposed through accessors; mode, maskData and checkVerified
     * have getters but no setters.
     */
    public String phoneVerificationToken;
    public String otp;
    public String mode;
    public String phone;
    public String countryCode;
    public boolean maskData;
    public boolean checkVerified;
    public String countryIsoCode;
    /**
     * Only mode and countryIsoCode are null-checked, and every other string may be null.
     */
    public OtpAuthenticateRequest(String phoneVerificationToken, String otp, String mode, String phone, String countryCode, boolean maskData,
                                  boolean checkVerified,String countryIsoCode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(countryIsoCode, "countryIsoCode");
        this.phoneVerificationToken = phoneVerificationToken;
        this.otp = otp;
        this.mode = mode;
        this.phone = phone;
        this.countryCode = countryCode;
        this.maskData = maskData;
        this.checkVerified = checkVerified;
        this.countryIsoCode = countryIsoCode;
    }

    public final boolean isCheckVerified() {
        return this.checkVerified;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }


    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }


    public final boolean isMaskData() {
        return this.maskData;
    }


    public final String getMode() {
        return this.mode;
    }


    public final String getOtp() {
        return this.otp;
    }


    public final String getPhone() {
        return this.phone;
    }


    public final String getPhoneVerificationToken() {
        return this.phoneVerificationToken;
    }


    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    /**
     * Unlike the other setters this one rejects null, which keeps the unguarded
     * countryIsoCode.hashCode() call from throwing.
     */
    public final void setCountryIsoCode(String countryIsoCode) {
        Intrinsics.checkNotNullParameter(countryIsoCode, "<set-?>");
        this.countryIsoCode = countryIsoCode;
    }


    public final void setOtp(String otp) {
        this.otp = otp;
    }


    public final void setPhone(String phone) {
        this.phone = phone;
    }


    public final void setPhoneVerificationToken(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }

    // Applies defaults for every argument whose bit is set in the mask
    public OtpAuthenticateRequest(String phoneVerificationToken, String otp, String mode, String phone, String countryCode, boolean maskData, boolean checkVerified, String countryIsoCode, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits follow argument order: 1 token, 2 otp, 4 mode, 8 phone, 16 countryCode, 32
        // maskData, 64 checkVerified, 128 countryIsoCode. For example, mask 132 (4+128) keeps the
        // given token, otp, phone, country code and flags, but replaces mode with the default and
        // countryIsoCode with the AppUtils2 lookup.
        this((defaultsMask & 1) != 0 ? null : phoneVerificationToken, (defaultsMask & 2) != 0 ? null : otp, (defaultsMask & 4) != 0 ? "PHONEOTP" : mode, (defaultsMask & 8) != 0 ? null : phone, (defaultsMask & 16) != 0 ? null : countryCode, (defaultsMask & 32) != 0 ? true : maskData, (defaultsMask & 64) != 0 ? false : checkVerified, (defaultsMask & 128) != 0 ? AppUtils2.getCountyIso(true) : countryIsoCode);
    }

    public OtpAuthenticateRequest() {
        // 255 sets all eight bits, so each null and false passed here is replaced by its default
        // before the checking constructor runs.
        this(null, null, null, null, null, false, false, null, 255, null);
    }


    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OtpAuthenticateRequest)) {
            return false;
        }
        OtpAuthenticateRequest otpAuthenticateRequest = (OtpAuthenticateRequest) other;
        // Strings compare through areEqual, which treats two nulls as equal; booleans compare
        // directly.
        if (!Intrinsics.areEqual(this.phoneVerificationToken, otpAuthenticateRequest.phoneVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otp, otpAuthenticateRequest.otp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, otpAuthenticateRequest.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, otpAuthenticateRequest.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, otpAuthenticateRequest.countryCode)) {
            return false;
        }
        if (this.maskData != otpAuthenticateRequest.maskData) {
            return false;
        }
        if (this.checkVerified != otpAuthenticateRequest.checkVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryIsoCode, otpAuthenticateRequest.countryIsoCode)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Folds each field in declaration order as hash = hash * 31 + fieldHash, using 0 for a
        // null string and 1 or 0 for a boolean. mode and countryIsoCode are hashed with no null
        // guard.
        String token = this.phoneVerificationToken;
        int tokenHash = (token == null ? 0 : token.hashCode()) * 31;
        String otpValue = this.otp;
        int modeHash = ((tokenHash + (otpValue == null ? 0 : otpValue.hashCode())) * 31 + this.mode.hashCode()) * 31;
        String phoneValue = this.phone;
        int phoneHash = (modeHash + (phoneValue == null ? 0 : phoneValue.hashCode())) * 31;
        String code = this.countryCode;
        int countryCodeHash = (phoneHash + (code == null ? 0 : code.hashCode())) * 31;
        int maskDataHash = (countryCodeHash + (this.maskData ? 1 : 0)) * 31;
        return (maskDataHash + (this.checkVerified ? 1 : 0)) * 31 + this.countryIsoCode.hashCode();
    }


    @Override
    public String toString() {
        return "RequestModelAuthenticatebyOtp(phoneVerificationToken=" + this.phoneVerificationToken + ", otp=" + this.otp + ", mode=" + this.mode + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", maskData=" + this.maskData + ", checkVerified=" + this.checkVerified + ", countryIsoCode=" + this.countryIsoCode + ')';
    }
}
