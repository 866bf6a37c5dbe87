/*
 * Immutable record of one list change: its kind, the item involved and its position, plus a
 * readable form for logging.
 */
package unnamed;

public class DiffEntry<T> {

    public final int type;
    public final T item;
    public final int position;

    public DiffEntry(int type, T item, int position) {
        this.type = type;
        this.item = item;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public T getItem() {
        return item;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("Diff: (");

        // Kinds 1, 2 and 3 print as INSERT, DELETE and UPDATE; any other value prints no kind
        // name, so type 5 gives "Diff: (" followed straight by the newline.
        switch (type) {
            case 1:
                strBuilder.append("INSERT");
                break;
            case 2:
                strBuilder.append("DELETE");
                break;
            case 3:
                strBuilder.append("UPDATE");
                break;
        }

        strBuilder.append("\n");
        strBuilder.append(": ").append(item).append("\n");
        strBuilder.append(": ").append(position).append(")");

        return strBuilder.toString();
    }
}
