package unnamed;

import com.lormevan.consumer.api.model.BinMapping;
import com.lormevan.consumer.api.model.BinMappings;
import com.lormevan.consumer.api.model.BinValidation;

import java.util.List;

/**
 * Checks a card number's BIN (its leading digits) against the payment config's blacklist and
 * whitelist.
 */
public class BinValidator {

    private final BinMappings mappings;

    public BinValidator(BinMappings mappings) {
        this.mappings = mappings;
    }

    /**
     * A number whose BIN is blacklisted is invalid. With checkWhitelist and a non-empty
     * whitelist, only whitelisted BINs are valid. Without mappings every number is valid.
     */
    public boolean isValid(String cardNumber, boolean checkWhitelist) {
        if (cardNumber == null || mappings == null) {
            return mappings == null;
        }
        String digits = cardNumber.replaceAll("\\D", "");
        if (matchesAny(mappings.getBlacklisted(), digits)) {
            return false;
        }
        BinMapping whitelist = mappings.getWhitelisted();
        if (checkWhitelist && whitelist != null && whitelist.getMappings() != null
                && !whitelist.getMappings().isEmpty()) {
            return matchesAny(whitelist, digits);
        }
        return true;
    }

    private static boolean matchesAny(BinMapping mapping, String digits) {
        List<BinValidation> entries = mapping == null ? null : mapping.getMappings();
        if (entries == null) {
            return false;
        }
        for (BinValidation entry : entries) {
            String bin = entry == null ? null : entry.getBin();
            if (bin != null && !bin.isEmpty() && digits.startsWith(bin)) {
                return true;
            }
        }
        return false;
    }
}
