/*
 * View contract whose lifecycle methods fire on Android lifecycle events: start on ON_CREATE,
 * resume on ON_RESUME, pause on ON_PAUSE and stop on ON_DESTROY, plus a message hook.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecycleViewContract extends LifecycleComponent {
    void showMessage(String message, boolean flag);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
