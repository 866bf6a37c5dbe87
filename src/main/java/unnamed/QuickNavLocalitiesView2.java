/*
 * View contract for a quick-navigation localities section that takes a QuickNavCityListener and a
 * section config and receives place events as a PlacesListener. Lifecycle annotations bind start
 * to ON_CREATE and stop to ON_DESTROY, not ON_START and ON_STOP.
 */
package unnamed;

import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface QuickNavLocalitiesView2 extends LifecycleComponent, PlacesListener {
    void setListener(QuickNavCityListener listener);

    void showLocalitiesSection(QuickNavLocalitiesSectionConfig quickNavLocalitiesSectionConfig);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();
}
