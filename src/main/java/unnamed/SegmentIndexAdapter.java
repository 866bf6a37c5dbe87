/*
 * Exposes a segment index as an explicit timeline numbered from 0, with all times shifted by
 * timeOffset.
 */
package unnamed;

public final class SegmentIndexAdapter implements Timeline2 {
    public final SegmentIndexData segmentIndex;
    public final long timeOffset;

    public SegmentIndexAdapter(SegmentIndexData segmentIndex, long offset) {
        this.segmentIndex = segmentIndex;
        this.timeOffset = offset;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0;
    }

    @Override
    public int getSegmentCount(long periodDurationUs) {
        // The count is the length of the index, whatever periodDurationUs is.
        return segmentIndex.length;
    }

    @Override
    public long getSegmentNum(long timeUs, long periodDurationUs) {
        // Lookups add timeOffset while getTimeUs subtracts it: with an offset of 1000 and
        // timesUs[2] = 5000, getTimeUs(2) is 4000 and getSegmentNum(4000) searches for 5000.
        return segmentIndex.getChunkIndex(timeUs + timeOffset);
    }

    @Override
    public Period getSegmentUrl(long segmentNum) {
        // Segment numbers are cast to int and index the arrays directly, so they must be below
        // getSegmentCount.
        int i = (int) segmentNum;
        return new Period(null, segmentIndex.offsets[i], segmentIndex.sizes[i]);
    }

    @Override
    public long getTimeUs(long segmentNum) {
        return segmentIndex.timesUs[(int) segmentNum] - timeOffset;
    }

    @Override
    public long getDurationUs(long segmentNum, long periodDurationUs) {
        return segmentIndex.durationsUs[(int) segmentNum];
    }

    @Override
    public boolean isExplicit() {
        return true;
    }
}
