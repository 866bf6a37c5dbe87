package unnamed;

/**
 * Receives list change notifications by position and count.
 */
public interface ListChangeCallback {
    void onChanged(int i, int i2, Object obj);

    void onInserted(int i, int i2);

    void onMoved(int i, int i2);

    void onRemoved(int i, int i2);
}
