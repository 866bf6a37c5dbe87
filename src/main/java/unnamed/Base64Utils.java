/*
 * Wraps the Android Base64 codec so that any exception gives an empty result instead of
 * propagating. Decoding then returns an empty array, and encoding returns an empty string.
 */
package unnamed;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decodeBase64(String code, int flags) {
        try {
            return Base64.decode(code, flags);
        } catch (Exception e) {
            // the message is built but never logged
            StringBuilder stringBuilder;
            stringBuilder = new StringBuilder();
            stringBuilder.append(e.getClass().getSimpleName());
            stringBuilder.append(" , message2 : ");
            stringBuilder.append(e.getMessage());
            // A failed decode and input that decodes to nothing both give an empty array, so
            // callers cannot tell them apart.
            return new byte[0];
        }
    }

    public static String encodeBase64(byte[] code, int flags) {
        try {
            return Base64.encodeToString(code, flags);
        } catch (Exception e) {
            // the message is built but never logged
            StringBuilder stringBuilder;
            stringBuilder = new StringBuilder();
            stringBuilder.append(e.getClass().getSimpleName());
            stringBuilder.append(" , message5 : ");
            stringBuilder.append(e.getMessage());
            // An empty string here likewise cannot be told apart from encoding an empty array.
            return "";
        }
    }
}
