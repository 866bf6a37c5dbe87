/*
 * Holds one card scheme's validation rules, read from JSON, and checks user-entered card fields
 * against them; each method is a separate boolean check.
 */
package com.lormevan.consumer.payament.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CardValidationData {

    public static final int[] DEFAULT_CARD_NUM_LENGTHS = new int[]{14, 16};
    public static final int[] DEFAULT_CVV_LENGTHS = new int[]{2, 3, 4, 5, 6};

    public String name;
    public String pattern; //regex
    public int[][] range; //nested range
    @SerializedName("cvv_length") public int[] cvvLength;
    @SerializedName("valid_length") public int[] validLength;
    @SerializedName("skip_expiry_date") public boolean skipExpiryDate;

    /**
     * Returns false when no lengths are configured or the number is empty; otherwise the length
     * must match exactly, so {16} accepts a 16-character number and rejects a 15-character one.
     */
    public boolean isValidLength(String cardNumber) {
        if (validLength != null && validLength.length > 0 && !TextUtils.isEmpty(cardNumber)) {
            for (int length : validLength) {
                if (cardNumber.length() == length) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A CVV is required unless the configured lengths include 0; a null or empty list still
     * requires one.
     */
    public boolean needsCVV() {
        if (cvvLength == null || cvvLength.length == 0) {
            return true;
        }
        for (int length : cvvLength) {
            if (length == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * With no configured lengths, any non-empty CVV passes; otherwise an empty CVV counts as
     * length 0, so {0, 3} accepts an empty value or a 3-character one.
     */
    public boolean isValidCVV(String cvv) {

        if (cvvLength == null || cvvLength.length == 0) {
            return !TextUtils.isEmpty(cvv);
        }
        int length = TextUtils.isEmpty(cvv) ? 0 : cvv.length();
        for (int validLength : cvvLength) {
            if (length == validLength) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty date passes only when skipExpiryDate is set; otherwise the date must be exactly 5
     * characters, and its content is not checked.
     */
    public boolean isExpiryDateValid(String expiryDate) {
        return TextUtils.isEmpty(expiryDate) ? skipExpiryDate : expiryDate.length() == 5;
    }

    public boolean isHolderNameValid(String name) {
        return !TextUtils.isEmpty(name);

    }
}
