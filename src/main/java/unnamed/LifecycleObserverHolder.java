package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * An object that a screen's lifecycle drives through its own annotated methods once the screen
 * adds it as an observer.
 */
public interface LifecycleObserverHolder extends LifecycleObserver {
}
