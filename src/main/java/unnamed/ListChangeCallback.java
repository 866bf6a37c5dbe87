/*
 * Receives list edits as position ranges: changes with an optional payload, inserts, removals and
 * single moves.
 */
package unnamed;

public interface ListChangeCallback {
    void onChanged(int position, int count, Object payload);

    void onInserted(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onRemoved(int position, int count);
}
