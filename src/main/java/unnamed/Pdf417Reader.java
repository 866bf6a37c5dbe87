/*
 * Decodes PDF417 barcodes from a binary image using ZXing types. decodeAll asks PdfScanner for
 * barcode locations. For each set of eight points it derives the minimum and maximum codeword
 * width from horizontal distances between the points, then passes points 4 to 7 and those widths
 * to ScanningDecoder. Each decoded barcode becomes a Result tagged PDF_417 that carries the points
 * and error-correction metadata. decode keeps only the first result.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements BarcodeReader {
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        Result[] result = decodeAll(image, hints, false);
        // An empty outcome of any kind is reported as NotFoundException instead of null.
        if (result == null || result.length == 0 || result[0] == null) {
            throw NotFoundException.d();
        }
        return result[0];
    }

    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple)
            throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<Result>();
        LookupResult detectorResult = PdfScanner.detect(image, hints, multiple);
        // Each item holds eight points, and entries may be null; the width helpers below handle
        // null.
        for (Point2[] points : detectorResult.getItems()) {
            DecoderResult decoderResult = ScanningDecoder.decode(detectorResult.getHeader(), points[4], points[5],
                    points[6], points[7], getMinCodewordWidth(points), getMaxCodewordWidth(points));
            Result result = new Result(decoderResult.h(), decoderResult.e(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.b());
            // Extra metadata is attached only when the decoder produced some.
            RequestOptions pdf417ResultMetadata = (RequestOptions) decoderResult.d();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        return results.toArray(new Result[results.size()]);
    }

    /**
     * Takes the widest of four horizontal distances, scaling the distances for pairs 6/2 and 7/3
     * by 17/18. Example: distances 34, 36, 30 and 35 give max(34, 36*17/18=34, 30, 35*17/18=33) =
     * 34. A missing point counts as 0, so it never wins.
     */
    public static int getMaxCodewordWidth(Point2[] p) {
        return Math.max(
                Math.max(getPointDistance(p[0], p[4]), getPointDistance(p[6], p[2]) * 17 / 18),
                Math.max(getPointDistance(p[1], p[5]), getPointDistance(p[7], p[3]) * 17 / 18));
    }

    public static int getMinCodewordWidth(Point2[] p) {
        // Works like the maximum, but a missing point counts as Integer.MAX_VALUE, so it is never
        // picked as the minimum while another distance exists.
        return Math.min(
                Math.min(getPointDistanceOrMax(p[0], p[4]), getPointDistanceOrMax(p[6], p[2]) * 17 / 18),
                Math.min(getPointDistanceOrMax(p[1], p[5]), getPointDistanceOrMax(p[7], p[3]) * 17 / 18));
    }

    @Override
    public void reset() {
    }

    /**
     * Only x-coordinates are used, so the result is the horizontal distance truncated to an int.
     */
    public static int getPointDistance(Point2 a, Point2 b) {
        return (a == null || b == null) ? 0 : (int) Math.abs(a.getX() - b.getX());
    }

    public static int getPointDistanceOrMax(Point2 a, Point2 b) {
        return (a == null || b == null) ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
    }
}
