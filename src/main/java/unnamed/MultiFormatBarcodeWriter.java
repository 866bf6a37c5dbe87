/*
 * Picks a writer for the requested barcode format and delegates to it, passing the text, the
 * format, i, i2 and the hints unchanged. A new writer is made on each call, so nothing is kept
 * between calls.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

public final class MultiFormatBarcodeWriter implements BarcodeWriter {
    @Override
    public BarcodeMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        BarcodeWriter writer;
        switch (barcodeFormat) {
            case AZTEC:
                writer = new AztecWriter();
                break;
            case CODABAR:
                writer = new CodabarWriter();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case EAN_13:
                writer = new Ean13Writer();
                break;
            case EAN_8:
                writer = new Ean8Writer();
                break;
            case ITF:
                writer = new ItfWriter();
                break;
            case PDF_417:
                writer = new Pdf417Writer();
                break;
            case QR_CODE:
                writer = new QrCodeWriter();
                break;
            case UPC_A:
                writer = new UpcAWriter();
                break;
            case UPC_E:
                writer = new UpcEWriter();
                break;
            default:
                // A format with no case fails at once with IllegalArgumentException instead of
                // falling back to some default writer.
                throw new IllegalArgumentException("No encoder available for format " + barcodeFormat);
        }
        return writer.encode(str, barcodeFormat, i, i2, map);
    }
}
