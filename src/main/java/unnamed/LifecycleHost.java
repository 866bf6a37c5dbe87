package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * An interface inherited to get the lifecycle
 */
public interface LifecycleHost {
    /**
     * Returns the lifecycle of the implementing host.
     */
    Lifecycle getLifecycle();
}
