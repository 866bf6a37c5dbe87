/*
 * Mutable decoding cursor: a running bit count plus the current encoding mode, starting at 0 bits
 * in NUMERIC mode.
 */
package unnamed;

public final class EncodingState {
    public int bits = 0;
    public EncodingMode mode = EncodingMode.NUMERIC;

    public enum EncodingMode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }

    public int getBits() {
        return this.bits;
    }

    /**
     * Advances the position by the given amount, whereas setBits overwrites it; with bits 10,
     * addBits(4) gives 14.
     */
    public void addBits(int bits2) {
        this.bits += bits2;
    }

    public boolean isAlphaMode() {
        return this.mode == EncodingMode.ALPHA;
    }

    public boolean isIsoIec646Mode() {
        return this.mode == EncodingMode.ISO_IEC_646;
    }

    public void switchToAlpha() {
        this.mode = EncodingMode.ALPHA;
    }

    public void switchToIsoIec646() {
        this.mode = EncodingMode.ISO_IEC_646;
    }

    public void switchToNumeric() {
        this.mode = EncodingMode.NUMERIC;
    }

    public void setBits(int bits2) {
        this.bits = bits2;
    }
}
