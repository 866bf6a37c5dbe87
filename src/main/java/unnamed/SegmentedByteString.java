/*
 * A read-only view over the first byteCount bytes of a Buffer that keeps the buffer's own segment
 * arrays instead of copying them. The constructor records each segment's array, cumulative end
 * offset and start position, and marks the segments shared. Byte lookups and range comparisons use
 * segment() to find where an offset lives. Most other operations, such as hex, utf8, the hashes,
 * substring and serialization, first copy everything into a plain ByteString through toByteArray.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * Arrays taken from the buffer's segments, in buffer order. Entry i pairs with segmentEnds[i]
     * and segmentEnds[segments.length + i].
     */
    public final transient byte[][] segments;
    /**
     * The first {@code segments.length} entries hold the cumulative end offset of each segment;
     * the next {@code segments.length} entries hold the position where each segment's bytes start
     * in its data array.
     */
    public final transient int[] segmentEnds;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        // The superclass gets no array, so every read here goes through segments and segmentEnds.
        super(null);
        // Throws unless 0 <= byteCount <= buffer.size.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        // The first pass only counts, visiting segments until their readable sizes add up to
        // byteCount. For example, sizes 5, 3 and 8 with byteCount 10 give offsets 5, 8 and 16 and
        // a count of 3.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            // Buffer segments are expected to hold at least one byte, so one with limit == pos is
            // treated as a broken buffer.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and fill segmentEnds.
        this.segments = new byte[segmentCount][];
        this.segmentEnds = new int[segmentCount * 2];
        offset = 0;
        int segmentOffset = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentOffset] = s.data;
            offset += s.limit - s.pos;
            // Despite sharing more bytes, only report having up to byteCount.
            segmentEnds[segmentOffset] = offset > byteCount ? byteCount : offset;
            segmentEnds[segments.length + segmentOffset] = s.pos;
            // Marking the segment shared keeps the buffer from writing into these arrays in place
            // while this string still reads them.
            s.shared = true;
            segmentOffset++;
        }
    }

    /**
     * Serialized as a plain, unsegmented ByteString.
     */
    private Object writeReplace() {
        return toByteString();
    }

    @Override
    public byte[] toByteArray() {
        // The last cumulative end is the total size. Segment s adds segmentEnds[s] minus the
        // previous end bytes, copied from its recorded start position.
        byte[] result = new byte[segmentEnds[segments.length - 1]];
        int segmentCount = segments.length;
        for (int s = 0, pos = 0; s < segmentCount; s++) {
            int segPos = segmentEnds[segmentCount + s];
            int nextSegmentOffset = segmentEnds[s];
            System.arraycopy(segments[s], segPos, result, pos, nextSegmentOffset - pos);
            pos = nextSegmentOffset;
        }
        return result;
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public void write(Buffer buffer) {
        int segmentCount = segments.length;
        int gapBeginningOffset = 0;
        for (int segmentOffset = 0; segmentOffset < segmentCount; segmentOffset++) {
            int segPos = segmentEnds[segmentCount + segmentOffset];
            int bytesInSegment = segmentEnds[segmentOffset] - gapBeginningOffset;
            // Each new segment points at the same array and range, flagged shared and not owned,
            // so the target buffer reads these bytes without a copy.
            Segment target = new Segment(segments[segmentOffset], segPos, segPos + bytesInSegment,
                true, false);
            // An empty buffer gets the segment as a one-element circular list. Otherwise push
            // links it after the current tail, which is head.prev.
            if (buffer.head == null) {
                buffer.head = target.next = target.prev = target;
            } else {
                buffer.head.prev.push(target);
            }
            gapBeginningOffset += bytesInSegment;
        }
        // The buffer's size grows by the total appended, which equals size().
        buffer.size += gapBeginningOffset;
    }

    /**
     * Returns the index of the segment that contains the byte {@code pos}.
     */
    public final int segment(int pos) {
        // Searching for pos + 1 among the cumulative ends finds the first segment whose end is
        // past pos. With ends 5, 8, 10: pos 4 finds 5 at index 0; pos 5 misses and ~i gives
        // insertion point 1; pos 7 finds 8 at index 1.
        int i = Arrays.binarySearch(segmentEnds, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public boolean equals(Object o) {
        // Any ByteString with the same size and bytes is equal, however its bytes are split into
        // segments.
        if (o == this) return true;
        if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            if (that.size() == size() && rangeEquals(0, that, 0, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 counts as not yet computed, so contents whose hash is 0 are hashed again on
        // each call.
        int result = hashCode;
        if (result != 0) return result;

        // The same 31-based fold as Arrays.hashCode over the bytes, run across the segments in
        // place without building a copy.
        result = 1;
        int segmentCount = segments.length;
        for (int gapStart = 0, segmentOffset = 0; segmentOffset < segmentCount; segmentOffset++) {
            byte[] segment = segments[segmentOffset];
            int segPos = segmentEnds[segmentCount + segmentOffset];
            int innerGapLength = segmentEnds[segmentOffset] - gapStart;
            int segLimit = innerGapLength + segPos;
            for (int i = segPos; i < segLimit; i++) {
                result = 31 * result + segment[i];
            }
            gapStart = segmentEnds[segmentOffset];
        }
        hashCode = result;
        return result;
    }

    @Override
    public byte getByte(int pos) {
        // Bounds are checked against the total size before the search, so pos < 0 or pos >= size()
        // throws.
        Util.checkOffsetAndCount(segmentEnds[segments.length - 1], pos, 1);
        int segment = segment(pos);
        int segmentOffset = segment == 0 ? 0 : segmentEnds[segment - 1];
        int segmentPos = segmentEnds[segments.length + segment];
        // With ends 5, 8, 10, pos 6 falls in segment 1, which starts at logical offset 5, so the
        // byte sits at that segment's start position plus 1.
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public byte[] internalArray() {
        return toByteArray();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public boolean rangeEquals(
        int offset, ByteString other, int otherOffset, int byteCount) {
        // An out-of-range offset returns false instead of throwing. otherOffset is left for
        // other.rangeEquals to check.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        // Each pass compares one segment's bytes from offset onward, capped by byteCount, then
        // advances all three counters. For example, offset 6 and byteCount 3 with ends 5, 8, 10
        // compares 2 bytes in segment 1 and then 1 byte in segment 2.
        for (int segmentIndex = segment(offset); byteCount > 0; segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            int upstreamPos = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            int gapBeginningOffset = segmentEnds[segmentIndex];
            // upstreamPos equals segmentOffset, so this is segmentEnds[segmentIndex] - offset, the
            // bytes left in this segment from offset on.
            int segmentBytesToRead = gapBeginningOffset - segmentOffset + upstreamPos - offset;
            int pos = offset - segmentOffset + segmentEnds[segments.length + segmentIndex];
            segmentBytesToRead = Math.min(byteCount, segmentBytesToRead);
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], pos, segmentBytesToRead)) {
                return false;
            }
            offset += segmentBytesToRead;
            otherOffset += segmentBytesToRead;
            byteCount -= segmentBytesToRead;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // This overload checks both ranges up front, so a range outside either side returns false.
        if (offset < 0 || offset > size() - byteCount
            || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int segmentIndex = segment(offset); byteCount > 0; segmentIndex++) {
            int segmentOffset = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            int upstreamPos = segmentIndex == 0 ? 0 : segmentEnds[segmentIndex - 1];
            int gapBeginningOffset = segmentEnds[segmentIndex];
            int segmentBytesToRead = gapBeginningOffset - segmentOffset + upstreamPos - offset;
            int pos = offset - segmentOffset + segmentEnds[segments.length + segmentIndex];
            segmentBytesToRead = Math.min(byteCount, segmentBytesToRead);
            if (!Util.arrayRangeEquals(segments[segmentIndex], pos, other, otherOffset,
                segmentBytesToRead)) {
                return false;
            }
            offset += segmentBytesToRead;
            otherOffset += segmentBytesToRead;
            byteCount -= segmentBytesToRead;
        }
        return true;
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    public ByteString md5() {
        return toByteString().md5();
    }

    @Override
    public int size() {
        // The last cumulative end, which equals the byteCount given to the constructor.
        return segmentEnds[segments.length - 1];
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString sha1() {
        return toByteString().sha1();
    }
}
