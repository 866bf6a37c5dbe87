/*
 * Searches a zxing bit matrix for pairs of start and stop guard patterns and reports each as eight
 * corner points. detect scans once and, only when nothing turns up, scans a clone after calling
 * m() on it. findCandidates walks down the rows via scanRow, which finds the start pattern and
 * then looks for the stop pattern from its end; findVertices finds each pattern's first row and
 * follows it down. findGuardPattern collects run lengths along one row and patternMatchVariance
 * scores them against the expected widths.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PdfScanner {

    /**
     * Place findVertices' points (top-left, top-right, bottom-left, bottom-right) into the
     * eight-point result, so slots 0 to 3 hold the outer corners (start top and bottom, stop top
     * and bottom) and 4 to 7 the inner ones.
     */
    public static final int[] LEFT_ROW_INDICES = new int[] {0, 4, 1, 5};
    public static final int[] RIGHT_ROW_INDICES = new int[] {6, 2, 7, 3};

    /**
     * Relative run widths in units, 17 in all for the start and 18 for the stop; the first run is
     * counted where matrix.e() returns true.
     */
    public static final int[] START_PATTERN = new int[] {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] STOP_PATTERN = new int[] {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static LookupResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException {
        BitMatrix matrix = image.a();

        List<Point2[]> candidates = findCandidates(multiple, matrix);
        if (candidates.isEmpty()) {
            BitMatrix inverted = matrix.clone();
            inverted.m();

            candidates = findCandidates(multiple, inverted);

            return new LookupResult(inverted, candidates);
        } else {
            return new LookupResult(matrix, candidates);
        }
    }

    /**
     * Returns after the first hit unless multiple is set. Otherwise each hit moves the search to
     * the stop pattern's top-right point, or else the start pattern's inner top point; a row that
     * then yields nothing sends it to column 0, 5 rows below the lowest bottom point of all hits,
     * and a miss with no hit since that jump ends the scan.
     */
    public static List<Point2[]> findCandidates(boolean multiple, BitMatrix matrix) {
        final List<Point2[]> results = new ArrayList();

        int row = 0;
        int column = 0;
        boolean found = false;

        while (row < matrix.h()) {
            Point2[] vertices = scanRow(matrix, row, column);
            if (vertices[0] != null || vertices[3] != null) {
                results.add(vertices);
                if (!multiple) {
                    return results;
                }

                found = true;
                if (vertices[2] != null) {
                    column = (int) vertices[2].getX();
                    row = (int) vertices[2].getY();
                } else {
                    column = (int) vertices[4].getX();
                    row = (int) vertices[4].getY();
                }
            } else if (found) {
                // Nothing more in this row: continue below the lowest barcode found so far.
                found = false;
                column = 0;
                for (Point2[] barcode : results) {
                    if (barcode[1] != null) {
                        row = (int) Math.max(row, barcode[1].getY());
                    }
                    if (barcode[3] != null) {
                        row = Math.max(row, (int) barcode[3].getY());
                    }
                }
                row += 5;
            } else {
                break;
            }
        }

        return results;
    }

    /**
     * A found start pattern moves the stop search to its top-right point, so it looks only to the
     * right and from that pattern's first row down.
     */
    public static Point2[] scanRow(BitMatrix matrix, int row, int column) {
        int height = matrix.h();
        int width = matrix.l();

        final Point2[] results = new Point2[8];

        Point2[] vertices = findVertices(matrix, height, width, row, column, START_PATTERN);
        scatterInto(results, vertices, LEFT_ROW_INDICES);
        if (results[4] != null) {
            column = (int) results[4].getX();
            row = (int) results[4].getY();
        }

        vertices = findVertices(matrix, height, width, row, column, STOP_PATTERN);
        scatterInto(results, vertices, RIGHT_ROW_INDICES);

        return results;
    }

    /**
     * Steps down in strides of 5 rows until the pattern matches, climbs back to the first matching
     * row, then follows it down, taking a row only when both edges moved fewer than 5 pixels and
     * giving up after more than 25 misses in a row.
     */
    public static Point2[] findVertices(BitMatrix matrix, int height, int width, int row, int column, int[] pattern) {
        Point2[] results = new Point2[4];

        int min = row;
        boolean found = false;
        int[] vector = new int[pattern.length];

        while (min < height) {
            int[] location = findGuardPattern(matrix, column, min, width, false, pattern, vector);
            if (location != null) {
                found = true;
                // Move up while the pattern is still found, to get its first row.
                while (min > 0) {
                    int[] previous = findGuardPattern(matrix, column, --min, width, false, pattern, vector);
                    if (previous == null) {
                        min++;
                        break;
                    }

                    location = previous;
                }

                results[0] = new Point2(location[0], (float) min);
                results[1] = new Point2(location[1], (float) min);
                break;
            }
            min += 5;
        }

        int stopRow = min + 1;

        int skipped = 0;

        if (found) {
            int[] oldLocation = new int[]{(int) results[0].getX(), (int) results[1].getX()};

            for (; stopRow < height; stopRow++) {
                int[] location = findGuardPattern(matrix, oldLocation[0], stopRow, width, false, pattern, vector);
                if (location != null &&
                        Math.abs(oldLocation[0] - location[0]) < 5 &&
                        Math.abs(oldLocation[1] - location[1]) < 5) {
                    oldLocation = location;
                    skipped = 0;
                    continue;
                }
                if (skipped > 25) {
                    break;
                }
                skipped += 1;
            }

            // Removes the trailing misses and the row the loop stepped past: a last match at row
            // 40 followed by 26 misses breaks at stopRow 67 with skipped 26, and 67 - 27 = 40.
            stopRow -= skipped + 1;

            results[2] = new Point2(oldLocation[0], (float) stopRow);
            results[3] = new Point2(oldLocation[1], (float) stopRow);
        }

        // Patterns under 10 rows tall are dropped; with no match stopRow is min + 1, so that case
        // lands here too.
        if (stopRow - min < 10) {
            Arrays.fill(results, null);
        }

        return results;
    }

    public static void scatterInto(Point2[] into, Point2[] from, int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            into[indices[i]] = from[i];
        }
    }

    /**
     * When the run after the last expected one starts, the runs are scored; on a miss the first
     * two are dropped and the window slides one bar and one space right. Returns the first counted
     * x and the x where the match ended, or null.
     */
    public static int[] findGuardPattern(
            BitMatrix matrix,
            int column,
            int row,
            int width,
            boolean whiteFirst,
            int[] pattern,
            int[] counters
    ) {
        Arrays.fill(counters, 0, counters.length, 0);
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;

        int counterPosition = 0;
        int attempt = 0;

        // Step back over at most three set pixels left of the start column.
        while (matrix.e(column, row) && column > 0 && attempt++ < 3) {
            column -= 1;
        }

        int patternStart = column;
        int x = column;

        while (x < width) {
            boolean pixel = matrix.e(x, row);
            if (pixel ^ isWhite) {
                counters[counterPosition] += 1;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
                        return new int[] {patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            x += 1;
        }

        // A pattern reaching the right edge has no following run to trigger the check, so it is
        // scored here.
        if (counterPosition == patternLength - 1 &&
                patternMatchVariance(counters, pattern, 0.8f) < 0.42f) {
            return new int[] {patternStart, x - 1};
        }
        return null;
    }

    /**
     * Returns the summed absolute error divided by the pixel total, after scaling pattern units to
     * the measured size, or infinity if any run misses by more than minPatternFrac units. Example:
     * runs summing to 34 against the 17-unit start pattern give a unit of 2, so a first run of 15
     * against 16 adds 1, and with 0.8 each run may be off by at most 1.6.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float minPatternFrac) {
        int length = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            // If we don't even have one pixel per unit of bar width, assume this is too small
            // to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }

        float unitBarWidth = (float) total / (float) patternLength;
        float maxIndividualVariance = minPatternFrac * unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < length; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
