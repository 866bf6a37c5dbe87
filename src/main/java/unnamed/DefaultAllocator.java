package unnamed;

import androidx.core.util.Preconditions;

import java.util.Arrays;

/**
 * Default {@link ItemQueue} implementation that hands out fixed-size ByteChunks and keeps released
 * ones for reuse up to a target buffer size.
 */
public final class DefaultAllocator implements ItemQueue {

    public final int individualAllocationLength;
    public final byte[] initialSingleAllocationHolder;
    public final ByteChunk[] singleAllocationHolder;
    public final boolean trimOnReset;

    /**
     * A LIFO stack of free chunks; entries at availableCount and above are always null.
     */
    public ByteChunk[] availableAllocations;
    public int availableCount;
    public int allocatedCount;
    public int targetBufferSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationLength) {
        this(trimOnReset, individualAllocationLength, 0);
    }

    public DefaultAllocator(boolean trimOnReset, int individualAllocationLength, int initialAllocationCount) {
        Preconditions.checkArgument(individualAllocationLength > 0);
        Preconditions.checkArgument(initialAllocationCount >= 0);
        this.trimOnReset = trimOnReset;
        this.individualAllocationLength = individualAllocationLength;
        availableCount = initialAllocationCount;
        // Spare room of 100 slots so releases rarely force a resize.
        availableAllocations = new ByteChunk[initialAllocationCount + 100];
        if (initialAllocationCount > 0) {
            // Initial chunks share one backing array, each at its own offset; they are never
            // dropped by clear.
            initialSingleAllocationHolder = new byte[initialAllocationCount * individualAllocationLength];
            for (int i = 0; i < initialAllocationCount; i++) {
                availableAllocations[i] = new ByteChunk(initialSingleAllocationHolder, i * individualAllocationLength);
            }
        } else {
            initialSingleAllocationHolder = null;
        }
        singleAllocationHolder = new ByteChunk[1];
    }

    @Override
    public synchronized ByteChunk getItem() {
        allocatedCount++;
        ByteChunk chunk;
        if (availableCount > 0) {
            chunk = availableAllocations[--availableCount];
            availableAllocations[availableCount] = null;
        } else {
            // When the pool is empty a fresh chunk of the fixed length is created; there is no
            // upper bound.
            chunk = new ByteChunk(new byte[individualAllocationLength], 0);
        }
        return chunk;
    }

    @Override
    public synchronized void addItem(ByteChunk chunk) {
        // A reused one-element array avoids allocating per release; it is only touched under the
        // lock.
        singleAllocationHolder[0] = chunk;
        addAll(singleAllocationHolder);
    }

    @Override
    public synchronized void clear() {
        // Keeps only enough free chunks to reach the target minus those in use, e.g. target 1000,
        // length 256 gives 4 chunks; with 1 allocated, 3 stay free.
        int targetChunkCount = MathUtils.ceilDivide(targetBufferSize, individualAllocationLength);
        int targetAllocationCount = Math.max(0, targetChunkCount - allocatedCount);
        if (targetAllocationCount >= availableCount) {
            // We're already at or below the target.
            return;
        }
        if (initialSingleAllocationHolder != null) {
            // Some allocations were initial allocations. Before we remove and release any of them,
            // shift the initial allocations to the front of the data structure.
            int lastInitialAllocationIndex = availableCount - 1;
            int firstAllocationIndex = 0;
            // A two-pointer swap moves initial chunks to the front so trimming from the back
            // removes only separately allocated ones.
            while (firstAllocationIndex <= lastInitialAllocationIndex) {
                if (availableAllocations[firstAllocationIndex].data == initialSingleAllocationHolder) {
                    firstAllocationIndex++;
                } else if (availableAllocations[lastInitialAllocationIndex].data != initialSingleAllocationHolder) {
                    lastInitialAllocationIndex--;
                } else {
                    ByteChunk firstAllocation = availableAllocations[firstAllocationIndex];
                    availableAllocations[firstAllocationIndex++] = availableAllocations[lastInitialAllocationIndex];
                    availableAllocations[lastInitialAllocationIndex--] = firstAllocation;
                }
            }
            // Allocations between firstAllocationIndex and availableCount are now guaranteed to be
            // non-initial. Update targetAllocationCount, if required, to avoid removing any initial
            // allocations.
            targetAllocationCount = Math.max(targetAllocationCount, firstAllocationIndex);
            if (targetAllocationCount >= availableCount) {
                // We're already at or below the target.
                return;
            }
        }
        Arrays.fill(availableAllocations, targetAllocationCount, availableCount, null);
        availableCount = targetAllocationCount;
    }

    @Override
    public synchronized void addAll(ByteChunk[] allocations) {
        // Grows to double size or to the exact need, whichever is larger.
        if (availableCount + allocations.length >= availableAllocations.length) {
            availableAllocations = Arrays.copyOf(availableAllocations,
                    Math.max(availableAllocations.length * 2, availableCount + allocations.length));
        }
        for (ByteChunk allocation : allocations) {
            availableAllocations[availableCount++] = allocation;
        }
        allocatedCount -= allocations.length;
        // Wakes threads waiting on this allocator after chunks are returned.
        notifyAll();
    }

    @Override
    public int size() {
        // Reports the chunk length, not the number of items.
        return individualAllocationLength;
    }

    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * individualAllocationLength;
    }

    /**
     * Drops the target buffer size to zero if this allocator trims on reset.
     */
    public synchronized void clearTargetBuffer() {
        if (trimOnReset) {
            setTargetBufferSize(0);
        }
    }

    /**
     * Sets the target buffer size and releases any allocations that now exceed it.
     *
     * @param targetBufferSize The target buffer size in bytes.
     */
    public synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a decrease trims the pool; raising the target never allocates.
        boolean targetSizeDecreased = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (targetSizeDecreased) {
            clear();
        }
    }
}
