/*
 * Declares a widget view that shows title, message, progress and empty states, handles deeplink,
 * retry and back actions, and is driven by lifecycle events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleWidgetView extends LifecycleComponent {

    void showTitle(String title);

    void showMessage(String subtitle);

    void onDeeplinkClick(String deeplinkUrl);

    void showProgress();

    void hideLoader();

    void showEmpty();

    void onTryAgain();

    void navigateBack();

    /**
     * stop runs at ON_DESTROY rather than ON_STOP, and start runs at ON_CREATE.
     */
    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    void pause();

}
