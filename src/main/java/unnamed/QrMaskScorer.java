/*
 * Computes four QR mask penalty scores over a ByteMatrix of 1 (dark) and 0 (light) modules: long
 * runs, 2×2 blocks, finder-like patterns and dark balance. It also tests whether a mask pattern
 * applies at a module.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Scores a QR mask by the penalty rules of its module pattern.
 */
public final class QrMaskScorer {

  public static int scoreRuns(ByteMatrix matrix) {
    return scoreRunsAlong(matrix, true) + scoreRunsAlong(matrix, false);
  }

  public static int scoreRunsAlong(ByteMatrix matrix, boolean checkRow) {
    int firstLimit = checkRow ? matrix.getHeight() : matrix.getWidth();
    int secondLimit = checkRow ? matrix.getWidth() : matrix.getHeight();
    byte[][] bits = matrix.getArray();

    int totalPenalty = 0;
    for (int i = 0; i < firstLimit; i++) {
      // -1 matches no module value, so the first module of a line always starts a new run.
      byte previous = -1;
      int runLength = 0;
      for (int j = 0; j < secondLimit; j++) {
        byte current = checkRow ? bits[i][j] : bits[j][i];
        if (current == previous) {
          runLength++;
        } else {
          if (runLength >= 5) {
            // A run of 5 costs 3 and each extra module costs 1 more, so a run of 7 adds 5.
            totalPenalty += runLength - 5 + 3;
          }
          runLength = 1;
          previous = current;
        }
      }
      // Closes a run that reaches the end of the line.
      if (runLength >= 5) {
        totalPenalty += runLength - 5 + 3;
      }
    }
    return totalPenalty;
  }

  public static int scoreBlocks(ByteMatrix matrix) {
    byte[][] bits = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int total = 0;
    for (int i = 0; i < height - 1; i++) {
      byte[] row = bits[i];
      for (int j = 0; j < width - 1; j++) {
        byte value = row[j];
        // Overlapping blocks count separately: a 3×3 single-colour area holds four 2×2 blocks and
        // scores 12.
        if (value == row[j + 1] && value == bits[i + 1][j] && value == bits[i + 1][j + 1]) {
          total++;
        }
      }
    }
    return 3 * total;
  }

  public static int scoreFinderPatterns(ByteMatrix matrix) {
    byte[][] bits = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int total = 0;
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        byte[] row = bits[i];
        // Finder-like 1011101 run with a light area on one side
        if (j + 6 < width && row[j] == 1 && row[j + 1] == 0 && row[j + 2] == 1 && row[j + 3] == 1 && row[j + 4] == 1 && row[j + 5] == 0 && row[j + 6] == 1
            && (isWhiteRun(row, j - 4, j) || isWhiteRun(row, j + 7, j + 11))) {
          total += 1;
        }
        // The same 1:1:3:1:1 dark-light test runs down column j; each match, horizontal or
        // vertical, is worth 40 in the result.
        if (i + 6 < height && bits[i][j] == 1 && bits[i + 1][j] == 0 && bits[i + 2][j] == 1 && bits[i + 3][j] == 1 && bits[i + 4][j] == 1 && bits[i + 5][j] == 0 && bits[i + 6][j] == 1
            && (isWhiteColumnRun(bits, j, i - 4, i) || isWhiteColumnRun(bits, j, i + 7, i + 11))) {
          total += 1;
        }
      }
    }
    return total * 40;
  }

  public static int scoreDarkBalance(ByteMatrix matrix) {
    byte[][] bits = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int dark = 0;
    for (int i = 0; i < height; i++) {
      byte[] row = bits[i];
      for (int j = 0; j < width; j++) {
        if (row[j] == 1) {
          dark++;
        }
      }
    }
    int totalPixels = matrix.getHeight() * matrix.getWidth();
    // Integer math counts whole 5% steps away from half dark. With 441 modules and 250 dark: |500
    // - 441| × 10 / 441 = 1 step, times 10 = 10. An empty matrix divides by zero.
    return Math.abs((dark << 1) - totalPixels) * 10 / totalPixels * 10;
  }

  /**
   * True where the pattern's formula gives 0, which marks the module to be flipped; a pattern
   * outside 0 to 7 throws.
   */
  public static boolean isMaskBitSet(int maskPattern, int x, int y) {
    int mask;
    switch (maskPattern) {
      case 0:
        mask = (x + y) & 1;
        break;
      case 1:
        mask = y & 1;
        break;
      case 2:
        mask = x % 3;
        break;
      case 3:
        mask = (x + y) % 3;
        break;
      case 4:
        mask = ((y / 2) + (x / 3)) & 1;
        break;
      case 5:
        int tmp = x * y;
        // Not reduced by & 1, so this is zero only when both terms are zero.
        mask = (tmp & 1) + (tmp % 3);
        break;
      case 6:
        tmp = x * y;
        mask = ((tmp & 1) + (tmp % 3)) & 1;
        break;
      case 7:
        mask = (((x * y) % 3) + ((x + y) & 1)) & 1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return mask == 0;
  }

  public static boolean isWhiteRun(byte[] row, int min, int max) {
    // Bounds are clamped to the row, so near an edge fewer modules are checked. An empty range,
    // such as the left side at j = 0, counts as light.
    min = Math.max(min, 0);
    max = Math.min(max, row.length);
    for (int i = min; i < max; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }

  public static boolean isWhiteColumnRun(byte[][] bits, int column, int min, int max) {
    min = Math.max(min, 0);
    // max is clamped to the row count, which is the column's length.
    max = Math.min(max, bits.length);
    for (int i = min; i < max; i++) {
      if (bits[i][column] == 1) {
        return false;
      }
    }
    return true;
  }

}
