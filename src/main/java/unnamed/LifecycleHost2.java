package unnamed;

/**
 * Deprecated: a LifecycleHost that also exposes getLifecycle.
 */
@Deprecated
public interface LifecycleHost2 extends LifecycleHost {
    androidx.lifecycle.LifecycleRegistry getLifecycle();
}
