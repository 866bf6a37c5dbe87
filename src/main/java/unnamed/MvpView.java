package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Base of the screen contracts: a screen part that starts, pauses, resumes and stops with the
 * lifecycle that observes it.
 */
public interface MvpView extends LifecycleObserver {

    void start();

    void stop();

    void pause();

    void resume();
}
