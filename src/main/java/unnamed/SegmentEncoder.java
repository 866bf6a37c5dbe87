/*
 * Writes a slice of a byte array, from start for length bytes, as 8-bit values into a BitWriter.
 * Each value is preceded by 5-bit length headers in the places that writeBytes picks.
 */
package unnamed;

public final class SegmentEncoder extends EncodingNode {
    public final short start;
    public final short length;

    public SegmentEncoder(EncodingNode encodingNode, int i, int i2) {
        super(encodingNode);
        this.start = (short) i;
        this.length = (short) i2;
    }

    @Override
    public void writeBytes(BitWriter bitWriter, byte[] objArr) {
        for (int i = 0; i < this.length; i++) {
            short s = this.length;
            // Header cases by length. Up to 31: the marker 31 and then the length, both 5 bits,
            // before byte 0. From 32 to 62: 31,31 before byte 0, then 31 and length-31 before byte
            // 31; for length 40 that is 31,9. Above 62: 31 plus a 16-bit length-31 before byte 0
            // only.
            if (i == 0 || (i == 31 && s <= 62)) {
                bitWriter.appendBits(31, 5);
                if (s > 62) {
                    bitWriter.appendBits(s - 31, 16);
                } else if (i == 0) {
                    bitWriter.appendBits(Math.min((int) s, 31), 5);
                } else {
                    bitWriter.appendBits(s - 31, 5);
                }
            }
            bitWriter.appendBits(objArr[this.start + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + this.start + "::" + ((this.start + this.length) - 1) + ">";
    }
}
