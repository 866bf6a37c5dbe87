/*
 * Reads UPC-E barcodes. decodeMiddle decodes six digits, recording for each whether its matched
 * pattern index was 10 or more. determineNumSysAndCheckDigit turns those six flags into a leading
 * number-system digit and a trailing check digit. decodeEnd looks for the end guard, and
 * checkChecksum expands the result to UPC-A with convertToUpcA before the inherited check.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class UpcEReader extends OneDimensionalReader {
    public static final int[] GUARD_PATTERN = {1, 1, 1, 1, 1, 1};
    public static final int[][] PARITY_PATTERNS = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    /**
     * Reused across calls and reset at the start of each decodeMiddle, so one instance should
     * decode one row at a time.
     */
    public final int[] decodeCounters = new int[4];

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    public int decodeMiddle(BitWriter row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.decodeCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuardRange[1];
        int lgPatternFound = 0;
        // Stops after six digits or when the offset reaches the row end, so a short row yields
        // fewer digits.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = OneDimensionalReader.decodeDigit(row, counters, rowOffset, OneDimensionalReader.L_AND_G_PATTERNS);
            result.append((char) ((bestMatch % 10) + '0'));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit sets bit 5 and the sixth sets bit 0, so the flags read left to
                // right.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        determineNumSysAndCheckDigit(result, lgPatternFound);
        return rowOffset;
    }

    @Override
    public int[] decodeEnd(BitWriter row, int rowNumber) throws NotFoundException {
        return OneDimensionalReader.findGuardPattern(row, rowNumber, true, GUARD_PATTERN);
    }

    @Override
    public boolean checkChecksum(String contents) throws FormatException {
        return super.checkChecksum(convertToUpcA(contents));
    }

    public static String convertToUpcA(String upce) {
        char[] upceChars = new char[6];
        // Requires at least 7 characters: index 0 is the number system and indexes 1 to 6 are the
        // compressed digits.
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The last compressed digit picks the expansion; for example, 01234505 gives 0, 12, 0,
        // 0000, 345 and then check digit 5, making 012000003455.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

    public static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound) throws NotFoundException {
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                // A match in row numSys at position d means numSys is prepended and d appended;
                // for example, 123456 with a match in row 1 at position 3 becomes 11234563.
                if (lgPatternFound == PARITY_PATTERNS[numSys][d]) {
                    resultString.insert(0, (char) (numSys + 48));
                    resultString.append((char) (d + 48));
                    return;
                }
            }
        }
        throw NotFoundException.d();
    }
}
