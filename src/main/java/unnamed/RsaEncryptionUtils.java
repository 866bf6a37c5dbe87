/*
 * Encrypts UTF-8 text with an RSA public key in RSA/ECB/PKCS1Padding. generatePublicKey turns the
 * Base64-encoded X.509 key into a PublicKey. encryptWithPublicKey then encrypts the bytes in
 * chunks and concatenates each chunk's ciphertext. Any exception is logged and yields null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptionUtils {

    public static byte[] encryptWithPublicKey(String text, String encodedKey) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] encrypted = null;
        try {
            PublicKey publicKey = generatePublicKey("RSA", encodedKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            byte[] bytes = text.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Encrypts the input one cipher block at a time
            for (int i = 0; i < bytes.length; i += blockSize) {
                // Each chunk gets its own doFinal, the last taking the remainder; e.g. 300 bytes
                // with a block size of 117 give chunks of 117, 117 and 66.
                byteArrayOutputStream.write(cipher.doFinal(bytes, i, bytes.length - i < blockSize ? bytes.length - i : blockSize));
            }
            encrypted = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            ErrorLogger2.logException(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    ErrorLogger2.logException(e);
                }
            }
        }
        // null when any step threw.
        return encrypted;
    }

    public static PublicKey generatePublicKey(String algorithm, String encodedKey) throws NoSuchAlgorithmException, Exception {
        // The key string is decoded by Base64Util and read as an X.509 SubjectPublicKeyInfo for
        // the named algorithm.
        return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(Base64Util.decode(encodedKey)));
    }
}
