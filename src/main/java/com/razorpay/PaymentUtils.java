/*
 * Static helpers for the payment flow: escaping text for JSON string literals, matching a card
 * number against configured card type patterns, reading integer settings, and issuing the status
 * request that drives the retry loop. Card patterns and integer settings both come from the
 * CheckoutConfig singleton.
 */
package com.razorpay;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Represents Internal Payment Utility class
 */
final class PaymentUtils {

    public PaymentUtils() {}

    /**
     * Escapes a string for json.
     * @param s is the string to escape
     * @return escaped string
     */
    public static String escapeJson(final String s) {
        final int len = s.length();
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < len; i++){
            char c = s.charAt(i);

            switch (c){
                case '"':
                case '\\':
                // Forward slash is escaped too, which JSON allows but does not require, so a/b
                // becomes a\/b.
                case '/':
                    sb.append('\\').append(c);
                    break;

                case '\b':
                    sb.append("\\b");
                    break;

                case '\t':
                    sb.append("\\t");
                    break;

                case '\n':
                    sb.append("\\n");
                    break;

                case '\f':
                    sb.append("\\f");
                    break;

                case '\r':
                    sb.append("\\r");
                    break;

                default:
                    if (c < ' '){
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Returns card type (string code) given a valid card number
     * @param cardNumber A card number
     * @return String ("unknown" if no card type matches)
     */
    public static String detectCardType(final String cardNumber) {
        JSONObject cardMap = CheckoutConfig.getInstance().getCardTypes();
        // Numbers shorter than six characters are rejected before any pattern runs.
        if (cardNumber == null || cardNumber.length() < 6) {
            return "unknown";
        }
        Iterator<String> keys = cardMap.keys();
        while(keys.hasNext()) {
            String currentKey = keys.next();
            try {
                String regEx = cardMap.getString(currentKey);
                // Appending .* turns each pattern into a prefix test, since matches() must cover
                // the whole string. The first matching key in the JSON object's iteration order
                // wins, and an entry that cannot be read or compiled is skipped.
                if (cardNumber.matches(regEx + ".*")) {
                    return currentKey;
                }
            } catch (Exception e) {
                // Do nothing
            }
        }
        return "unknown";
    }

    /**
     * Retrives int value for a given key from the internal configuration settings
     * @param key Configuration key
     * @return int value
     */
    public static int getConfigInt(final String key) {
        // Keys are lowercased before lookup. -1 is returned both for an absent key and for an
        // unreadable value.
        if (CheckoutConfig.getInstance().getIntConfigs().has(key.toLowerCase())) {
            try {
                return CheckoutConfig.getInstance().getIntConfigs().getInt(key.toLowerCase());

            } catch (Exception ex) {
                // Do nothing
            }
        }
        return -1;
    }

    /**
     * Polls the payment status
     * @param paymentId the payment id
     * @param keyId the key id
     * @param att attempt count
     * @param completeCallback callback
     */
    public static void pollPaymentStatus(final String paymentId,
                         final String keyId,
                         final int att,
                         final PaymentCompleteInternalCallback completeCallback) {
        // The attempt count rides along in the new RetryingStatusPoller, which calls back here
        // with att plus one to retry.
        HttpClient.get("https://api.razorpay.com/v1/payments/" + paymentId +
                "/status?key_id=" + keyId, new RetryingStatusPoller(completeCallback, att, paymentId, keyId));
    }

}
