/*
 * Stand-in for the payment SDK's cipher for its downloaded assets and analytics uploads. The SDK's
 * keys and cipher are not part of this build: encrypting and decrypting refuse, so no encrypted
 * asset is ever read and nothing is uploaded; hashes are plain SHA-256 digests.
 */
package in.dortarix.godel.util;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptionHelper {

    private static EncryptionHelper instance;

    public static synchronized EncryptionHelper getInstance() {
        if (instance == null) {
            instance = new EncryptionHelper();
        }
        return instance;
    }

    public synchronized void reset() {
        instance = null;
    }

    public byte[] encrypt(byte[] data, String keyVersion) {
        throw new UnsupportedOperationException("The payment SDK's cipher is not part of this build");
    }

    public byte[] decrypt(byte[] data, String keyVersion) {
        throw new UnsupportedOperationException("The payment SDK's cipher is not part of this build");
    }

    public byte[] zipAndEncrypt(byte[] data, String keyVersion) {
        throw new UnsupportedOperationException("The payment SDK's cipher is not part of this build");
    }

    /** The decrypted copy of a downloaded asset; none is ever stored here. */
    public byte[] readInternalFile(String filename, Context context) {
        return null;
    }

    public String hash(String value) {
        return value == null ? null : getHash(value.getBytes());
    }

    public String computeHash(String value) {
        return hash(value);
    }

    public String getHash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
