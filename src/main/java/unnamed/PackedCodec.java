/*
 * Packs a key/value pair into length-prefixed chunks and reads them back; each chunk is a
 * five-character zero-padded decimal length followed by the raw bytes. The instance's compressed
 * flag, fixed at construction, turns on encryption with the per-instance key. The payload's own
 * flag separately records whether CompressionUtils was applied to the value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class PackedCodec {
    public String key;
    public boolean compressed;

    public PackedCodec(boolean compressed) {
        this.compressed = compressed;
        key = RandomStrings.generate(24);
    }

    public static byte[] digestBytes(String key, String data) {
        return RsaEncryptionUtils.encryptWithPublicKey(key, data);
    }

    public static byte[] encryptBytes(String cryptoKey, byte[] data, String digest) {
        return CryptoUtils.encrypt(cryptoKey, data, digest);
    }

    public static byte[] decryptBytes(String cryptoKey, byte[] data, String digest) {
        return CryptoUtils.decrypt(cryptoKey, data, digest);
    }

    /**
     * Reads the key chunk, then the next chunk as the value, which stays null when its length is
     * 0. Exceptions are logged and parts already read are kept; null is returned only if neither
     * part was read.
     */
    public DecodedPair unpack(PackedPayload payload, String digest) {
        String key = null;
        String value = null;
        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(payload.getBytes());
            byte[] keyLengthBytes = new byte[5];
            in.read(keyLengthBytes);
            int keyLength = parseLength(new String(keyLengthBytes));
            byte[] keyBytes = new byte[keyLength];
            in.read(keyBytes);
            key = new String(keyBytes);

            byte[] valueLengthBytes = new byte[5];
            in.read(valueLengthBytes);
            int valueLength = parseLength(new String(valueLengthBytes));
            if (valueLength > 0) {
                byte[] valueBytes = new byte[valueLength];
                in.read(valueBytes);
                // Decryption runs before decompression, the reverse of the order in which pack
                // applies them.
                if (compressed) {
                    valueBytes = decryptBytes(this.key, valueBytes, digest);
                }
                if (payload.isCompressed()) {
                    valueBytes = CompressionUtils.decompress(valueBytes);
                }
                value = new String(valueBytes);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignore) {
            }
        }
        if (key == null && value == null) {
            return null;
        }
        return new DecodedPair(key, value);
    }

    /**
     * Compression is tried first; if it throws, the value is packed uncompressed and the payload's
     * flag is false, so unpack skips decompression.
     */
    public PackedPayload pack(DecodedPair pair, boolean compress, String digest) {
        if (pair == null) {
            return null;
        }
        byte[] pairKey = pair.getKey().getBytes();
        byte[] pairValue = pair.getValue().getBytes();
        boolean compressed = compress;
        if (compressed) {
            try {
                pairValue = CompressionUtils.compress(pairValue);
            } catch (Exception e) {
                compressed = false;
            }
        }
        byte[] data;
        // In encrypted mode three chunks are written: the key, digestBytes of the instance key and
        // EncryptionUtils.ENCRYPTION_KEY, and the value encrypted with the instance key.
        if (this.compressed) {
            data = packChunks(pairKey,
                    digestBytes(key, EncryptionUtils.ENCRYPTION_KEY), encryptBytes(key, pairValue, digest));
        } else {
            data = packChunks(pairKey, pairValue);
        }
        return new PackedPayload(compressed, data);
    }

    /**
     * Returns null for a null or empty argument. It also logs the error and returns null when
     * writing fails, for example on a null chunk.
     */
    public static byte[] packChunks(byte[]... rawBytes) {
        if (rawBytes == null || rawBytes.length == 0) {
            return null;
        }
        byte[] outputBytes = null;
        ByteArrayOutputStream out = null;
        DataOutputStream doutStream = null;
        try {
            out = new ByteArrayOutputStream();
            doutStream = new DataOutputStream(out);
            for (byte[] bytes : rawBytes) {
                doutStream.write(formatLength(bytes.length).getBytes());
                doutStream.write(bytes);
            }
            doutStream.flush();
            outputBytes = out.toByteArray();

        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (doutStream != null) {
                    doutStream.close();
                }
            } catch (Exception ignore) {
            }
        }

        return outputBytes;
    }

    public static int parseLength(String length) {
        return Integer.parseInt(length);
    }

    /**
     * Locale.US keeps the digits ASCII, so 42 becomes "00042". A length of 100000 or more gives
     * six characters, which the five-byte header read in unpack cannot hold.
     */
    public static String formatLength(int length) {
        return String.format(Locale.US, "%05d", length);
    }
}
