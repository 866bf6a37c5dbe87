/*
 * Decodes the two-digit extension symbol that can follow a UPC/EAN barcode, from one scanned row
 * of bits. decodeRow clears the shared builder and lets decodeMiddle read both digits and check
 * their parity. It then wraps the digits, two end points and the UPC_EAN_EXTENSION format in a
 * Result, with the numeric value attached as issue-number metadata. The counters array and builder
 * are reused on every call, so one instance decodes one row at a time.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;
import java.util.Map;

public final class UpcomingExtensionDecoder {
  public final int[] decodeMiddleCounters;
  public final StringBuilder resultBuilder;

  public UpcomingExtensionDecoder() {
    decodeMiddleCounters = new int[4];
    resultBuilder = new StringBuilder();
  }

  /**
   * @param string string of digits
   * @return metadata holding the issue number, or null if the string is not two characters long
   */
  public static Map<MetadataKey,Object> extensionMetadata(String string) {
    if (string.length()!=2) {
      return null;
    }
    Map<MetadataKey,Object> result = new EnumMap<>(MetadataKey.class);
    // For example, "05" is stored as 5.
    result.put(MetadataKey.ISSUE_NUMBER, Integer.valueOf(string));
    return result;
  }

  public final int decodeMiddle(BitWriter row, int[] startRange, StringBuilder resultString)
      throws NotFoundException {

    int[] counters = decodeMiddleCounters;
    // Counters are zeroed first because the array is shared between calls.
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.size();
    int rowOffset = startRange[1];

    int lgPatternFound = 0;

    // Stops after two digits or at the row's end; stopping early leaves fewer than two digits,
    // which the length check below rejects.
    for (int numChars = 0; numChars < 2 && rowOffset < end; numChars++) {
      int bestMatch =
          OneDimensionalReader.decodeDigit(row, counters, rowOffset, OneDimensionalReader.digitPatterns);
      // Match indexes of 10 and above belong to the second pattern set for the same digit, so
      // modulo 10 gives the digit itself.
      resultString.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // When the digit was read with the second pattern set, the first digit sets bit 1 and the
        // second sets bit 0.
        lgPatternFound |= 1 << (1 - numChars);
      }
      if (numChars != 1) {
        // Read off separator if not last
        rowOffset = row.nextUnset(row.nextSet(rowOffset));
      }
    }

    if (resultString.length() != 2) {
      throw NotFoundException.getNotFoundInstance();
    }

    int checkParity = Integer.parseInt(resultString.toString());
    // The value mod 4 must equal the pattern-set bits: for "37", 37 % 4 = 1, so only the second
    // digit may use the second set; any other mix rejects the row.
    if (checkParity % 4 != lgPatternFound) {
      throw NotFoundException.getNotFoundInstance();
    }

    return rowOffset;
  }

  public Result decodeRow(int rowNumber, BitWriter row, int[] startGuardRange)
      throws NotFoundException {
    StringBuilder result = resultBuilder;
    result.setLength(0);
    int end = decodeMiddle(row, startGuardRange, result);

    String resultString = result.toString();
    Map<MetadataKey,Object> extensionData = extensionMetadata(resultString);

    // The first point is the middle of the start guard and the second is where decoding ended,
    // both on the scanned row.
    Result extensionResult = new Result(
        resultString,
        null,
        new Point2[] { new Point2((startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber),
            new Point2(end, rowNumber) },
        BarcodeFormat.UPC_EAN_EXTENSION);
    if (extensionData!=null) {
      extensionResult.putMetadata(extensionData);
    }
    return extensionResult;
  }

}
