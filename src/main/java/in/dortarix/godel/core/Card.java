/*
 * Detects a card's brand from its leading digits, checks its length and Luhn checksum, and formats
 * its number into spaced groups. Every CardBrand method strips whitespace first, so "4111 1111"
 * and "41111111" are treated alike. Card itself just holds a brand and a debit or credit type.
 */
package in.dortarix.godel.core;

import in.dortarix.godel.util.DortarixLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class Card implements Serializable {

    public CardBrand brand;
    public CardType type;

    public final String TAG = Card.class.getName();

    public static enum CardBrand {

        /**
         * Each brand has a prefix regex and an inclusive digit-count range. forCardNumber tries
         * brands in this declaration order, so the first matching prefix wins.
         */
        MAESTRO("^(5018|5020|5038|6304|6759|676[1-3]|6220).*",12,19),
        VISA("^4.*", 13, 16),
        MASTERCARD("^5[1-5].*",16,16),
        DINERSCLUB("^(36|38|30[0-5]).*",14,14),
        JCB("^35.*",16,16),
        DISCOVER("^(6011|65|64[4-9]|622[1-9]).*",16,16),
        AMEX("^3[47].*",15,15),
        UNKNOWN(".*",1,100);

        CardBrand(String pattern, int minLength, int maxLength) {
            this.pattern = pattern;
            this.minLength = minLength;
            this.maxLength = maxLength;
        }

        public final String pattern;
        public final int minLength, maxLength;

        /**
         * Returns the first non-UNKNOWN brand whose pattern matches, e.g. "6011 0000 0000 0004"
         * gives DISCOVER and "4111..." gives VISA; UNKNOWN is returned only when nothing else
         * matches.
         */
        public static CardBrand forCardNumber(String cardNumber) {
            cardNumber = stripSpaces(cardNumber);
            new ArrayList<CardBrand>();

            for (CardBrand brand: CardBrand.values()) {
                if (brand != UNKNOWN && brand.matches(cardNumber))
                    return brand;
            }
            return UNKNOWN;
        }

        /**
         * Non-Amex numbers get a space after every four characters except at the end:
         * "4111111111111111" becomes "4111 1111 1111 1111". Amex uses 4-6-5 grouping through two
         * anchored passes: "378282246310005" becomes "3782 82246310005", then "3782 822463 10005".
         */
        public String formatNumber(String cardNumber) {
            cardNumber = stripSpaces(cardNumber);

            if(this!=AMEX)
                return cardNumber.replaceAll("(.{4})(?!$)", "$1 ");
            else {
                cardNumber = cardNumber.replaceAll("^(.{4})(?!$)", "$1 ");
                return cardNumber.replaceAll("^(.{4}\\s.{6})(?!$)", "$1 ");
            }

        }

        public int getMaxLength() {
            return this.maxLength;
        }

        public int getMinLength() {
            return this.minLength;
        }

        public boolean matches(String cardNumber) {
            return cardNumber.matches(pattern);
        }

        /**
         * Checks only the Luhn sum; prefix and length are not checked, so the result is the same
         * for every brand.
         */
        public boolean isValidCardNumber(String cardNumber) {
            cardNumber = stripSpaces(cardNumber);
            return isValidCardNumberLuhn(cardNumber);
        }

        /**
         * Walks the reversed digits, adding even positions as they are and doubling odd ones,
         * subtracting 9 when the doubled digit is 10 or more. For "79927398713" the reversed
         * digits 3,1,7,8,9,3,7,2,9,9,7 add to 70, so the number is valid. An empty string sums to
         * 0 and also passes.
         */
        private static boolean isValidCardNumberLuhn(String cardNumber) {
            String nDigits = new StringBuffer(cardNumber).reverse().toString();
            int nSum = 0,
                nDigit = 0,
                i = 0;

            for (i = 0; i < nDigits.length(); i++) {
                nDigit = Character.digit(nDigits.charAt(i), 10);
                if (i % 2 == 0) {
                    nSum += nDigit;
                } else {
                    nDigit *= 2;
                    nSum += (nDigit >= 10 ) ? (nDigit - 9) : nDigit;
                }
            }

            return ((nSum % 10) == 0);
        }

        public boolean isWithinSizeLimits(String cardNumber) {
            cardNumber = stripSpaces(cardNumber);
            int length = cardNumber.length();

            return length >= minLength && length <= maxLength;
        }
    }

    public CardBrand getCardBrand() {
        return this.brand;
    }

    public CardType getCardType() {
        return this.type;
    }

    /**
     * Matches the name case-insensitively against the constants, e.g. "visa" gives VISA;
     * unrecognised names become UNKNOWN, while a null name throws NullPointerException before the
     * catch.
     */
    public void setCardBrand(String brand){
        try {
            setCardBrand(CardBrand.valueOf(brand.toUpperCase()));
        } catch(IllegalArgumentException e) {
            DortarixLogger.logException(TAG, "Exception while detecting card brand, setting to UNKNOWN", e);
            setCardBrand(CardBrand.UNKNOWN);
        }

    }

    public void setCardType(CardType type) {
        try {
            this.type = type;
        } catch(IllegalArgumentException e) {
            DortarixLogger.logException(TAG, "Exception while setting card type", e);
        }
    }

    public static enum CardType {
        DEBIT_CARD,
        CREDIT_CARD
    }

    public void setCardBrand(CardBrand brand) {
        this.brand = brand;
    }

    /**
     * Removes every whitespace character, including tabs and newlines, not just spaces.
     */
    private static String stripSpaces(String cardNumber) {
        return cardNumber.replaceAll("\\s", "");
    }

}
