package unnamed;

/**
 * Queue of elements stored in fixed-size chunks that are linked together, iterated in insertion
 * order using {@link #iterate(Visitor)} method.
 */
public class ChunkedQueue<T> {
    public final Object[] firstChunk;
    public final int chunkSize;
    public Object[] lastChunk; // always last chunk
    public int writeIndex;

    public ChunkedQueue(int chunkSize) {
        this.chunkSize = chunkSize;
        // One extra slot per chunk holds the link to the next chunk, so a chunk of size 4 has 5
        // slots.
        this.firstChunk = new Object[chunkSize + 1];
        this.lastChunk = firstChunk;
    }

    public void add(T element) {
        // A full chunk is linked in only when the next element arrives, so an empty trailing chunk
        // never exists.
        if (writeIndex == chunkSize) {
            Object[] newNext = new Object[chunkSize + 1];
            lastChunk[chunkSize] = newNext;
            lastChunk = newNext;
            writeIndex = 0;
        }
        lastChunk[writeIndex++] = element;
    }

    /**
     * Iterate over queued elements until the visitor returns true.
     */
    public void iterate(Visitor<? super T> predicate) {
        Object[] chunk = firstChunk;
        final int chunkSize = this.chunkSize;
        while (chunk != null) {
            // First chunkSize slots of a chunk hold elements, the last slot links to the next chunk.
            for (int i = 0; i < chunkSize; i++) {
                @SuppressWarnings("unchecked") T element = (T) chunk[i];
                // A null marks the end of written data, so null elements cannot be stored; any
                // after one are skipped.
                if (element == null)
                    break;
                if (predicate.visit(element))
                    return;
            }
            // Get next chunk
            Object[] next = (Object[]) chunk[chunkSize];
            chunk = next;
        }
    }

    public interface Visitor<T> extends ElementPredicate<T> {
        @Override
        boolean visit(T element);
    }
}
