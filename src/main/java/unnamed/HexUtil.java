/*
 * Converts between byte arrays and hex strings. toHex writes two lowercase digits per byte, and
 * fromHex reads pairs of digits back in either case.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HexUtil {

    /**
     * Masking with 255 turns a negative byte into 0..255, and a single digit gets a leading zero:
     * -1 gives "ff" and 10 gives "0a". Null or empty input returns an empty string.
     */
    public static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            String hexString = Integer.toHexString(data[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Each pair of characters becomes one byte, the high digit shifted left four and XORed with
     * the low digit: "7F" gives 0x70 ^ 0x0F = 0x7F. An odd last character is ignored. On a non-hex
     * character the error is logged and the array is returned with the bytes not yet filled left
     * at zero.
     */
    public static byte[] fromHex(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        }
        String upperCase = hex.toUpperCase(Locale.ENGLISH);
        byte[] result = new byte[(upperCase.length() / 2)];
        try {
            byte[] bytes = upperCase.getBytes("UTF-8");
            for (int i = 0; i < result.length; i++) {
                byte b = (byte) (((byte) (Byte.decode("0x" + new String(new byte[]{bytes[i * 2]}, "UTF-8")).byteValue() << 4)) ^ Byte.decode(
                        "0x" + new String(new byte[]{bytes[(i * 2) + 1]}, "UTF-8")).byteValue());
                result[i] = b;
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            SecurityLog.logDebug("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
        }
        return result;
    }
}
