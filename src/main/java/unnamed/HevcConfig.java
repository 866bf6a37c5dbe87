package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

/**
 * Represents an HEVC decoder configuration record.
 */
public final class HevcConfig {
    /**
     * The NAL units, concatenated with start codes, or null if there are none.
     */
    public final List<byte[]> nalUnits;
    /**
     * The length in bytes that the NALUnitLength element in the sample data is encoded in.
     */
    public final int nalUnitLengthFieldLength;

    public HevcConfig(List<byte[]> nalUnits, int nalUnitLengthFieldLength) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    }

    /**
     * Parses HEVC configuration data.
     *
     * @param data A {@link ParsableByteArray} from which to read the HEVC configuration.
     * @return A parsed representation of the HEVC configuration data.
     * @throws ParserException If the data cannot be parsed as HEVC configuration data.
     */
    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        // Two passes over the same bytes: the first sizes the output buffer, the second fills it.
        try {
            // Skip to the NAL unit length size.
            data.skipBytes(21);
            // Only the low two bits hold the length size, so the field length is 1 to 4 bytes.
            int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

            // Calculate the combined size of all NAL units.
            int numberOfArrays = data.readUnsignedByte();
            // Saved so the second pass can rewind to the first array.
            int csdStartPosition = data.getPosition();
            int csdLength = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                // Skips the per-array header byte before the unit count.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit gains four bytes; for example two units of 10 and 20 bytes give
                    // 38.
                    csdLength += 4 + nalUnitLength; // Start code and NAL unit.
                    data.skipBytes(nalUnitLength);
                }
            }

            // Concatenate data for all NAL units.
            data.setPosition(csdStartPosition);
            byte[] buffer = new byte[csdLength];
            int bufferPosition = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Prefixes each unit with NalUnitUtil.NAL_START_CODE; the buffer size assumes this is four bytes
                    // long.
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferPosition,
                            NalUnitUtil.NAL_START_CODE.length);
                    bufferPosition += NalUnitUtil.NAL_START_CODE.length;
                    System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition,
                            nalUnitLength);
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }

            // No units yields null rather than an empty list.
            List<byte[]> initializationData = csdLength == 0 ? null : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, lengthSizeMinusOne + 1);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
