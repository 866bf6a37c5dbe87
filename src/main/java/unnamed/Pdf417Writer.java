/*
 * Encodes text as a PDF417 barcode into a zxing BitMatrix sized for a requested width and height.
 * encode checks the format, applies optional hints, then calls encodeScaled. encodeScaled builds
 * the barcode, rotates it when its orientation differs from the target's, and picks the largest
 * whole scale that fits. buildMatrixWithMargin then copies the rows into a cleared BitMatrix
 * padded by the margin.
 */
package unnamed;

import com.google.zxing.Writer;
import com.google.zxing.pdf417.encoder.Compaction;

import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

  public static  BitMatrix buildMatrixWithMargin(byte[][] matrix, int margin) {
    BitMatrix mat = new BitMatrix(matrix[0].length + 2 * margin, matrix.length + 2 * margin);
    mat.clear();
    // Rows are written from the bottom up: source row 0 lands at height - margin - 1, so the
    // output is vertically reversed relative to the byte array.
    for (int y = mat.getHeight()  - margin - 1, matY = 0; matY < matrix.length; y--, matY++) {
      byte[] matrixY = matrix[matY];
      for (int x = 0; x < matrix[0].length; x++) {
        if (matrixY[x] == 1) {
          mat.set(x + margin, y);
        }
      }
    }
    return mat;
  }

  public static  BitMatrix encodeScaled(PDF417 encoder,
                                        String contents,
                                        int errorCorrectionLevel,
                                        int width,
                                        int height,
                                        int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

    // At base scale each module is one unit wide and four tall. This copy decides orientation and
    // the fit.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // Rotates when the target's orientation and the matrix's disagree. For example, a 100 wide by
    // 300 tall target with a 50 wide by 20 tall matrix rotates.
    if ((height > width) != (originalScale[0].length < originalScale.length)) {
      originalScale = rotateMatrix(originalScale);
      rotated = true;
    }

    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    // The smaller integer ratio keeps both axes inside the target. For a 400x100 target over a
    // 100x20 matrix, scaleX 4 and scaleY 5 give 4.
    int scale = scaleX >= scaleY ? scaleY : scaleX;
    // A fit below 2, including 0 when the target is smaller than the barcode, returns the unscaled
    // matrix. Larger fits regenerate the matrix at the 1:4 ratio and rotate it again if needed.
    if (scale > 1) {
      byte[][] scaledMatrix =
          encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return buildMatrixWithMargin(scaledMatrix, margin);
    }
    return buildMatrixWithMargin(originalScale, margin);
  }

  public static byte[][] rotateMatrix(byte[][] matrix) {
    // Swaps the dimensions: source row y becomes destination column length - y - 1, which is a
    // quarter turn.
    byte[][] rotated = new byte[matrix[0].length][matrix.length];
    for (int y = 0; y < matrix.length; y++) {
      int y2 = matrix.length - y - 1;
      for (int x = 0; x < matrix[0].length; x++) {
        rotated[x][y2] = matrix[y][x];
      }
    }
    return rotated;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType,?> hints) throws WriterException {

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int margin = 30;
    int errorCorrectionLevel = 2;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // Most hints are read through toString, so typed values and their string forms both work.
        // PDF417_DIMENSIONS is instead cast and must be a Dimensions instance.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION)
            .toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMinCols(),
                              dimensions.getMaxCols(),
                              dimensions.getMinRows(),
                              dimensions.getMaxRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return encodeScaled(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

}
