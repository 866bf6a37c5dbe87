/*
 * Converts between bytes and standard Base64 text that uses '+', '/' and '=' padding, and returns
 * null instead of throwing for null or malformed input. Two lookup tables are filled once in the
 * static initializer: ENCODE_TABLE maps a 6-bit value to its character, and DECODE_TABLE maps an
 * ASCII character back to its 6-bit value or to -1. decode first strips whitespace from a char
 * array with removeWhitespace, then reads groups of four characters, and only the last group may
 * carry padding. encode writes four characters for each three bytes and pads the final partial
 * group.
 */
package unnamed;

public final class Base64Util {

    /**
     * Indexed by a 6-bit value from 0 to 63: 0-25 are 'A'-'Z', 26-51 are 'a'-'z', 52-61 are
     * '0'-'9', then '+' and '/'.
     */
    public static final char[] ENCODE_TABLE;
    /**
     * Covers only codes 0 to 127. Every entry is -1 except the 64 alphabet characters, so '=' and
     * whitespace also read as -1.
     */
    public static final byte[] DECODE_TABLE;

    static {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        for (int i = 0; i < 128; i++) {
            // Prefilled with -1 before the loops below overwrite the valid entries; callers reject
            // any character that maps to -1.
            DECODE_TABLE[i] = -1;
        }

        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Returns whether the given character is in the Base64 alphabet.
     *
     * @param octet The value to test
     * @return {@code true} if the value is defined in the the Base64 alphabet, {@code false}
     * otherwise.
     */
    public static boolean isBase64Char(char octet) {
        // The range check runs first, so a character at or above 128 never indexes past the
        // 128-entry table.
        return (octet < 128 && DECODE_TABLE[octet] != -1);
    }

    /**
     * Returns whether the given character is a Base64 padding character.
     *
     * @param octet The value to test
     * @return {@code true} if the value is defined as a Base64 padding character, {@code false}
     * otherwise
     */
    public static boolean isPadding(char octet) {
        return (octet == '=');
    }

    /**
     * Returns whether the given character is Base64 whitespace.
     *
     * @param octet The value to test
     * @return {@code true} if the value is defined as Base64 whitespace, {@code false} otherwise.
     */
    public static boolean isWhitespace(char octet) {
        return (octet == ' ' || octet == '\r' || octet == '\n' || octet == '\t');
    }

    /**
     * Decodes the given Base64-encoded String.
     *
     * @param base64Str The source Base64-encoded string
     * @return the data decoded.
     */
    public static byte[] decode(String base64Str) {
        if (base64Str == null) {
            return null;
        }

        // Works on a copy of the characters, because removeWhitespace rewrites the array in place.
        char[] base64Data = base64Str.toCharArray();
        // Only the first base64StrLength entries count after compaction; any stale tail past that
        // point is never read.
        int base64StrLength = removeWhitespace(base64Data);
        if (base64StrLength % 4 != 0) {
            // After whitespace is removed the length must be a multiple of four; for example "TWE"
            // has length 3 and returns null. An empty or all-whitespace input gives an empty
            // array, not null.
            return null;
        } else {
            int base64quadruple = base64StrLength / 4;
            if (base64quadruple == 0) {
                return new byte[0];
            } else {
                // Sized for an ending with no padding; a padded ending is copied into a shorter
                // array below.
                byte[] arrayOctet = new byte[3 * base64quadruple];
                int charCounter = 0;
                int byteCounter = 0;

                // Every group except the last must hold four alphabet characters. '=' maps to -1,
                // so padding in an earlier group returns null.
                for (int i = 0; i < base64quadruple - 1; ++i) {
                    char digit1 = base64Data[charCounter++];
                    char digit2 = base64Data[charCounter++];
                    char digit3 = base64Data[charCounter++];
                    char digit4 = base64Data[charCounter++];
                    if (isBase64Char(digit1) && isBase64Char(digit2) && isBase64Char(digit3) && isBase64Char(digit4)) {
                        byte b1 = DECODE_TABLE[digit1];
                        byte b2 = DECODE_TABLE[digit2];
                        byte b3 = DECODE_TABLE[digit3];
                        byte b4 = DECODE_TABLE[digit4];
                        // Packs four 6-bit values into three bytes: the first byte is b1 plus the
                        // top 2 bits of b2, the second is the low 4 bits of b2 plus the top 4 bits
                        // of b3, and the third is the low 2 bits of b3 plus b4. The byte casts
                        // drop bits shifted above bit 7.
                        arrayOctet[byteCounter++] = (byte) (b1 << 2 | b2 >> 4);
                        arrayOctet[byteCounter++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        arrayOctet[byteCounter++] = (byte) (b3 << 6 | b4);
                    } else {
                        return null;
                    }
                }

                char digit1 = base64Data[charCounter++];
                char digit2 = base64Data[charCounter++];
                char digit3 = base64Data[charCounter++];
                char digit4 = base64Data[charCounter++];
                // The first two characters of the last group must be alphabet characters, since
                // even the shortest ending spreads one byte across them.
                if (!isBase64Char(digit1) || !isBase64Char(digit2)) {
                    return null;
                }
                if (isBase64Char(digit3) && isBase64Char(digit4)) {
                    byte b1 = DECODE_TABLE[digit1];
                    byte b2 = DECODE_TABLE[digit2];
                    byte b3 = DECODE_TABLE[digit3];
                    byte b4 = DECODE_TABLE[digit4];
                    arrayOctet[byteCounter++] = (byte) (b1 << 2 | b2 >> 4);
                    arrayOctet[byteCounter++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                    arrayOctet[byteCounter++] = (byte) (b3 << 6 | b4);
                    return arrayOctet;
                } else if (isPadding(digit3) && isPadding(digit4)) {
                    // With "==" only one byte is encoded, so the low 4 bits of the second
                    // character must be zero. For example, "TQ==" has Q=16 and 16&15=0, giving
                    // 19<<2|16>>4 = 77, while "TR==" is rejected.
                    if ((DECODE_TABLE[digit2] & 15) != 0) {
                        return null;
                    } else {
                        byte[] result = new byte[3 * (base64quadruple - 1) + 1];
                        System.arraycopy(arrayOctet, 0, result, 0, byteCounter);
                        byte b1 = DECODE_TABLE[digit1];
                        byte b2 = DECODE_TABLE[digit2];
                        result[byteCounter] = (byte) (b1 << 2 | b2 >> 4);
                        return result;
                    }
                } else if (!isPadding(digit3) && isPadding(digit4)) {
                    // With a single '=' two bytes are encoded, so the low 2 bits of the third
                    // character must be zero. For example, "TWE=" has T=19, W=22 and E=4, so
                    // 4&3=0, giving 77 and then (22&15)<<4|4>>2 = 97.
                    if ((DECODE_TABLE[digit3] & 3) != 0) {
                        return null;
                    } else {
                        byte[] result = new byte[3 * (base64quadruple - 1) + 2];
                        System.arraycopy(arrayOctet, 0, result, 0, byteCounter);
                        byte b1 = DECODE_TABLE[digit1];
                        byte b2 = DECODE_TABLE[digit2];
                        byte b3 = DECODE_TABLE[digit3];
                        result[byteCounter++] = (byte) (b1 << 2 | b2 >> 4);
                        result[byteCounter] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        return result;
                    }
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Encodes the given data in Base64 (without any line separators)
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        // The bit count modulo 24 shows what is left after the full three-byte groups: 0, 8 or 16
        // bits, that is, zero, one or two bytes.
        long lengthDataBits = binaryData.length * 8;
        if (lengthDataBits == 0) {
            return "";
        }

        int emptyBits = (int) lengthDataBits % 24;
        int diviviedNumBitsWithoutPadding = (int) lengthDataBits / 24;
        int nbrQuartets = emptyBits != 0 ? diviviedNumBitsWithoutPadding + 1 : diviviedNumBitsWithoutPadding;
        char[] encodedData = new char[nbrQuartets * 4];

        int encodedIndex = 0;
        int dataIndex = 0;
        for (int i = 0; i < diviviedNumBitsWithoutPadding; ++i) {
            byte octet1 = binaryData[dataIndex++];
            byte octet2 = binaryData[dataIndex++];
            byte octet3 = binaryData[dataIndex++];
            byte triplet1 = (byte) (octet2 & 15);
            byte triplet2 = (byte) (octet1 & 3);
            // Java shifts a negative byte arithmetically and copies the sign bit into the top
            // bits. The XOR with 192 (and with 240 and 252 below) clears those copied bits so the
            // index stays in 0..63. For example, byte -1 gives -1>>2 = -1, and -1^192 cast to a
            // byte is 63.
            byte octet1ToTriplet1 = (byte) (octet1 >> 2 ^ (
                    ((octet1 & Byte.MIN_VALUE) == 0) ? 0 : 192));
            byte octet2ToTriplet1 = (byte) (octet2 >> 4 ^ (
                    ((octet2 & Byte.MIN_VALUE) == 0) ? 0 : 240));
            byte octet3ToTriplet1 = (byte) (octet3 >> 6 ^ (
                    ((octet3 & Byte.MIN_VALUE) == 0) ? 0 : 252));

            encodedData[encodedIndex++] = ENCODE_TABLE[octet1ToTriplet1];
            encodedData[encodedIndex++] = ENCODE_TABLE[octet2ToTriplet1 | triplet2 << 4];
            encodedData[encodedIndex++] = ENCODE_TABLE[triplet1 << 2 | octet3ToTriplet1];
            encodedData[encodedIndex++] = ENCODE_TABLE[octet3 & 63];
        }

        // One leftover byte gives two characters plus "==" (61 is '='). For example, byte 77 gives
        // 77>>2 = 19, which is 'T', and (77&3)<<4 = 16, which is 'Q', so the result is "TQ==". Two
        // leftover bytes give three characters plus one '='.
        if (emptyBits == 8) {
            byte octet1 = binaryData[dataIndex];
            byte octet1ToTriplet1 = (byte) (octet1 >> 2 ^ (
                    (octet1 & Byte.MIN_VALUE) == 0 ? 0 : 192));
            byte triplet2 = (byte) (octet1 & 3);
            encodedData[encodedIndex++] = ENCODE_TABLE[octet1ToTriplet1];
            encodedData[encodedIndex++] = ENCODE_TABLE[triplet2 << 4];
            encodedData[encodedIndex++] = 61;
            encodedData[encodedIndex] = 61;
        } else if (emptyBits == 16) {
            byte octet1 = binaryData[dataIndex++];
            byte octet2 = binaryData[dataIndex];
            byte triplet2 = (byte) (octet2 & 15);
            byte triplet1 = (byte) (octet1 & 3);
            byte octet1ToTriplet1 = (byte) (octet1 >> 2 ^ ((octet1 & Byte.MIN_VALUE) == 0 ? 0 : 192));
            byte octet2ToTriplet3 = (byte) (octet2 >> 4 ^ ((octet2 & Byte.MIN_VALUE) == 0 ? 0 : 240));
            encodedData[encodedIndex++] = ENCODE_TABLE[octet1ToTriplet1];
            encodedData[encodedIndex++] = ENCODE_TABLE[octet2ToTriplet3 | triplet1 << 4];
            encodedData[encodedIndex++] = ENCODE_TABLE[triplet2 << 2];
            encodedData[encodedIndex] = 61;
        }

        return new String(encodedData);
    }

    /**
     * Removes whitespace from the given base64 array
     */
    public static int removeWhitespace(char[] data) {
        // A null array counts as zero characters.
        if (data == null) {
            return 0;
        } else {
            int newSize = 0;
            int length = data.length;

            for (int i = 0; i < length; ++i) {
                // Compacts in place and keeps order: each non-whitespace character moves left and
                // the new count is returned, while the array length stays the same.
                if (!isWhitespace(data[i])) {
                    data[newSize++] = data[i];
                }
            }

            return newSize;
        }
    }

}
