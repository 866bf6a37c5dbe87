/*
 * View contract for showing a title and a message and for handling refresh requests. Its start,
 * stop, resume and pause methods are annotated so an observing Lifecycle calls them on create,
 * destroy, resume and pause. Start and stop are tied to create and destroy, not to the start and
 * stop events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecycleAwareView extends LifecycleComponent {
    void showTitle(String title);

    void showMessage(String message);

    void onRefreshRequested();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();
}
