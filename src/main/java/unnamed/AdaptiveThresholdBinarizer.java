package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;

/**
 * Thresholds each 8x8 block against the average black point of the 5x5 blocks around it. Images
 * smaller than 40 pixels on either side fall back to the histogram binarizer.
 */
public final class AdaptiveThresholdBinarizer extends HistogramBinarizer {
    private static final int BLOCK_SIZE = 8;
    private static final int BLOCK_SIZE_POWER = 3;
    private static final int BLOCK_SIZE_MASK = (BLOCK_SIZE - 1);
    private static final int MINIMUM_DIMENSION = BLOCK_SIZE * 5;
    private static final int MIN_DYNAMIC_RANGE = 24;

    public Session matrix;

    public AdaptiveThresholdBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Calculates a single black point for each block of pixels and saves it away.
     */
    public static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        // Edge blocks are clamped to the last full 8-pixel window, so they overlap the previous
        // block instead of reading past the image.
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        int[][] blackPoints = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << BLOCK_SIZE_POWER;
            if (yOffset > maxYOffset) { yOffset = maxYOffset; }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) { xOffset = maxXOffset; }

                int sum = 0;
                int min = 0xFF;
                int max = 0;
                int row = 0;
                for (int yy = yOffset * width + xOffset; row < BLOCK_SIZE; row++, yy += width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = luminances[yy + xx] & 0xFF;
                        sum += pixel;
                        // still looking for good contrast
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tracking once dynamic range is met
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // finish the rest of the rows quickly
                        for (row++, yy += width; row < BLOCK_SIZE; row++, yy += width) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += luminances[yy + xx] & 0xFF;
                            }
                        }
                    }
                }

                // The default estimate is the average of the values in the block.
                int average = sum >> 6;
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    // If variation within the block is low, assume this is a block with only light or only
                    // dark pixels. In that case we do not want to use the average, as it would divide this
                    // low contrast area into black and white pixels, essentially creating data out of noise.
                    //
                    // The default assumption is that the block is light/background. Since no estimate for
                    // the level of dark pixels exists locally, use half the min for the block.
                    average = min / 2;

                    if (y > 0 && x > 0) {
                        // Correct the "white background" assumption for blocks that have neighbors by comparing
                        // the pixels in this block to the previously calculated black points. This is based on
                        // the fact that dark barcode symbology is always surrounded by some amount of light
                        // background for which reasonable black point estimates were made. The bp estimated at
                        // the boundaries is used for the interior.

                        // The (min < bp) is arbitrary but works better than other heuristics that were tried.
                        int averageNeighborBlackPoint = (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * Fills out a bit matrix for presentation to caller by comparing individual pixels
     * to a sensed black point threshold.
     * @param luminances Intensities array of the specified image we're thresholding.
     * @param subWidth Number of columns specified by the user in the source luminance array.
     * @param subHeight Number of rows specified by the user in the source luminance array.
     * @param width Actual luminance source width.
     * @param height Actual luminance source height.
     * @param blackPoints Calculated local black points for pixel thresholding.
     * @param matrix Output bit matrix.
     */
    public static void calculateThresholdForBlock(byte[] luminances,
                                                  int subWidth, int subHeight, int width, int height, int[][] blackPoints,
                                                  Session matrix) {
        int maxYOffset = height - BLOCK_SIZE;
        int maxXOffset = width - BLOCK_SIZE;
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << BLOCK_SIZE_POWER;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            // Clamping to 2 and subHeight-3 keeps the 5x5 window inside the grid, which assumes at
            // least 5 blocks in each direction; the 40 pixel minimum guarantees that.
            int top = clamp(y, 2, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << BLOCK_SIZE_POWER;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int left = clamp(x, 2, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // 25 is the 5x5 neighbourhood of block black points.
                int average = sum / 25;
                fillBlock(luminances, xOffset, yOffset, average, width, matrix);
            }
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Applies a single threshold to a block of pixels.
     */
    public static void fillBlock(byte[] luminances, int xoffset, int yoffset, int threshold,
                                 int stride, Session matrix) {
        for (int y = 0, offset = yoffset * stride + xoffset; y < BLOCK_SIZE; y++, offset += stride) {
            for (int x = 0; x < BLOCK_SIZE; x++) {
                int pixel = luminances[offset + x] & 0xff;
                // Comparison needs to be <= so that black == 0 pixels are black
                // even if the threshold is 0.
                if (pixel <= threshold) {
                    matrix.set(xoffset + x, yoffset + y);
                }
            }
        }
    }

    @Override
    public ImageBinarizer createBinarizer(LuminanceSource source) {
        return new AdaptiveThresholdBinarizer(source);
    }

    @Override
    public Session buildBlackMatrix() throws NotFoundException {
        // The matrix is cached, so later calls return the same instance even if the source
        // changes.
        if (matrix != null) {
            return matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] luminances = source.getMatrix();
            // Rounds up the number of blocks; for example, a width of 100 gives 12 full blocks
            // plus one partial, so 13.
            int subWidth = width >> BLOCK_SIZE_POWER;
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SIZE_POWER;
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);

            Session newMatrix = new Session(width, height);
            calculateThresholdForBlock(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            matrix = newMatrix;
        } else {
            // If the image is too small, fall back to the global histogram approach.
            matrix = super.buildBlackMatrix();
        }
        return matrix;
    }
}
