package unnamed;

import kotlin.Pair;

/**
 * Encrypts a card field (number or CVV) with the gateway's RSA public key. The pair holds the
 * Base64 cipher text, null when encryption failed, and the key's encryption version.
 */
public class CardDataEncryptor {
    public Pair<String, String> encrypt(String value, String key, String version) {
        byte[] encrypted = value == null ? null : RsaEncryptionUtils.encryptWithPublicKey(value, key);
        return new Pair<>(encrypted == null ? null : Base64Util.encode(encrypted), version);
    }
}
