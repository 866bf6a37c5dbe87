/*
 * Encodes UPC-A barcodes by turning them into EAN-13 with a leading zero and passing them to the
 * zxing EAN-13 writer; any other format is rejected.
 */
package unnamed;
import com.google.zxing.oned.EAN13Writer;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

/**
 * This object renders a UPC-A code as a {@link BitMatrix}.
 */
public final class UpcAWriter implements BarcodeWriter2 {

  public final EAN13Writer subWriter = new EAN13Writer();

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    // UPC-A is EAN-13 with a leading 0, e.g. "036000291452" is encoded as "0036000291452".
    return subWriter.encode('0' + contents, BarcodeFormat.EAN_13, width, height, hints);
  }

}
