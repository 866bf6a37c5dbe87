/*
 * A node in a circular doubly linked list of byte buffers, holding readable bytes data[pos, limit)
 * in an 8192-byte array. Segments can share one array: sharedCopy marks the source as shared and
 * returns a non-owning view over the same bytes, and only an owner can receive writes. split,
 * writeTo and compact move bytes between neighbouring nodes, and push and pop relink the ring.
 * ll6.b() provides the segment for short splits, and ll6.a receives a segment after compact
 * empties it.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * When true, bytes before pos are not reclaimed by shifting, because another segment reads the
     * same array.
     */
    public boolean shared;
    /**
     * Only an owner accepts writes: writeTo throws and compact does nothing when the target is not
     * an owner.
     */
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    // Moves this segment's bytes into the previous one when they fit, then recycles this segment.
    public final void compact() {
        Segment segment = this.prev;
        // A segment that is its own prev is alone in the ring and has nothing to merge into.
        if (segment == this) {
            throw new IllegalStateException();
        }
        if (segment.owner) {
            int i = this.limit - this.pos;
            // Free space in prev is the room after its limit plus, when it is unshared, the room
            // before its pos: with pos 100 and limit 8000 it can take 292 bytes, so 300 readable
            // bytes here stay where they are.
            if (i > 8192 - segment.limit + (segment.shared ? 0 : segment.pos)) {
                return;
            }
            writeTo(segment, i);
            pop();
            ll6.a(this);
        }
    }

    public final Segment pop() {
        Segment segment = this.next;
        // Returns the successor after unlinking this node, or null when this was the only node; a
        // lone node's links point to itself, so the rewiring below leaves nothing broken.
        if (segment == this) {
            segment = null;
        }
        Segment segment2 = this.prev;
        segment2.next = this.next;
        Segment segment3 = this.next;
        segment3.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        Segment segment2 = this.next;
        segment2.prev = segment;
        this.next = segment;
        return segment;
    }

    public final Segment sharedCopy() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    public final Segment split(int i) {
        Segment prefix;
        if (i > 0 && i <= this.limit - this.pos) {
            // Prefixes of 1024 bytes or more share the array instead of copying; for example,
            // split(2000) on pos 0 and limit 5000 yields a shared prefix covering [0, 2000) placed
            // before this node, and this.pos becomes 2000.
            if (i >= 1024) {
                prefix = sharedCopy();
            } else {
                prefix = ll6.b();
                System.arraycopy(this.data, this.pos, prefix.data, 0, i);
            }
            prefix.limit = prefix.pos + i;
            this.pos += i;
            Segment segment = this.prev;
            segment.push(prefix);
            return prefix;
        }
        throw new IllegalArgumentException();
    }

    public final Segment unsharedCopy() {
        return new Segment(this.data.clone(), this.pos, this.limit, false, true);
    }

    public final void writeTo(Segment sink, int i) {
        if (sink.owner) {
            int sinkLimit = sink.limit;
            // When i bytes do not fit after sink.limit, an unshared sink first shifts its bytes to
            // index 0: pos 3000, limit 8000 and i 2000 give 5000 + 2000 ≤ 8192, so the bytes move
            // to [0, 5000) and the copy lands at 5000.
            if (sinkLimit + i > 8192) {
                if (!sink.shared) {
                    int sinkPos = sink.pos;
                    if ((sinkLimit + i) - sinkPos <= 8192) {
                        byte[] sinkData = sink.data;
                        System.arraycopy(sinkData, sinkPos, sinkData, 0, sinkLimit - sinkPos);
                        sink.limit -= sink.pos;
                        sink.pos = 0;
                    } else {
                        throw new IllegalArgumentException();
                    }
                } else {
                    throw new IllegalArgumentException();
                }
            }
            System.arraycopy(this.data, this.pos, sink.data, sink.limit, i);
            sink.limit += i;
            this.pos += i;
            return;
        }
        throw new IllegalArgumentException();
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
