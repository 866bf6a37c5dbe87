package unnamed;

/**
 * Camera and cluster state of the results map, for the screen that shows it.
 */
public interface MapStateListener {

    void onCameraIdle();

    void onCameraMoveStarted();

    default void onClustersUpdated() {
    }

    default void onStateReset() {
    }

    /** The cluster manager's name for the camera coming to rest. */
    default void onMapIdle() {
        onCameraIdle();
    }
}
