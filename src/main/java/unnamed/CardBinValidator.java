/*
 * Decides whether a card number passes BIN rules: a blacklist and a whitelist, each a list of
 * regular-expression patterns that must match the whole number. A blacklist match always rejects.
 * After that, a whitelist with mappings accepts only numbers that match one of them. With no
 * usable rules, validity falls back to a length check from CardValidationData and a Luhn check.
 * getValidationMessage picks its message in a set order: the matching blacklist entry's message
 * first, then the whitelist's message, then a generic string resource.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.BinMapping;
import com.lormevan.consumer.api.model.BinMappings;
import com.lormevan.consumer.api.model.BinValidation;
import com.lormevan.consumer.payament.model.CardValidationData;

import java.util.List;

public final class CardBinValidator {
    public final BinMappings binMappings;
    public static final Companion Companion = new Companion();

    public CardBinValidator(BinMappings binMappings) {
        this.binMappings = binMappings;
    }

    /**
     * Returns true at the first mapping whose bin matches the entire number after nullIfBlank;
     * null entries and bins it turns to null are skipped. For example, bin "4[0-9]+" matches
     * "4111" but bin "4" does not, since partial matches do not count. A null binMapping, a null
     * list or an empty list gives false.
     */
    public final boolean hasMatchingBin(BinMapping binMapping, String cardNumber) {
        List<BinValidation> mappings;
        if (binMapping != null && (mappings = binMapping.getMappings()) != null) {
            // Xor with true negates isEmpty, so an empty list is handled the same as a null one.
            List<BinValidation> nonEmptyMappings = mappings.isEmpty() ^ true ? mappings : null;
            if (nonEmptyMappings != null) {
                for (BinValidation binValidation : nonEmptyMappings) {
                    String bin = binValidation == null ? null : binValidation.getBin();
                    if (bin != null) {
                        String binPattern = BooleanUtils.nullIfBlank(bin);
                        if (binPattern != null && new kotlin.text.Regex(binPattern).matches(cardNumber)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the same matching rule as hasMatchingBin; callers pass the blacklist here.
     */
    public final boolean matchesBinMapping(BinMapping binMapping, String cardNumber) {
        List<BinValidation> mappings;
        if (binMapping != null && (mappings = binMapping.getMappings()) != null) {
            List<BinValidation> nonEmptyMappings = mappings.isEmpty() ^ true ? mappings : null;
            if (nonEmptyMappings != null) {
                for (BinValidation binValidation : nonEmptyMappings) {
                    String bin = binValidation == null ? null : binValidation.getBin();
                    if (bin != null) {
                        String binPattern = BooleanUtils.nullIfBlank(bin);
                        if (binPattern != null && new kotlin.text.Regex(binPattern).matches(cardNumber)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the number matches the blacklist, or when the whitelist has mappings and the
     * number matches none of them.
     */
    public final boolean isBlocked(String cardNumber) {
        BinMappings binMappings = this.binMappings;
        if (binMappings == null) {
            return false;
        }
        BinMapping whitelisted = binMappings.getWhitelisted();
        if (matchesBinMapping(this.binMappings.getBlacklisted(), cardNumber)) {
            return true;
        }
        if (whitelisted != null) {
            List<BinValidation> mappings = whitelisted.getMappings();
            // A whitelist with a null or empty list places no limit on the number.
            if (!(mappings == null || CollectionUtilsKt2.isNullOrEmpty(mappings))) {
                return !hasMatchingBin(whitelisted, cardNumber);
            }
        }
        return false;
    }

    /**
     * Runs the same scan as hasMatchingBin but returns the failure message of the first matching
     * entry, or null when none matches; a matching entry with a null message also yields null.
     */
    public final String findFailureMessage(BinMapping binMapping, String cardNumber) {
        List<BinValidation> mappings;
        if (binMapping != null && (mappings = binMapping.getMappings()) != null) {
            List<BinValidation> nonEmptyMappings = mappings.isEmpty() ^ true ? mappings : null;
            if (nonEmptyMappings != null) {
                for (BinValidation binValidation : nonEmptyMappings) {
                    String bin = binValidation == null ? null : binValidation.getBin();
                    if (bin != null) {
                        String binPattern = BooleanUtils.nullIfBlank(bin);
                        if (binPattern != null && new kotlin.text.Regex(binPattern).matches(cardNumber)) {
                            return binValidation.getFailureMessage();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * With onlyIfBlocked set, a number that is not blocked gets null; otherwise a message is
     * always returned, even for a number that passes.
     */
    public String getValidationMessage(String cardNumber, boolean onlyIfBlocked) {
        if (onlyIfBlocked && !isBlocked(cardNumber)) {
            return null;
        }
        String genericErrorMessage = ResourceUtils.getString(R.string.msg_error_card_number);
        BinMappings binMappings = this.binMappings;
        if (binMappings != null) {
            BinMapping whitelisted = binMappings.getWhitelisted();
            BinMapping blacklisted = this.binMappings.getBlacklisted();
            String blacklistMessage = findFailureMessage(blacklisted, cardNumber);
            // A matching blacklist entry's own message wins; otherwise the whitelist-level message
            // is used, if there is one.
            String failureMessage = blacklistMessage == null ? whitelisted == null ? null : whitelisted.getFailureMessage() : blacklistMessage;
            if (failureMessage != null) {
                genericErrorMessage = failureMessage;
            }
        }
        return genericErrorMessage;
    }

    public boolean isValid(String cardNumber, CardValidationData cardValidationData) {
        return validate(cardNumber, cardValidationData, false);
    }

    /**
     * The whitelist match is computed before the blacklist check but is only used when the
     * whitelist has mappings.
     */
    public boolean validate(String cardNumber, CardValidationData cardValidationData, boolean defaultValue) {
        BinMappings binMappings = this.binMappings;
        if (binMappings != null) {
            BinMapping whitelisted = binMappings.getWhitelisted();
            BinMapping blacklisted = this.binMappings.getBlacklisted();
            boolean hasMatchingBin = hasMatchingBin(whitelisted, cardNumber);
            if (matchesBinMapping(blacklisted, cardNumber)) {
                return false;
            }
            if (whitelisted != null) {
                List<BinValidation> mappings = whitelisted.getMappings();
                if (!(mappings == null || CollectionUtilsKt2.isNullOrEmpty(mappings))) {
                    // With a non-empty whitelist, the length and Luhn checks are skipped entirely.
                    return hasMatchingBin;
                }
            }
            // Without CardValidationData, defaultValue decides; with it, the number must pass both
            // its length check and the Luhn check.
            return cardValidationData == null ? defaultValue : cardValidationData.isValidLength(cardNumber) && AppUtils2.isValidLuhn(cardNumber);
        }
        return cardValidationData == null ? defaultValue : cardValidationData.isValidLength(cardNumber) && AppUtils2.isValidLuhn(cardNumber);
    }

    /**
     * Runs validate with no CardValidationData, so once the BIN rules pass, defaultValue is the
     * answer.
     */
    public boolean isValidWithoutData(String cardNumber, boolean defaultValue) {
        return validate(cardNumber, null, defaultValue);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
