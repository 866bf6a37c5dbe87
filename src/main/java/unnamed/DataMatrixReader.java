/*
 * Reads a Data Matrix symbol from a binary bitmap in one of two ways, chosen by the hints. If the
 * PURE_BARCODE hint is present, the module grid is sampled straight from the black bounding box,
 * which assumes an unrotated symbol with a white margin. Otherwise the Detector finds and samples
 * the grid and also reports corner points. Both paths pass the sampled bit grid to the same
 * Decoder, and its text, raw bytes, byte segments and error-correction level are copied into the
 * Result. The reader keeps no state between calls, so reset has nothing to clear.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {

    /**
     * Shared empty array reported as the result points in pure mode, because that path locates no
     * corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * A single Decoder is reused for every decode call on this reader.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    /**
     * Locates and decodes a Data Matrix code in an image.
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the key matters; its mapped value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits);
            points = NO_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect();
            decoderResult = decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                points, BarcodeFormat.DATA_MATRIX);
        // Metadata is attached only when the decoder supplied it, so absent entries stay out of
        // the result map.
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it.
     */
    public static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        // Both calls give {x, y} pixel coordinates; null means the image has no black pixel, so
        // there is nothing to sample.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The module size is measured once, from the top-left black pixel, and then applied to
        // every row and column.
        int moduleSize = computeModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        // Example: a bounding box from x 10 to 89 is 80 pixels, and with 4-pixel modules that
        // gives 20 columns; integer division drops any leftover pixels.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module.
        int nudge = moduleSize / 2;
        // Only top and left move. With 4-pixel modules the nudge is 2, so columns are sampled at x
        // = 12, 16, 20 and so on, each at a module's centre.
        top += nudge;
        left += nudge;

        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + x * moduleSize, iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Counts the black pixels running right from the top-left black pixel along its row. That
     * count is one module wide when the next module on the top row is white, as on a Data Matrix
     * top edge, which alternates.
     */
    public static int computeModuleSize(int[] leftTopBlack, BitMatrix image)
            throws NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A black run that reaches the right edge of the image has no end to measure, so it is
        // reported as not found.
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }

        int moduleSize = x - leftTopBlack[0];
        // This guard keeps the column and row divisions in extractPureBits from dividing by zero.
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }
}
