package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Parsed codec profile, level and codec string.
 */
public final class CodecParams {
    public final int profile;
    public final int level;
    public final String codecString;

    public CodecParams(int profile, int level, String codecString) {
        this.profile = profile;
        this.level = level;
        this.codecString = codecString;
    }

    /**
     * Parses the profile and level out of the bitstream and builds the codec string.
     *
     * @param bitstream The bitstream to read from.
     * @return The codec parameters, or null if the profile is not supported.
     */
    public static CodecParams parseFromBitstream(ParsableByteArray bitstream) {
        // The profile byte follows two skipped bytes.
        bitstream.skipBytes(2);
        int profileAndFirstLevelBit = bitstream.readUnsignedByte();
        // The profile is the upper 7 bits; the level takes this byte's low bit above the next
        // byte's top 5 bits, 6 bits in all.
        int profile = profileAndFirstLevelBit >> 1;
        // The lowest bit of the first byte is the top bit of the level.
        int level = ((profileAndFirstLevelBit & 0x01) << 5) | ((bitstream.readUnsignedByte() >> 3) & 0x1F);

        String codecsPrefix;
        switch (profile) {
            case 4:
            case 5:
                codecsPrefix = "dvhe";
                break;
            case 8:
                codecsPrefix = "hev1";
                break;
            case 9:
                codecsPrefix = "avc3";
                break;
            default:
                return null;
        }
        // ".0" is prepended as is, so bytes 0x10 0x40 give profile 8, level 8 and "hev1.08.08",
        // while level 13 gives ".013".
        String codecs = codecsPrefix + ".0" + profile + ".0" + level;
        return new CodecParams(profile, level, codecs);
    }
}
