package unnamed;

/**
 * A hotel-page widget presenter told when its page pauses and when it is destroyed; both do
 * nothing unless the widget has work to drop.
 */
public interface LifecycleAwareWidget {
    default void onPause() {
    }

    default void onDestroy() {
    }
}
