/*
 * Decodes one Code 39 barcode from a single row of pixels. First i finds the '*' start pattern and
 * its quiet zone. Then decodeRow loops: it records nine runs, k turns them into a 9-bit
 * wide/narrow mask, and j maps that mask to a character, until the '*' stop character. After the
 * stop, it checks trailing white space, optionally checks and strips the mod-43 check character,
 * and optionally expands full-ASCII escapes through h. The counter array and text buffer belong to
 * the instance and are reset on each call.
 */
package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends OneDReader {

   // narrow/wide bar patterns, in the order of the characters in the alphabet string
   public static final int[] e = new int[] {52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42};
   // whether the last character is a check character
   public final boolean a;
   // whether full ASCII escape sequences are decoded
   public final boolean b;
   /**
    * Text buffer reused across decodeRow calls. It holds the decoded characters, including the
    * check character until it is verified.
    */
   public final StringBuilder c;
   /**
    * Widths of the nine runs (five bars, four spaces) that make one character.
    */
   public final int[] d;

   public Code39Reader() {
      this(false);
   }

   public Code39Reader(boolean usingChecksum) {
      this(usingChecksum, false);
   }

   public Code39Reader(boolean usingChecksum, boolean extendedMode) {
      this.a = usingChecksum;
      this.b = extendedMode;
      this.c = new StringBuilder(20);
      this.d = new int[9];
   }

   @Override
   public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
      // Both buffers are cleared first, because they still hold the previous call's data.
      int[] counters = this.d;
      Arrays.fill(counters, 0);
      StringBuilder result = this.c;
      result.setLength(0);
      int[] start = i(row, counters);
      // The start '*' itself is never appended; decoding begins at the first bar after it.
      int nextStart = row.getNextSet(start[1]);
      int end = row.getSize();

      while(true) {
         OneDReader.recordPattern(row, nextStart, counters);
         int pattern = k(counters);
         if(pattern < 0) {
            throw NotFoundException.getNotFoundInstance();
         }

         char decodedChar = j(pattern);
         result.append(decodedChar);
         int counterCount = counters.length;
         int position = nextStart;

         // Summing the nine run widths moves past this character; the next set bit skips the gap
         // between characters.
         for(int index = 0; index < counterCount; ++index) {
            position += counters[index];
         }

         int followingStart = row.getNextSet(position);
         if(decodedChar == '*') {
            // Removes the '*' stop character that was just appended.
            result.setLength(result.length() - 1);
            int lastPatternSize = 0;

            for(int counter : counters) {
               lastPatternSize += counter;
            }

            // the stop character must be followed by enough white space
            if(followingStart != end && followingStart - nextStart - lastPatternSize << 1 < lastPatternSize) {
               throw NotFoundException.getNotFoundInstance();
            }

            // Mod-43 check: the alphabet indices of all data characters are summed. For data "AB",
            // A=10 and B=11 give 21, so the last character must be alphabet[21], which is 'L'.
            if(this.a) {
               int max = result.length() - 1;
               int total = 0;

               for(int index = 0; index < max; ++index) {
                  total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(this.c.charAt(index));
               }

               if(result.charAt(max) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                  throw ChecksumException.getChecksumInstance();
               }

               result.setLength(max);
            }

            // A barcode with nothing between start and stop (or only a check character) is
            // rejected.
            if(result.length() == 0) {
               throw NotFoundException.getNotFoundInstance();
            }

            String text;
            if(this.b) {
               text = h(result);
            } else {
               text = result.toString();
            }

            // Both points lie on the scanned row: the first at the middle of the start pattern,
            // the second at the middle of the stop pattern.
            float left = (float)(start[1] + start[0]) / 2.0F;
            ResultPoint[] points = new ResultPoint[2];
            float y = (float)rowNumber;
            points[0] = new ResultPoint(left, y);
            points[1] = new ResultPoint(nextStart + lastPatternSize / 2.0F, y);
            return new Result(text, null, points, BarcodeFormat.CODE_39);
         }

         nextStart = followingStart;
      }
   }

   /**
    * Slides a nine-run window along the row from the first dark pixel, colour-alternating each
    * run. It returns {start, end} of the first window that forms the start pattern and has at
    * least half its width of white before it.
    */
   public static int[] i(BitArray row, int[] counters) throws NotFoundException {
      int width = row.getSize();
      int position = row.getNextSet(0);
      int patternLength = counters.length;
      int patternStart = position;
      boolean isWhite = false;
      int counterPosition = 0;

      for(; position < width; ++position) {
         if(row.get(position) != isWhite) {
            ++counters[counterPosition];
         } else {
            // The window is full: either accept it, or drop its first bar and space and keep the
            // other seven.
            if(counterPosition == patternLength - 1) {
               // 148 is the '*' start pattern, which needs a quiet zone of half its width before it
               if(k(counters) == 148 && row.isRange(Math.max(0, patternStart - (position - patternStart) / 2), patternStart, false)) {
                  return new int[]{patternStart, position};
               }

               // Moves patternStart past the two dropped runs so the quiet-zone check measures
               // from the new window start.
               patternStart += counters[0] + counters[1];
               int shifted = counterPosition - 1;
               System.arraycopy(counters, 2, counters, 0, shifted);
               counters[shifted] = 0;
               counters[counterPosition] = 0;
               --counterPosition;
            } else {
               ++counterPosition;
            }

            // The pixel that ended the previous run opens the next one with width 1.
            counters[counterPosition] = 1;
            isWhite ^= true;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   // returns the bit pattern of the wide elements if exactly 3 of the 9 are wide, else -1
   public static int k(int[] counters) {
      // Raises a threshold step by step. Each pass takes the smallest width above the last
      // threshold, treats wider runs as wide, and stops at exactly three wide runs. Example:
      // {1,1,3,1,3,1,1,3,1} gives threshold 1 and wide positions 2, 4, 7, so the mask is 64+16+2 =
      // 82.
      int numCounters = counters.length;
      int index = 0;
      int maxNarrowCounter = 0;

      while(true) {
         int minCounter = Integer.MAX_VALUE;

         for(int counter : counters) {
            if(counter < minCounter && counter > maxNarrowCounter) {
               minCounter = counter;
            }
         }

         int wideCounters = 0;
         int pattern = 0;
         int totalWideWidth = 0;

         for(int position = 0; position < numCounters; ++position) {
            int counter = counters[position];
            if(counter > minCounter) {
               pattern |= 1 << numCounters - 1 - position;
               ++wideCounters;
               totalWideWidth += counter;
            }
         }

         if(wideCounters == 3) {
            for(; index < numCounters && wideCounters > 0; ++index) {
               int counter = counters[index];
               if(counter > minCounter) {
                  --wideCounters;
                  // A single wide run holding half or more of the total wide width means the
                  // widths are too uneven to trust.
                  if(counter << 1 >= totalWideWidth) {
                     return -1;
                  }
               }
            }

            return pattern;
         }

         // Fewer than three wide runs cannot become three by raising the threshold, so the search
         // ends.
         if(wideCounters <= 3) {
            return -1;
         }

         maxNarrowCounter = minCounter;
      }
   }

   /**
    * The 43 table entries line up with the 43 alphabet characters. Mask 148 is absent from the
    * table and is checked afterwards as '*'.
    */
   public static char j(int pattern) throws NotFoundException {
      int index = 0;

      while(true) {
         int[] encodings = e;
         if(index >= encodings.length) {
            if(pattern == 148) {
               return 42;
            }

            throw NotFoundException.getNotFoundInstance();
         }

         if(encodings[index] == pattern) {
            return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(index);
         }

         ++index;
      }
   }

   /**
    * Expands two-character escapes into full ASCII. A '+', '$', '%' or '/' with nothing after it
    * raises FormatException.
    */
   public static String h(CharSequence encoded) throws FormatException {
      int length = encoded.length();
      StringBuilder decoded = new StringBuilder(length);

      for(int index = 0; index < length; ++index) {
         char current = encoded.charAt(index);
         if(current != '+' && current != '$' && current != '%' && current != '/') {
            decoded.append(current);
         } else {
            ++index;
            if(index >= length) {
               throw FormatException.getFormatInstance();
            }
            int next = encoded.charAt(index);
            char result;
            if(current != '$') {
               if(current != '%') {
                  if(current == '+') {
                     // "+A" becomes 'a': 65 + 32 = 97.
                     if(next < 65 || next > 90) {
                        throw FormatException.getFormatInstance();
                     }

                     next += 32;
                     result = (char)next;
                  } else if(current == '/') {
                     // "/A".."/O" shift down by 32, so "/A" gives '!'. "/Z" gives ':', and any
                     // other letter is rejected.
                     if(next >= 65 && next <= 79) {
                        next -= 32;
                        result = (char)next;
                     } else {
                        if(next != 90) {
                           throw FormatException.getFormatInstance();
                        }

                        result = ':';
                     }
                  } else {
                     result = '\0';
                  }
               } else if(next >= 65 && next <= 69) {
                  next -= 38;
                  result = (char)next;
               } else if(next >= 70 && next <= 74) {
                  next -= 11;
                  result = (char)next;
               } else if(next >= 75 && next <= 79) {
                  next += 16;
                  result = (char)next;
               } else if(next >= 80 && next <= 84) {
                  next += 43;
                  result = (char)next;
               } else if(next == 85) {
                  result = '\0';
               } else if(next == 86) {
                  result = '@';
               } else if(next == 87) {
                  result = '`';
               } else {
                  if(next != 88 && next != 89 && next != 90) {
                     throw FormatException.getFormatInstance();
                  }

                  result = '\u007f';
               }
            } else {
               // "$A".."$Z" become control codes 1..26.
               if(next < 65 || next > 90) {
                  throw FormatException.getFormatInstance();
               }

               next -= 64;
               result = (char)next;
            }

            decoded.append(result);
         }
      }

      return decoded.toString();
   }
}
