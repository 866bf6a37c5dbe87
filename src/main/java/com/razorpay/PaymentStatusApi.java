/*
 * Sends payment status requests and holds small helpers over AppConfig2 settings. pollStatus hands
 * each response to a new PaymentStatusPoller that carries the attempt count, and that poller may
 * call pollStatus again. The other helpers read maps from the AppConfig2 instance or escape text
 * for a JSON string.
 */
package com.razorpay;

import java.util.Iterator;

import org.json.JSONObject;

public final class PaymentStatusApi {

    public static void pollStatus(
            String paymentId,
            String keyId,
            int attempt,
            PaymentCompleteInternalCallback callback
    ) {
        HttpClient2.sendRequest(
                "https://api.razorpay.com/v1/payments/" +
                        paymentId + "/status?key_id=" + keyId,
                new PaymentStatusPoller(callback, attempt, paymentId, keyId)

        );
    }


    /**
     * Looks up the name, lowercased, in the code map. A missing key and a value that can't be read
     * as an int both give -1. The name must not be null.
     */
    public static int lookupCode(String name) {
        if(AppConfig2.getInstance().getCodeMap().has(name.toLowerCase())) {
            try {
                return AppConfig2.getInstance().getCodeMap().getInt(name.toLowerCase());
            } catch (Exception ex) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns the first key, in iterator order, whose pattern matches the start of bin. A null
     * bin, one shorter than six characters, or one with no match gives unknown.
     */
    public static String findMatchingKey(String bin) {
        JSONObject patterns = AppConfig2.getInstance().getBinPatterns();
        if(bin == null || bin.length() < 6) {
            return "unknown";
        }
        Iterator<String> keys = patterns.keys();
        while(keys.hasNext()) {
            String currentKey = keys.next();
            try {
                // matches needs the whole string to match, so appending .* makes this a prefix
                // test. A pattern that throws is skipped.
                if (bin.matches(patterns.getString(currentKey) + ".*")) {
                    return currentKey;
                }
            } catch (Exception e) {

            }
        }
        return "unknown";
    }

    /**
     * str must not be null, since its length is read first.
     */
    public static String escapeJson(final String str) {
        StringBuilder builder = new StringBuilder();
        int length = str.length();
        for(int i = 0; i < length; ++i) {
            char c = str.charAt(i);
            switch(c) {
            case 8: {
                builder.append("\\b");
                break;
            }
            case 10: {
                builder.append("\\n");
                break;
            }
            case 13: {
                builder.append("\\r");
                break;
            }
            case 12: {
                builder.append("\\f");
                break;
            }
            case 9: {
                builder.append("\\t");
                break;
            }
            // Quote, slash and backslash are kept but get a leading backslash, so / becomes \/.
            case 34: 
            case 47: 
            case 92: {
                builder.append('\\');
                builder.append(c);
                break;
            }
            default: {
                if(c <= 31) {
                    builder.append(String.format("\\u%04x", ((int)c)));
                }
                else {
                    builder.append(c);
                }
            }
            }
        }
        return builder.toString();
    }
}
