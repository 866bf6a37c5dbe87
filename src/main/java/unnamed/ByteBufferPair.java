/*
 * Immutable holder for two ByteBuffers and three long values, with static accessors that each read
 * one field from a given pair.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferPair {
    public final ByteBuffer primary;
    public final long offset;
    public final long length;
    public final long capacity;
    public final ByteBuffer secondary;

    /**
     * Stores every argument as given with no range checks, so offset, length and capacity need not
     * agree; the buffers are kept by reference, not copied.
     */
    public ByteBufferPair(ByteBuffer primary, long offset, long length, long capacity, ByteBuffer secondary) {
        this.primary = primary;
        this.offset = offset;
        this.length = length;
        this.capacity = capacity;
        this.secondary = secondary;
    }

    public static ByteBuffer getPrimary(ByteBufferPair pair) {
        return pair.primary;
    }

    public static long getOffset(ByteBufferPair pair) {
        return pair.offset;
    }

    public static long getLength(ByteBufferPair pair) {
        return pair.length;
    }

    public static long getCapacity(ByteBufferPair pair) {
        return pair.capacity;
    }

    public static ByteBuffer getSecondary(ByteBufferPair pair) {
        return pair.secondary;
    }
}
