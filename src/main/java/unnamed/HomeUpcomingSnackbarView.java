/*
 * Contract for the home upcoming-booking snackbar: show it or update it from a widget config, post
 * a message, and give its title. Once the view is registered as a lifecycle observer, start runs
 * on create, resume on resume, pause on pause and stop on destroy.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetConfig;

public interface HomeUpcomingSnackbarView extends LifecycleComponent {
    String getSnackbarTitle();

    void showUpcomingSnackbar(HomeUpcomingSnackbarWidgetConfig upcomingSnackbarWidgetConfig);

    void updateUpcomingSnackbar(HomeUpcomingSnackbarWidgetConfig upcomingSnackbarWidgetConfig);

    void showSnackbarMessage(String message);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();
}
