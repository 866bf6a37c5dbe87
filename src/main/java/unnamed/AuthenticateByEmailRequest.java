/*
 * Holds the fields of an authenticate-by-email request as a mutable value type, with
 * field-by-field equality, hashing and a text form. The primary constructor takes all nine fields.
 * The synthetic constructor replaces chosen arguments with defaults by bitmask, and the
 * no-argument constructor uses it to take every default. Only countryIsoCode is checked for null,
 * and hashCode depends on that.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticateByEmailRequest {
    public boolean checkVerified;
    public String accessToken;
    public String countryCode;
    public String countryIsoCode;
    public boolean maskData;
    public String mode;
    public String oauthToken;
    public String phone;
    public String redirectionUri;

    public AuthenticateByEmailRequest(String oauthToken, String accessToken, String redirectionUri, String mode, String phone, String countryCode, boolean maskData, boolean checkVerified, String countryIsoCode) {
        // Throws before any field is assigned when countryIsoCode is null, so a newly built
        // instance never holds a null country ISO code.
        Intrinsics.checkNotNullParameter(countryIsoCode, "countryIsoCode");
        this.oauthToken = oauthToken;
        this.accessToken = accessToken;
        this.redirectionUri = redirectionUri;
        this.mode = mode;
        this.phone = phone;
        this.countryCode = countryCode;
        this.maskData = maskData;
        this.checkVerified = checkVerified;
        this.countryIsoCode = countryIsoCode;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final boolean isCheckVerified() {
        return this.checkVerified;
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

    public final String getOauthToken() {
        return this.oauthToken;
    }

    public final String getRedirectionUri() {
        return this.redirectionUri;
    }

    /**
     * Setters exist only for the two tokens, the redirection URI and the mode; the other fields
     * change only by assigning the public fields directly.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public final void setRedirectionUri(String redirectionUri) {
        this.redirectionUri = redirectionUri;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public /* synthetic */ AuthenticateByEmailRequest(String oauthToken, String accessToken, String redirectionUri, String mode, String phone, String countryCode, boolean maskData, boolean checkVerified, String countryIsoCode, int defaultsMask, DefaultConstructorMarker marker) {
        // The defaults are null for the six strings, true for maskData, false for checkVerified
        // and AppUtils2.getCountyIso(true) for countryIsoCode. For example, mask 64 (binary
        // 1000000) forces only maskData to true and keeps every other argument, and mask 0 keeps
        // all arguments as given.
        this((defaultsMask & 1) != 0 ? null : oauthToken, (defaultsMask & 2) != 0 ? null : accessToken, (defaultsMask & 4) != 0 ? null : redirectionUri, (defaultsMask & 8) != 0 ? null : mode, (defaultsMask & 16) != 0 ? null : phone, (defaultsMask & 32) != 0 ? null : countryCode, (defaultsMask & 64) != 0 ? true : maskData, (defaultsMask & 128) != 0 ? false : checkVerified, (defaultsMask & 256) != 0 ? AppUtils2.getCountyIso(true) : countryIsoCode);
    }

    public AuthenticateByEmailRequest() {
        // 511 is 1+2+4+...+256, so all nine bits are set and every argument passed here is
        // replaced. The null given for countryIsoCode therefore never reaches the primary
        // constructor's null check.
        this(null, null, null, null, null, null, false, false, null, 511, null);
    }

    /**
     * Compares all nine fields in constructor order. Intrinsics.areEqual treats two nulls as
     * equal, so two default-built requests with the same ISO code are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticateByEmailRequest)) {
            return false;
        }
        AuthenticateByEmailRequest request = (AuthenticateByEmailRequest) other;
        if (!Intrinsics.areEqual(this.oauthToken, request.oauthToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, request.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectionUri, request.redirectionUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, request.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, request.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, request.countryCode)) {
            return false;
        }
        if (this.maskData != request.maskData) {
            return false;
        }
        if (this.checkVerified != request.checkVerified) {
            return false;
        }
        return Intrinsics.areEqual(this.countryIsoCode, request.countryIsoCode);
    }

    /**
     * Folds the fields in the same order as equals, using the multiply-by-31 scheme. Null strings
     * count as 0 and booleans as 1 or 0, so requests that are equal under equals get equal hashes.
     */
    public int hashCode() {
        String oauthToken = this.oauthToken;
        int hashCode = (oauthToken != null ? oauthToken.hashCode() : 0) * 31;
        String accessToken = this.accessToken;
        int hashCode2 = (hashCode + (accessToken != null ? accessToken.hashCode() : 0)) * 31;
        String redirectionUri = this.redirectionUri;
        int hashCode3 = (hashCode2 + (redirectionUri != null ? redirectionUri.hashCode() : 0)) * 31;
        String mode = this.mode;
        int hashCode4 = (hashCode3 + (mode != null ? mode.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hashCode5 = (hashCode4 + (phone != null ? phone.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        int hashCode6 = (hashCode5 + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        int maskDataValue = this.maskData ? 1 : 0;
        int maskDataHash = maskDataValue;
        if (maskDataValue != 0) {
            maskDataHash = 1;
        }
        int hashCode7 = (hashCode6 + maskDataHash) * 31;
        int checkVerifiedHash = this.checkVerified ? 1 : 0;
        // countryIsoCode is hashed without a null check, relying on the primary constructor having
        // rejected null.
        return ((hashCode7 + checkVerifiedHash) * 31) + this.countryIsoCode.hashCode();
    }

    public String toString() {
        // Lists all nine fields in constructor order under the label shown, with null fields
        // printed as "null".
        return "RequestModelAuthenticatebyEmail(oauthToken=" + this.oauthToken + ", accessToken=" + this.accessToken + ", redirectionUri=" + this.redirectionUri + ", mode=" + this.mode + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", maskData=" + this.maskData + ", checkVerified=" + this.checkVerified + ", countryIsoCode=" + this.countryIsoCode + ')';
    }
}
