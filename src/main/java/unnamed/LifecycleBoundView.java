package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Ties view callbacks to lifecycle events through OnLifecycleEvent: create starts, destroy stops,
 * resume and pause follow the host.
 */
public interface LifecycleBoundView extends LifecycleViewContract {

    /**
     * called on onCreate lifecycle callback
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    /**
     * called on onDestroy lifecycle callback
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    /**
     * called on onResume lifecycle callback
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * called on onPause lifecycle callback
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    /**
     * Has no lifecycle annotation, so it runs only when called directly.
     */
    void onTick();

}
