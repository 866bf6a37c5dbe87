/*
 * Builds key bytes sized to a cipher's block size from the SHA-512 digest of a secret. An empty or
 * null secret is replaced by the text of a random double, so the result then differs on every
 * call.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherKeyGenerator {

    public static byte[] deriveKeyBytes(Cipher cipher, String secret) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();

        if (TextUtils.isEmpty(secret)) {
            secret = String.valueOf(secureRandom.nextDouble());
        }
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-512").digest(secret.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] keyBytes = new byte[blockSize];

        // The bytes cycle through the 64-byte digest: a 16-byte block takes digest bytes 0 to 15,
        // and a block size of 0 gives an empty array.
        for (int i = 0; i < blockSize; i++) {
            keyBytes[i] = digest[i % digest.length];
        }

        return keyBytes;
    }
}
