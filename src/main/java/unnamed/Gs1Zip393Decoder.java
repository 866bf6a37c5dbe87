/*
 * Decodes a GS1 bit payload into text with a "(393x)" AI prefix: a compressed GTIN, then the AI's
 * last digit, a three-digit number and the remaining general-purpose data.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Gs1Zip393Decoder extends Gs1BaseDecoder {

    public Gs1Zip393Decoder(BitWriter information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException, FormatException {
        // Fewer than 48 bits cannot hold the fixed fields read below, so decoding stops with
        // NotFoundException.
        if (getInformation().getSize() < 48) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder buf = new StringBuilder();
        appendCompressedGtin(buf, 8);
        int lastAIdigit = getGeneralDecoder().readNumber(48, 2);
        buf.append("(393").append(lastAIdigit).append(')');
        int firstThreeDigits = getGeneralDecoder().readNumber(50, 10);
        // Left-pads the 10-bit value to three digits: 7 becomes "007", 45 becomes "045".
        if (firstThreeDigits / 100 == 0) {
            buf.append('0');
        }
        if (firstThreeDigits / 10 == 0) {
            buf.append('0');
        }
        buf.append(firstThreeDigits);
        // The rest of the data starts at bit 60, right after the 10-bit field read at 50.
        buf.append(getGeneralDecoder().decodeFrom(60, null).getText());
        return buf.toString();
    }
}
