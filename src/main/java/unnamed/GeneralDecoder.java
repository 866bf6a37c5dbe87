/*
 * Chooses and holds the decoder for a bit sequence from its leading bits, so that each subclass
 * decodes a single prefix pattern through decodeInformation. The constructor keeps the bits and
 * builds one QrBitStreamParser over them, which subclasses reach through getFieldParser and
 * getInformation.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public abstract class GeneralDecoder {

    public final BitWriter information;
    public final QrBitStreamParser fieldParser;

    public GeneralDecoder(BitWriter information) {
        this.information = information;
        this.fieldParser = new QrBitStreamParser(information);
    }

    // Picks the decoder from the leading bits of the information
    public static GeneralDecoder createDecoder(BitWriter information) {
        // A set bit 1 selects AiAndOtherDecoder at once; bit 0 is not read anywhere in this
        // method.
        if (information.get(1)) {
            return new AiAndOtherDecoder(information);
        }
        // At this point bit 1 is clear, so a clear bit 2 as well selects the numeric decoder.
        if (!information.get(2)) {
            return new NumericDecoder(information);
        }
        // Bits 1 and 2 are now known to be clear and set, so a read from offset 1 can only match
        // values that agree with that prefix. For example, 4 matches the pattern 0100.
        int firstBit = QrBitStreamParser.readBits(information, 1, 4);

        switch (firstBit) {
            case 4:
                return new WeightAi3103Encoder(information);
            case 5:
                return new GroupedFormatter(information);
        }
        int secondBit = QrBitStreamParser.readBits(information, 1, 5);

        switch (secondBit) {
            case 12:
                return new AiDate12Decoder(information);
            case 13:
                return new Gs1Zip393Decoder(information);
        }

        // The codes 56 to 63 map to AiDateDecoder argument pairs. Even codes use "310" and odd
        // codes "320", and each consecutive pair shares "11", "13", "15" or "17"; for example, 61
        // gives "320" and "15".
        int thirdBit = QrBitStreamParser.readBits(information, 1, 7);
        switch (thirdBit) {
            case 56:
                return new AiDateDecoder(information, "310", "11");
            case 57:
                return new AiDateDecoder(information, "320", "11");
            case 58:
                return new AiDateDecoder(information, "310", "13");
            case 59:
                return new AiDateDecoder(information, "320", "13");
            case 60:
                return new AiDateDecoder(information, "310", "15");
            case 61:
                return new AiDateDecoder(information, "320", "15");
            case 62:
                return new AiDateDecoder(information, "310", "17");
            case 63:
                return new AiDateDecoder(information, "320", "17");
        }

        // A prefix that matches no case throws IllegalStateException rather than a zxing
        // FormatException, and includes the bits' string form in the message.
        throw new IllegalStateException("unknown decoder: " + information);
    }

    public abstract String decodeInformation() throws NotFoundException, FormatException;

    public final QrBitStreamParser getFieldParser() {
        return fieldParser;
    }

    public final BitWriter getInformation() {
        return information;
    }

}
