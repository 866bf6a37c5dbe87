package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle annotations map create, resume, pause and destroy onto start, resume, pause and stop.
 */
public interface RetryableView extends LifecycleComponent {
  void onRetryClick();

  String getErrorMessage();

  void showError(int errorType);

  void showEmptyState();

  void showLoader();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void start();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void resume();

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void pause();

  /**
   * Destroy, not stop, triggers stop().
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void stop();
}
