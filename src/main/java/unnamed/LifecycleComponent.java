package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * A presenter or view part driven by its host's lifecycle: started once created, stopped when
 * destroyed, and paused and resumed with the host.
 */
public interface LifecycleComponent extends LifecycleObserver {
    void start();

    void stop();

    void pause();

    void resume();
}
