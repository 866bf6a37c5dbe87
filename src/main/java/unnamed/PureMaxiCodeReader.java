/*
 * Reads a MaxiCode only from an image that contains just the code, unrotated. The black matrix is
 * sampled into a 30 by 33 grid and passed to MaxiCodeDecoder, and the resulting text and raw bytes
 * become a zxing Result with no result points. Decoding is refused unless the PURE_BARCODE hint is
 * present, and the error-correction level is added as metadata when the decoder reports one. The
 * reader keeps no per-call state, so reset has nothing to clear.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public final class PureMaxiCodeReader implements BarcodeReader {

    public static final Point2[] NO_POINTS = new Point2[0];

    public final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        // Only the presence of the key matters; its value is never read, so even a FALSE value
        // allows decoding.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }

        Session bits = extractBits(image.getBlackMatrix());
        DecoderResult decoderResult = decoder.decode(bits, hints);
        Result result = new Result(decoderResult.getText(),
                decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

        String ecLevel = decoderResult.getEcLevel();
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
     * Samples a 30 x 33 code from an unrotated image of it inside its enclosing rectangle;
     * odd rows are shifted by half a module.
     */
    public static Session extractBits(Session image) throws NotFoundException {

        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The rectangle is read as left, top, width and height, in that order.
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        Session bits = new Session(30, 33);
        for (int y = 0; y < 33; y++) {
            // Samples each row at its module centre. With a height of 330, row 0 gives top +
            // 165/33 = top + 5, and row 1 gives top + 495/33 = top + 15.
            int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // Odd rows add half a module's width. With a width of 300, x = 0 samples at left +
                // 5 on even rows and at left + 10 on odd rows.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

}
