/*
 * Holds a request to authenticate with a Truecaller-signed payload: payload, signature and
 * algorithm, an optional mode, two flags and a country ISO code. The main constructor rejects null
 * payload, signature, algorithm and country code through Intrinsics checks. The mask constructor
 * fills in defaults before delegating to it. equals, hashCode and toString cover all seven fields
 * in the manner of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TruecallerAuthRequest {

    public String payload;

    public String signature;

    public String signatureAlgorithm;

    public String mode;

    public boolean maskData;

    public boolean checkVerified;

    public String countryIsoCode;

    /**
     * mode alone may be null; a null in any other string argument throws from its Intrinsics
     * check.
     */
    public TruecallerAuthRequest(String payload, String signature, String signatureAlgorithm, String mode, boolean maskData, boolean checkVerified, String countryIsoCode) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(signatureAlgorithm, "signatureAlgorithm");
        Intrinsics.checkNotNullParameter(countryIsoCode, "countryIsoCode");
        this.payload = payload;
        this.signature = signature;
        this.signatureAlgorithm = signatureAlgorithm;
        this.mode = mode;
        this.maskData = maskData;
        this.checkVerified = checkVerified;
        this.countryIsoCode = countryIsoCode;
    }

    /**
     * Bits in defaultsMask say which arguments take defaults: 8 sets mode to null, 16 sets maskData to true,
     * 32 sets checkVerified to false, 64 uses the device country ISO.
     */
    public TruecallerAuthRequest(String payload, String signature, String signatureAlgorithm, String mode, boolean maskData, boolean checkVerified, String countryIsoCode, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: defaultsMask 24 (8 + 16) gives mode null and maskData true, while checkVerified
        // and countryIsoCode come from the arguments. Other bits are not tested, so payload,
        // signature and algorithm are taken as passed.
        this(payload, signature, signatureAlgorithm, (defaultsMask & 8) != 0 ? null : mode, (defaultsMask & 16) != 0 ? true : maskData, (defaultsMask & 32) != 0 ? false : checkVerified, countryIsoOrDefault(countryIsoCode, defaultsMask));

    }

    /**
     * With bit 64 set, the passed code is ignored and AppUtils2.getCountyIso(true) supplies it; a
     * null from there fails the Intrinsics check.
     */
    private static String countryIsoOrDefault(String countryIsoCode, int defaultsMask) {
        if ((defaultsMask & 64) != 0) {
            String countryIso = AppUtils2.getCountyIso(true);
            Intrinsics.checkNotNullExpressionValue(countryIso, "getCountyIso(true)");
            return countryIso;
        }
        return countryIsoCode;
    }

    /**
     * The fields are public and non-final, so they can change after the constructor's checks;
     * equals and hashCode use whatever values they hold at call time.
     */
    public final String getPayload() {
        return this.payload;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public final String getMode() {
        return this.mode;
    }

    public final boolean getMaskData() {
        return this.maskData;
    }

    public final boolean getCheckVerified() {
        return this.checkVerified;
    }

    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    /**
     * Strings compare with Intrinsics.areEqual, which treats two nulls as equal, so a null mode
     * matches only another null mode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TruecallerAuthRequest)) {
            return false;
        }
        TruecallerAuthRequest truecallerAuthRequest = (TruecallerAuthRequest) other;
        if (!Intrinsics.areEqual(this.payload, truecallerAuthRequest.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, truecallerAuthRequest.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signatureAlgorithm, truecallerAuthRequest.signatureAlgorithm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, truecallerAuthRequest.mode)) {
            return false;
        }
        if (this.maskData != truecallerAuthRequest.maskData) {
            return false;
        }
        if (this.checkVerified != truecallerAuthRequest.checkVerified) {
            return false;
        }

        if (Intrinsics.areEqual(this.countryIsoCode, truecallerAuthRequest.countryIsoCode)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        // Fields fold in the same order equals checks them, each step multiplying by 31, so equal
        // objects share a hash.
        int hashCode = ((((this.payload.hashCode() * 31) + this.signature.hashCode()) * 31) + this.signatureAlgorithm.hashCode()) * 31;
        String modeValue = this.mode;
        // A null mode hashes as the empty string, matching how equals lets two null modes compare
        // equal.
        if (modeValue == null) {
            modeValue = "";
        }
        int hashCode2 = (hashCode + modeValue.hashCode()) * 31;
        boolean maskData = this.maskData;


        // Each flag adds 1 when true and 0 when false.
        int hashCode3 = (hashCode2 + (maskData ? 1 : 0))*31;


        boolean checkVerified = this.checkVerified;

        int i3 = hashCode3 + (checkVerified ? 1 : 0);
        return (i3 * 31) + this.countryIsoCode.hashCode();
    }

    public String toString() {
        // The printed label is RequestModelAuthenticatebyTruecaller rather than the class name.
        return "RequestModelAuthenticatebyTruecaller(payload=" + this.payload + ", signature=" + this.signature + ", signatureAlgorithm=" + this.signatureAlgorithm + ", mode=" + this.mode + ", maskData=" + this.maskData + ", checkVerified=" + this.checkVerified + ", countryIsoCode=" + this.countryIsoCode + ')';
    }
}
