/*
 * Defines a queue of byte chunks with single and bulk add, retrieval, clear and size.
 */
package unnamed;

public interface ItemQueue {

    void addItem(ByteChunk item);

    ByteChunk getItem();

    void addAll(ByteChunk[] trackItems);

    void clear();

    int size();
}
