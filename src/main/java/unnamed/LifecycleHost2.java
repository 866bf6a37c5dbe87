package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Deprecated: a LifecycleOwner that also exposes getLifecycle.
 */
@Deprecated
public interface LifecycleHost2 extends LifecycleOwner {
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
