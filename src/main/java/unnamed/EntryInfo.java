/*
 * Adds a size and a timestamp to the id and label held by LabeledId.
 */
package unnamed;

public final class EntryInfo extends LabeledId {
    public final int size;
    public final long timestamp;

    public EntryInfo(int id, String label, int size, long timestamp) {
        super(id, label);
        this.size = size;
        this.timestamp = timestamp;
    }
}
