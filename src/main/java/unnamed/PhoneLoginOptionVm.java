/*
 * Immutable pair of a default country and a phone-number hint, whose equality, hash and text form
 * all come from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.api.model.Country;

public final class PhoneLoginOptionVm {
    public final Country defaultCountry;
    public final String phoneNumberHint;

    public PhoneLoginOptionVm(Country country, String phoneNumberHint) {
        this.defaultCountry = country;
        this.phoneNumberHint = phoneNumberHint;
    }

    public final Country getDefaultCountry() {
        return this.defaultCountry;
    }

    public final String getPhoneNumberHint() {
        return this.phoneNumberHint;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneLoginOptionVm)) {
            return false;
        }
        PhoneLoginOptionVm phoneLoginOptionVm = (PhoneLoginOptionVm) obj;
        // Intrinsics.areEqual is null-safe, so two null countries or two null hints count as
        // equal.
        if (!Intrinsics.areEqual(this.defaultCountry, phoneLoginOptionVm.defaultCountry)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumberHint, phoneLoginOptionVm.phoneNumberHint);
    }

    public int hashCode() {
        int countryHash;
        Country country = this.defaultCountry;
        int hintHash = 0;
        if (country == null) {
            countryHash = 0;
        } else {
            countryHash = country.hashCode();
        }
        // Combines as 31 * countryHash + hintHash, where a null field counts as 0; with both
        // fields null the hash is 0, and with only the country null it is just the hint's hash.
        int countryPart = countryHash * 31;
        String hint = this.phoneNumberHint;
        if (hint != null) {
            hintHash = hint.hashCode();
        }
        return countryPart + hintHash;
    }

    public String toString() {
        return "PhoneNumberLoginOptionVm(defaultCountry=" + this.defaultCountry + ", phoneNumberHint=" + this.phoneNumberHint + ')';
    }
}
