/*
 * Turns a string into an Aztec symbol and draws it onto a bit matrix of the requested size. encode
 * fills in defaults and reads any hints, then hands off to encodeToMatrix. encodeToMatrix checks
 * the format, converts the text to bytes with the chosen charset and passes them to AztecEncoder.
 * scaleMatrix then enlarges the symbol by a whole-number factor and centres it, leaving the unused
 * border clear.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes Aztec codes.
 *
 */
public final class AztecWriter implements BarcodeWriter {

	public AztecWriter() {
	}

	public static BitMatrix encodeToMatrix(String contents, BarcodeFormat format, int width, int height,
			Charset charset, int eccPercent, int layers) {
		// The format is checked before any encoding work, so a wrong format fails fast with no
		// partial output.
		if (format != BarcodeFormat.AZTEC) {
			throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
		}

		AztecCode aztec = AztecEncoder.encode(contents.getBytes(charset), eccPercent, layers);
		return scaleMatrix(aztec, width, height);
	}

	public static BitMatrix scaleMatrix(AztecCode aztec, int width, int height) {
		BitMatrix input = aztec.getMatrix();
		if (input == null) {
			throw new IllegalStateException();
		}
		int inputWidth = input.getWidth();
		int inputHeight = input.getHeight();
		// A requested size smaller than the symbol is raised to the symbol's own size, so the
		// scale factor below is at least 1 and no module is lost.
		int outputWidth = Math.max(width, inputWidth);
		int outputHeight = Math.max(height, inputHeight);

		// The largest whole factor that fits both axes is used, and the rest is split as padding.
		// For example, a 23x23 symbol at 100x80 gives min(4, 3) = 3, with left padding (100-69)/2
		// = 15 and top padding (80-69)/2 = 5.
		int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
		int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
		int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

		BitMatrix output = new BitMatrix(outputWidth, outputHeight);

		for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {

			for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {

				// Each dark module becomes a multiple-by-multiple block. Light modules are left
				// unset, because the new matrix starts all clear.
				if (input.get(inputX, inputY)) {
					output.setRegion(outputX, outputY, multiple, multiple);
				}
			}
		}
		return output;
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints) {

		// These defaults are used when hints is null or lacks a key. Hint values are read through
		// toString, so either strings or numbers work. A non-numeric error-correction or layers
		// value makes Integer.parseInt throw NumberFormatException.
		Charset charset = StandardCharsets.ISO_8859_1;
		int eccPercent = 33;
		int layers = 0;

		if (hints != null) {
			if (hints.containsKey(EncodeHint.CHARACTER_SET)) {
				charset = Charset.forName(hints.get(EncodeHint.CHARACTER_SET).toString());
			}
			if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
				eccPercent = Integer.parseInt(hints.get(EncodeHint.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHint.AZTEC_LAYERS)) {
				layers = Integer.parseInt(hints.get(EncodeHint.AZTEC_LAYERS).toString());
			}
		}
		return encodeToMatrix(contents, format, width, height, charset, eccPercent, layers);
	}

}
