/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, using the raw bytes of a
 * key string as the AES key. encrypt draws a fresh random 16-byte IV, puts it in front of the
 * ciphertext through addIV and Base64-encodes the whole. decrypt reverses this: it Base64-decodes,
 * reads the first 16 bytes as the IV through getIvParameterSpec, strips them with removeIV and
 * decrypts the rest. A round trip works only when both sides use the same key and this IV-first
 * layout.
 */
package com.moengage.core.security;

import android.util.Base64;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHandler {

    public static final String TAG = "Core_AESHandler";
    /**
     * Both the AES block length and the length of the IV stored at the front of every encrypted
     * payload.
     */
    public static final int BLOCK_SIZE = 16;
    public static final String CHARSET_NAME = "UTF-8";

    public static String encrypt(String key, String message) throws Exception {

        // When MoEUtils.isEmptyString reports the key or the message, null is returned instead of
        // throwing; the key's byte length must also be a valid AES key size, or cipher.init
        // throws.
        if (MoEUtils.isEmptyString(key) || MoEUtils.isEmptyString(message)) {
            Logger.e(TAG + " encrypt() : key/text is null.");
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // A new random IV on each call means encrypting the same message twice gives different
        // output.
        IvParameterSpec ivParameterSpec = generateIvParameterSpec();

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        byte[] encryptedMessage = cipher.doFinal(message.getBytes(CHARSET_NAME));
        // For a 5-byte message, padding yields 16 bytes of ciphertext, so the payload encoded
        // below is 32 bytes.
        byte[] ivAddedMessage = addIV(encryptedMessage, ivParameterSpec.getIV());

        return Base64.encodeToString(ivAddedMessage, Base64.DEFAULT);
    }

    public static String decrypt(String key, String text) throws Exception {

        if (MoEUtils.isEmptyString(key) || MoEUtils.isEmptyString(text)) {
            Logger.e(TAG + " decrypt() : key/text is null.");
            return null;
        }

        byte[] encryptedMessage = Base64.decode(text.getBytes(CHARSET_NAME), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // The IV is taken from the leading bytes of the decoded payload; a payload shorter than 16
        // bytes makes the copy throw.
        IvParameterSpec ivSpec = getIvParameterSpec(encryptedMessage);

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
        byte[] encryptedMessageWithOutIV = removeIV(encryptedMessage);

        return new String(cipher.doFinal(encryptedMessageWithOutIV));
    }

    /**
     * This will stitch the two given byte arrays
     *
     * @param message byte array of original message
     * @param iv      byte array of initialization vector
     * @return the stitched byte array
     */
    public static byte[] addIV(byte[] message, byte[] iv) {
        // The output is the IV followed by the message, so a 16-byte IV and 32-byte message give
        // 48 bytes.
        int ivLength = iv.length;
        int messageLength = message.length;

        byte[] newArray = new byte[iv.length + message.length];

        System.arraycopy(iv, 0, newArray, 0, ivLength);
        System.arraycopy(message, 0, newArray, ivLength, messageLength);

        return newArray;
    }

    public static IvParameterSpec getIvParameterSpec(byte[] encryptedMessage) {
        byte[] iv = new byte[BLOCK_SIZE];
        System.arraycopy(encryptedMessage, 0, iv, 0, BLOCK_SIZE);
        return new IvParameterSpec(iv);
    }
    
    public static IvParameterSpec generateIvParameterSpec() {
        byte[] iv = new byte[BLOCK_SIZE];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);
        return new IvParameterSpec(iv);
    }

    public static byte[] removeIV(byte[] encryptedMessage) {
        // The array length is the payload length minus 16, so a payload under 16 bytes fails here
        // with a negative size.
        byte[] noIvMessage = new byte[encryptedMessage.length - BLOCK_SIZE];
        System.arraycopy(encryptedMessage, BLOCK_SIZE, noIvMessage,
                0, noIvMessage.length);
        return noIvMessage;
    }
}
