/*
 * Declares the home screen's view contract: showing offers and a loader, opening deep links,
 * updating the user and handling back presses. Its lifecycle methods are bound to lifecycle events
 * through OnLifecycleEvent.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.lormevan.consumer.core.api.model.User;

public interface HomeView extends MvpView {

    void showOffers(LaunchIntentData offers);

    void openDeepLink(String deepLink);

    void showLoader();

    void updateUser(User user, boolean changed);

    void onBackPressed();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    void resume();


    /**
     * start runs on ON_CREATE, and stop (below) runs on ON_DESTROY, not on the start and stop
     * events.
     */
    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    void stop();

}
