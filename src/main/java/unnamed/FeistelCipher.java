/*
 * Scrambles a 64-bit value with a 32-bit key over 16 Feistel-style rounds and logs the elapsed
 * uptime in milliseconds through DebugLogger2.
 */
package unnamed;

import android.os.SystemClock;

public final class FeistelCipher {
    public static long encode(long value, int key) {
        long uptimeMillis = SystemClock.uptimeMillis();
        int right = (int) value;
        int left = (int) (value >> 32);
        for (int round = 0; round < 16; round++) {
            int feistelRound = left ^ feistelRound(right, key, round);
            left = right;
            right = feistelRound;
        }
        long uptimeMillis2 = SystemClock.uptimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("FeistelCipherEncode-Time: ");
        sb.append(uptimeMillis2 - uptimeMillis);
        sb.append("ms");
        DebugLogger2.logWithTag("FeistelCipher", sb.toString());
        // Masking right stops its sign extension from overwriting the left half's bits.
        return (((long) left) << 32) | (((long) right) & 0xffffffffL);
    }

    // XORs the half block with the key rotated left by the round number
    public static int feistelRound(int half, int key, int round) {
        // At round 0, Java takes the shift count of key >>> 32 mod 32, so the term is just key.
        return half ^ ((key >>> (32 - round)) | (key << round));
    }
}
