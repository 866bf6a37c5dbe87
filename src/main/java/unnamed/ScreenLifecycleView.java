/*
 * Screen view contract whose start, resume, pause and stop methods are tied to ON_CREATE,
 * ON_RESUME, ON_PAUSE and ON_DESTROY, so a lifecycle observer invokes them. The remaining methods
 * let callers drive the loading, content, empty, error, retry and scroll states.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public interface ScreenLifecycleView extends LifecycleComponent
{
    void dismissDialog();

    void hideLoading();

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

    void clearInput();

    void showContent();

    void showEmptyState();

    void showError();

    void refreshList();

    void showResult(final ConfigHelper data, final ReselectListener options);

    void showProgress();

    void showRetryCount(final int count);

    void scrollToPosition(final int position);
}
