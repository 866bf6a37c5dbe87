/*
 * Contract for the home page header: widget data, config, loading and error states, refresh, title
 * and visibility. It also receives notification count updates through the inherited listener.
 * pause, resume, start and stop are tied to lifecycle events, with start on ON_CREATE and stop on
 * ON_DESTROY rather than on ON_START and ON_STOP.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.notification_center.NotificationCenterInteractor;

public interface HomeHeaderView extends LifecycleComponent, NotificationCenterInteractor.CountListener {

    void setWidgetData(TabSelectionListener tabListener);

    void setHeaderConfig(HomeHeaderWidgetConfig homeHeaderWidgetConfig);

    void showLoading();

    void hideLoading();

    void showError();

    void refresh();

    void setTitle(String title);

    void setVisible(boolean isVisible);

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
