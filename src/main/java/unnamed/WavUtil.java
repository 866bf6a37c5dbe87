package unnamed;

/**
 * Maps WAV header format types and bit depths to encoding constants, and holds the four-character
 * chunk tags as integer codes.
 */
public final class WavUtil {

    private static final int TYPE_PCM = 0x0001;
    private static final int TYPE_FLOAT = 0x0003;
    private static final int TYPE_WAVE_FORMAT_EXTENSIBLE = 0xFFFE;
    private static final int TYPE_ALAW = 0x0006;
    private static final int TYPE_ULAW = 0x0007;
    public static final int TAG_RIFF = MediaUtils.integerCodeFor("RIFF");
    public static final int TAG_WAVE = MediaUtils.integerCodeFor("WAVE");
    public static final int TAG_FMT = MediaUtils.integerCodeFor("fmt ");
    public static final int TAG_DATA = MediaUtils.integerCodeFor("data");

    public static int getEncoding(int formatType, int bitsPerSample) {
        switch(formatType) {
            // PCM and WAVE_FORMAT_EXTENSIBLE both use the bit depth, so an extensible header is
            // decoded like plain PCM.
            case TYPE_PCM:
                return MediaUtils.pcmEncodingFor(bitsPerSample);
            case TYPE_ALAW:
                return 536870912;
            case TYPE_ULAW:
                return 268435456;
            case TYPE_WAVE_FORMAT_EXTENSIBLE:
                return MediaUtils.pcmEncodingFor(bitsPerSample);
            case TYPE_FLOAT:
                // Float data is supported only at 32 bits; 64-bit floats fall back to 0.
                return bitsPerSample == 32 ? 4 : 0;
        }
        // Unknown format types give 0.
        return 0;
    }

}
