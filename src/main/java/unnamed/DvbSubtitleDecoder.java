/*
 * Decodes DVB subtitle samples through a DvbParser. Its subtitle and ancillary page ids are read
 * as two unsigned 16-bit values from the first initialization entry, which therefore needs at
 * least four bytes. When the reset flag is set, the parser state is cleared before the sample is
 * parsed.
 */
package unnamed;

import java.util.List;

/**
 * A {@link BufferedSubtitleDecoder} for DVB subtitles.
 */
public final class DvbSubtitleDecoder extends BufferedSubtitleDecoder {

    public final DvbParser decoder;

    /**
     * @param initializationData     The subtitle initialization data.
     */
    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        ByteSource2 initializationBuffer = new ByteSource2(initializationData.get(0));
        int subtitlePageId = initializationBuffer.readUnsignedShort();
        int ancillaryPageId = initializationBuffer.readUnsignedShort();
        decoder = new DvbParser(subtitlePageId, ancillaryPageId);
    }

    @Override
    public SubtitleOutput decodeSubtitle(byte[] data, int size, boolean reset) {
        if (reset) {
            decoder.reset();
        }
        return new SubtitleOutput(decoder.parse(data, size));
    }

}
