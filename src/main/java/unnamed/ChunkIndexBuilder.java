/*
 * Cuts samples, whose sizes are counted in frames of frameSize bytes, into chunks no larger than
 * 8192 bytes. It returns their byte offsets, byte sizes, start times and flags as parallel arrays
 * in ChunkData. A first pass counts the chunks so the arrays are sized exactly, and a second pass
 * fills them while tracking the running frame count.
 */
package unnamed;

public final class ChunkIndexBuilder {
    /** Splits fixed-size samples into chunks of at most 8192 bytes each. */
    public static ChunkData build(
      int frameSize, long[] sampleOffsets, int[] sampleSizes, long samplesPerFrame) {
        // Frames per chunk: with frameSize 4 this is 2048, so a 5000-frame sample becomes chunks
        // of 2048, 2048 and 904 frames, which are 8192, 8192 and 3616 bytes.
        int maxSizeInFrames = 8192 / frameSize;
        int chunkCount = 0;
        for (int length : sampleSizes) {
            chunkCount += MathUtils.ceilDivide(length, maxSizeInFrames);
        }

        long[] offsets = new long[chunkCount];
        int[] sizes = new int[chunkCount];
        long[] timesUs = new long[chunkCount];
        int[] flags = new int[chunkCount];
        int sampleIndex = 0;
        int chunkIndex = 0;
        int maxSize = 0;
        for (int index = 0; index < sampleSizes.length; index++) {
            int length = sampleSizes[index];
            long offset = sampleOffsets[index];
            while (length > 0) {
                int chunkLength = Math.min(maxSizeInFrames, length);
                offsets[chunkIndex] = offset;
                sizes[chunkIndex] = frameSize * chunkLength;
                maxSize = Math.max(maxSize, sizes[chunkIndex]);
                // A chunk's start time is the number of frames in all earlier chunks times
                // samplesPerFrame.
                timesUs[chunkIndex] = sampleIndex * samplesPerFrame;
                // every chunk is flagged as a sync sample
                flags[chunkIndex] = 1;
                offset += sizes[chunkIndex];
                sampleIndex += chunkLength;
                length -= chunkLength;
                chunkIndex++;
            }
        }

        // Duration is the total frame count times samplesPerFrame.
        return new ChunkData(offsets, sizes, maxSize, timesUs, flags, samplesPerFrame * sampleIndex);
    }

    public static final class ChunkData {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] timestamps;
        public final int[] flags;
        public final long duration;

        public ChunkData(long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] flags, long duration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.timestamps = timestamps;
            this.flags = flags;
            this.duration = duration;
        }
    }
}
