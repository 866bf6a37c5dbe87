/*
 * A list view contract whose pause, resume, start and stop are tied by annotation to ON_PAUSE,
 * ON_RESUME, ON_CREATE and ON_DESTROY, so start runs at creation and stop at destruction.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface ListWidgetView extends LifecycleComponent {

    /** Loads the list again now. */
    void refresh();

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

    void showEmptyState();

    void setRefreshing(boolean refreshing);
}
