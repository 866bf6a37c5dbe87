/*
 * Drawer view contract: select a tab by position and show items from configs. Its start, resume,
 * pause and stop run on the owner's ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;

public interface NavigationDrawerView extends LifecycleComponent {
    void setSelectedTab(int tabPosition);

    void showNavigationItem(NavigationDrawerItemConfig navigationDrawerItemConfig);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
