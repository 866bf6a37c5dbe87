/*
 * Keeps returned byte arrays for reuse, up to a total byte budget. Two lists hold the same arrays.
 * buffersBySize is sorted by length, so getBuffer can take the smallest array that is large
 * enough. recycledBuffers keeps return order, so trimToSize can evict the oldest array first.
 * currentSize counts the bytes held, and every method synchronizes on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
    public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] bArr, byte[] bArr2) {
            return bArr.length - bArr2.length;
        }
    };
    public final List<byte[]> buffersBySize = new ArrayList<>(64);
    public int currentSize = 0;
    public final List<byte[]> recycledBuffers = new ArrayList<>();
    public final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuffer(int size) {
        for (int i = 0; i < this.buffersBySize.size(); i++) {
            byte[] buffer = this.buffersBySize.get(i);
            // The first fit in a sorted list is the smallest adequate array, and it may be longer
            // than requested.
            if (buffer.length >= size) {
                this.currentSize -= buffer.length;
                this.buffersBySize.remove(i);
                this.recycledBuffers.remove(buffer);
                return buffer;
            }
        }
        // When nothing fits, including an empty pool, a fresh array is allocated and it is not
        // counted in currentSize.
        return new byte[size];
    }

    public synchronized void returnBuffer(byte[] bArr) {
        if (bArr != null) {
            // Arrays longer than the whole limit are dropped rather than pooled.
            if (bArr.length <= this.sizeLimit) {
                this.recycledBuffers.add(bArr);
                int binarySearch = Collections.binarySearch(this.buffersBySize, bArr, SIZE_COMPARATOR);
                if (binarySearch < 0) {
                    // A negative result encodes the insertion point as -(point)-1. On an equal
                    // length the found index is used, so the list stays sorted.
                    binarySearch = -binarySearch - 1;
                }
                this.buffersBySize.add(binarySearch, bArr);
                this.currentSize += bArr.length;
                trimToSize();
            }
        }
    }

    public final synchronized void trimToSize() {
        // Example with a limit of 100: returning 60 and then 50 bytes gives 110, so the 60-byte
        // array, returned first, is evicted and 50 bytes remain.
        while (this.currentSize > this.sizeLimit) {
            byte[] remove = this.recycledBuffers.remove(0);
            this.buffersBySize.remove(remove);
            this.currentSize -= remove.length;
        }
    }
}
