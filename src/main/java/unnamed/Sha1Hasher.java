/*
 * Turns a string into the lowercase hex form of the SHA-1 of its UTF-8 bytes, returning null when
 * StringUtils2.isEmpty accepts the input or any step throws.
 */
package unnamed;

import java.security.MessageDigest;

public final class Sha1Hasher {
    public static String sha1(String value) {
        try {
            if (StringUtils2.isEmpty(value)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(value.getBytes("UTF-8"));
            byte[] digest = md.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives exactly two digits; a byte of -1 prints as ff.
                builder.append(String.format("%02x", Byte.valueOf(b)));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
