/*
 * Reads UPC-A barcodes by running a shared EAN-13 reader and turning its results into UPC-A
 * results, since a UPC-A code is an EAN-13 code with a leading 0. Every decode path ends in
 * maybeReturnResult except decodeMiddle, which returns the EAN-13 reader's answer as is.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public final class UpcAReader extends OneDimensionalReader {
  public final OneDimensionalReader ean13Reader = new Ean13BarcodeReader();

  // Turns an EAN-13 result with a leading zero into a UPC-A result
  public static Result maybeReturnResult(Result result) throws FormatException {
    String text = result.getText();
    // Example: 0012345678905 becomes 012345678905; any other first digit throws FormatException,
    // since the code is then a plain EAN-13.
    if (text.charAt(0) == '0') {
      // Keeps the result points, drops raw bytes and relabels the format as UPC_A.
      Result upcaResult = new Result(text.substring(1), null, result.getResultPoints(),
          BarcodeType.UPC_A);
      // Metadata is copied only when the source result has some.
      if (result.getResultMetadata() != null) {
        upcaResult.putAllMetadata(result.getResultMetadata());
      }
      return upcaResult;
    }
    throw FormatException.getFormatInstance();
  }

  @Override
  public Result decode(BinaryImage image, Map<DecodeHint,?> hints)
      throws NotFoundException, FormatException {
    return maybeReturnResult(ean13Reader.decode(image, hints));
  }

  @Override
  public Result decodeRow(int rowNumber, BitWriter row, Map<DecodeHint,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    return maybeReturnResult(ean13Reader.decodeRow(rowNumber, row, hints));
  }

  @Override
  public int decodeMiddle(BitWriter row, int[] startRange, StringBuilder result)
      throws NotFoundException {
    return ean13Reader.decodeMiddle(row, startRange, result);
  }

  @Override
  public Result decodeRowWithGuard(int rowNumber, BitWriter row, int[] startGuardRange, Map<DecodeHint,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    return maybeReturnResult(ean13Reader.decodeRowWithGuard(rowNumber, row, startGuardRange, hints));
  }

  @Override
  public BarcodeType getBarcodeFormat() {
    return BarcodeType.UPC_A;
  }

}
