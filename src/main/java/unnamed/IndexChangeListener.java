package unnamed;

/**
 * Callback that receives a new index within a list.
 */
public interface IndexChangeListener extends RoomCallback {
    void onIndexChanged(int indexInList);
}
